package cn.zenbedex.android.device.provider;

import android.content.Context;

import cn.zenbedex.android.identifier.base.IdCallback;
import cn.zenbedex.android.identifier.base.IdProviderBase;

/**
 * One of the collector's vendor id providers, of which nothing but the name is in the tree: a plain
 * stand-in that reports itself at once, unsupported and with no ids.
 */
public class SensorCollector extends IdProviderBase {

    public SensorCollector(Context context, IdCallback callback) {
        super(context, callback);
    }

    @Override
    public String getProviderName() {
        return "SensorCollector";
    }

    @Override
    public void start() {
        callback.onIdReady(this);
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public String getOaid() {
        return null;
    }

    @Override
    public String getAaid() {
        return null;
    }
}
