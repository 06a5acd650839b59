package cn.zenbedex.android.core.payload;

import java.io.Serializable;

/**
 * The indexed device-info payload as {@code FieldCollector} reads it: the declared
 * {@code @Indexed} fields of the subclass ({@code collect.payload.ConfigParser}).
 */
public class DeviceInfo implements Serializable {
}
