/*
 * A Runnable that starts one provider on the collector's pool; results come back through the
 * provider's callback, not through this task.
 */
package cn.zenbedex.android.identifier;

import cn.zenbedex.android.identifier.base.IdProvider;

public class ReportTask implements Runnable {

    public final Collector collector;
    public final IdProvider provider;

    public ReportTask(Collector collector, IdProvider provider) {
        this.collector = collector;
        this.provider = provider;
    }

    @Override
    public void run() {
        provider.start();
    }
}
