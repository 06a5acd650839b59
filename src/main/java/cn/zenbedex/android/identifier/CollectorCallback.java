/*
 * Connects the provider callback interface to a collector by passing each ready notification to
 * Collector.collect, which records the provider's current values.
 */
package cn.zenbedex.android.identifier;

import cn.zenbedex.android.identifier.base.IdCallback;
import cn.zenbedex.android.identifier.base.IdProvider;

public class CollectorCallback implements IdCallback {
    public final Collector collector;

    public CollectorCallback(Collector collector) {
        this.collector = collector;
    }

    @Override
    public void onIdReady(IdProvider idProvider) {
        Collector.collect(collector, idProvider);
    }
}
