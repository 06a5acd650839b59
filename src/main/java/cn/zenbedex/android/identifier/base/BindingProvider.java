/*
 * Base for providers backed by a bound service. start binds using the subclass's intent and a
 * BindingListener. The callback fires from the subclass's onServiceConnected on success, or from
 * here when bindService returns false.
 */
package cn.zenbedex.android.identifier.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

abstract public class BindingProvider extends IdProviderBase {

	private ServiceConnection connection;
	private static final String ID_KEY = dec("7e78507d5a6e", 107);


	public BindingProvider(Context context, IdCallback callback) {
		super(context, callback);
	}

	@Override
	public void start() {
		bindService();
	}

	public void bindService() {
		try {
			Intent intent = createIntent();
			connection = createConnection();
			// BIND_AUTO_CREATE starts the service if needed. A false result means the system could
			// not bind, so the callback is told at once.
			boolean succ = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
			if (!succ) {
				// the decoded message is not kept
				dec("7a3a443e5b345d711e7d1f7d147b036605674b214c29492048", 1);
				doNotifyCallback();
			}
		} catch (Throwable e) {
			return;
		}
	}

	private void doNotifyCallback() {
		if (callback != null) {
			callback.onIdReady(this);
		}
	}

	public ServiceConnection createConnection() {
		return new BindingListener(this);
	}

	abstract public Intent createIntent();

	abstract public void onServiceConnected(ComponentName name, IBinder service);

	/**
	 * This static entry lets BindingListener reach the private doNotifyCallback.
	 */
	public static void notifyCallback(BindingProvider idSupplier) {
		idSupplier.doNotifyCallback();
	}





	/**
	 * This static dec hides IdProviderBase.dec, so unqualified calls in this class use seed salt ^
	 * 0x0d and first-byte mask 0x29.
	 */
	public static String dec(String str, int salt) {
		try {
			int scrLen = str.length() / 2;
			char[] scr = str.toCharArray();
			byte[] strs = new byte[scrLen];
			for (int i = 0; i < scrLen; i++) {
				int si = i * 2;
				int a = "0123456789abcdef".indexOf(scr[si]) << 4;
				strs[i] = (byte) ("0123456789abcdef".indexOf(scr[si + 1]) | a);
			}
			byte seed = (byte) (salt ^ 0x0d);
			strs[0] ^= 0x29;
			byte pre = strs[0];
			for (int i = 1; i < scrLen; i++) {
				byte cur = strs[i];
				strs[i] = (byte) (pre ^ strs[i] ^ seed);
				pre = cur;
			}
			return new String(strs,"utf-8");
		}catch(Exception e) {
			e.printStackTrace();
			return "";
		}
	}

}
