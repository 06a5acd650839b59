package cn.zenbedex.android.shell.utils;

import android.content.Context;

import cn.zenbedex.android.common.util.StorageUtil;
import cn.zenbedex.android.transport.config.StringDecoder;

/**
 * Reads back the profile blob that a successful run stored under PROFILE_KEY; "" when none is
 * stored.
 */
public class ContextUtil {
    public static String k₭₭₭₭K₭₭K₭(Context context) {
        return (String) StorageUtil.getValue(context, StringDecoder.PROFILE_KEY, "");
    }
}
