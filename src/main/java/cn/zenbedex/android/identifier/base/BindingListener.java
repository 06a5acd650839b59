/*
 * Adapts ServiceConnection events to a BindingProvider. A connection is forwarded to the provider,
 * and if handling it throws, the provider's callback is still fired so the caller hears back.
 */
package cn.zenbedex.android.identifier.base;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class BindingListener implements ServiceConnection {

    public final BindingProvider provider;

    public BindingListener(BindingProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        try {
            provider.onServiceConnected(name, service);
        } catch (Throwable e) {
            if (provider.callback != null) {
                BindingProvider.notifyCallback(provider);
            }
        }

    }

    /**
     * Disconnection is ignored, so the provider keeps whatever service it stored.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
