/*
 * Gets device identifiers from a device-ID service by binding to a fixed class name, then calls it
 * through IDeviceIdService. onServiceConnected stores the interface in a static field shared by
 * every instance and fires the callback. Until that happens, isSupported returns false and the
 * service-backed getters return null. Each getter turns any throwable, including remote errors,
 * into false or null. VAID alone comes from a system property and needs no connection.
 */
package cn.zenbedex.android.device.provider;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.Nullable;

import cn.zenbedex.android.core.device.PackageUtils;
import cn.zenbedex.android.identifier.base.BindingProvider;
import cn.zenbedex.android.identifier.base.IdCallback;
import zuidid.IDeviceIdService;
import zuidid.Proxy2;
import zuidid.Stub;

public class ZuiIdProvider extends BindingProvider {

	private static IDeviceIdService service;

	public ZuiIdProvider(Context context, IdCallback callback) {
		super(context, callback);
	}

	@Override
	public Intent createIntent() {
		try {

			// The package and class names are decoded with this class's dec. Its constants differ
			// from those of the other dec methods, so these strings decode only here.
			Intent intent = new Intent();
			intent.setClassName(dec("696c612f35202967636670797a7f767261647660696a6f", 60), dec("6939617a357529326333702c7a2a762761317635693f6f740555164a1c4c1041277730732f7929", 105));
			return intent;
		} catch (Exception e) {
			return null;
		}

	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		// reads the Stub's static field; the value itself is not used
		int stubState = Stub.STATE;
		IDeviceIdService deviceIdService;
		if (service == null) {
			deviceIdService = null;
		} else {
			// A binder in the same process returns its local object, which is used directly;
			// otherwise Proxy2 wraps the binder for cross-process calls. A null binder leaves the
			// service null.
			IInterface local = service.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface");
			deviceIdService = local != null && local instanceof IDeviceIdService ? (IDeviceIdService) local : new Proxy2(service);
		}
		ZuiIdProvider.service = deviceIdService;
		callback.onIdReady(this);

	}

	@Override
	public String getProviderName() {
		return dec("464147405e59", 20);
	}

	@Override
	public boolean isSupported() {
		if (service == null) {
			return false;
		}
		try {
			return service.isSupported();
		} catch (Throwable e) {
			return false;
		}

	}

	@Override
	public String getUdid() {
		if (service == null) {
			return null;
		}
		try {
			// UDID and AAID are requested with this app's package name, while OAID takes no
			// argument.
			return service.getUdid(context.getPackageName());
		} catch (Throwable e) {
			return null;
		}

	}

	@Override
	@Nullable
	public String getVaid() {
		String vaid = null;
		vaid = readProperty();
		return vaid;
	}

	@Override
	public String getOaid() {
		if (service == null) {
			return null;
		}
		try {
			return service.getOaid();
		} catch (Throwable e) {
			return null;
		}

	}

	@Override
	public String getAaid() {
		if (service == null) {
			return null;
		}
		try {
			return service.getAaid(context.getPackageName());
		} catch (Throwable e) {
			return null;
		}

	}

	private String readProperty() {
		String aaid = null;
		aaid = PackageUtils.getProperty(dec("783f337d3a763b6f222e6034666a3e792978337e32", 126));
		return aaid;
	}


	/**
	 * Uses the same scheme as the other dec methods, but with seed salt ^ 0x5c and first-byte mask
	 * 0x0a.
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
			byte seed = (byte) (salt ^ 0x5c);
			strs[0] ^= 0x0a;
			byte pre = strs[0];
			for (int i = 1; i < scrLen; i++) {
				byte cur = strs[i];
				strs[i] = (byte) (pre ^ strs[i] ^ seed);
				pre = cur;
			}
			return new String(strs, "utf-8");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}


}
