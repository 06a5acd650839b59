/*
 * Holds state shared by identifier providers: the context and callback that subclasses use, a list
 * of log entries that getLog joins, and null defaults for VAID and UDID. dec turns hex strings
 * into text, and each subclass that declares its own static dec hides this one for its unqualified
 * calls.
 */
package cn.zenbedex.android.identifier.base;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

abstract public class IdProviderBase implements IdProvider {

	public Context context;
	public IdCallback callback;
	private List logs = new ArrayList();
	private static final String TAG = dec("7f2350265a35", 48);

	public IdProviderBase(Context context, IdCallback callback) {
		this.context = context;
		this.callback = callback;

	}


	@Nullable
	@Override
	public String getLog() {
		StringBuilder builder = new StringBuilder();
		for (Object log : logs) {
			builder.append(log).append('\n');
		}
		String result = builder.toString();
		// Each entry ends with a newline, so only an empty list gives null; even a single empty
		// entry yields "\n".
		return TextUtils.isEmpty(result) ? null : result;
	}

	public void addLog(Exception e) {

		// The entry is a decoded prefix followed by the exception's toString.
		logs.add(dec("6d715e774b73567557214d", 65) + e);
	}

	public void addLog(String msg) {

		logs.add(msg);

	}

	@Nullable
	@Override
	public String getVaid() {
		return null;
	}

	@Nullable
	@Override
	public String getUdid() {
		return null;
	}



	/**
	 * 解密
	 * @param str 密文
	 * @param salt 种子
	 * @return 明文
	 */
	public static String dec(String str, int salt) {
		try {
			int length = str.length() / 2;
			char[] chars = str.toCharArray();
			byte[] strs = new byte[length];
			for (int byteIndex = 0; byteIndex < length; byteIndex++) {
				int index = byteIndex * 2;
				int high = "0123456789abcdef".indexOf(chars[index]) << 4;
				strs[byteIndex] = (byte) ("0123456789abcdef".indexOf(chars[index + 1]) | high);
			}
			// This uses seed salt ^ 0x0d and first-byte mask 0x28. The other dec methods use other
			// constants, so a string encoded for one class does not decode in another.
			byte seed = (byte) (salt ^ 0x0d);
			strs[0] ^= 0x28;
			byte previous = strs[0];
			for (int i = 1; i < length; i++) {
				byte current = strs[i];
				strs[i] = (byte) (previous ^ strs[i] ^ seed);
				previous = current;
			}
			return new String(strs, "utf-8");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

}
