package cn.zenbedex.android.device.provider;

import android.os.IBinder;

/**
 * Wraps the MSA service's binder in the client proxy.
 */
public class IdServiceStub {

    public static IdService asInterface(IBinder binder) {
        return binder == null ? null : new IdServiceProxy(binder);
    }
}
