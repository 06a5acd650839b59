package cn.zenbedex.android.device.provider;

import android.os.IInterface;

/**
 * The MSA id service's binder interface; {@link IdServiceProxy} is its client side.
 */
public interface IdService extends IInterface {
}
