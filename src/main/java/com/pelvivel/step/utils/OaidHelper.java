/*
 * Gets the device OAID through MdidSdkHelper and caches it in a static field. getOaid holds LOCK
 * while calling InitSdk, then waits on LOCK for up to WAIT_TIME for OaidListener to store the id
 * and call notifyAll. The wait releases the lock, which lets the listener's synchronized blocks
 * run.
 */
package com.pelvivel.step.utils;

import android.content.Context;
import android.text.TextUtils;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * 描述：Oaid帮助类
 */
public final class OaidHelper {

    /**
     * Milliseconds that getOaid waits for the SDK callback.
     */
    private static final long WAIT_TIME = 2000;

    private static final Object LOCK = new Object();

    private static final OaidListener LISTENER = new OaidListener();

    private static String oaid;

    private OaidHelper() {

    }

    public static class OaidListener implements IIdentifierListener {

        private OaidListener() {
        }

        /**
         * @param isEnabled 是否启用
         * @param supplier  {@link IdSupplier}
         */
        @Override
        public void OnSupport(boolean isEnabled, IdSupplier supplier) {
            // With no supplier, the waiting caller is woken without any id being stored.
            if (supplier == null) {
                synchronized (OaidHelper.getLock()) {
                    OaidHelper.getLock().notifyAll();
                }
                return;
            }
            try {
                OaidHelper.setOaid(supplier.getOAID());
            } finally {
                synchronized (OaidHelper.getLock()) {
                    OaidHelper.getLock().notifyAll();
                }
            }
        }
    }

    public static String setOaid(String oaid) {
        OaidHelper.oaid = oaid;
        return oaid;
    }

    public static Object getLock() {
        return LOCK;
    }

    public static String getOaid(Context context) {
        synchronized (LOCK) {
            // A non-empty cached id is returned without calling the SDK again.
            if (!TextUtils.isEmpty(oaid)) {
                return oaid;
            }
            try {
                // 仅当 SDK 通过回调返回结果时才等待
                if (MdidSdkHelper.InitSdk(context, true, LISTENER) != 1008614) {
                    return oaid;
                }
                // Returns on notify, timeout or interrupt, and the caller gets whatever the
                // listener has stored by then.
                LOCK.wait(WAIT_TIME);
            } catch (InterruptedException exception) {
                exception.printStackTrace();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return oaid;
        }
    }

}
