package app.download;

import app.ads.StringDecoder;

/** @noinspection ALL*/
public final class ConfigC {
    public static final boolean FLAG = false;
    public static final String FIRST_VALUE = StringDecoder.decode("");
    public static final String SECOND_VALUE = StringDecoder.decode("");
    public static final String THIRD_VALUE = StringDecoder.decode("");
    public static final String NULL_VALUE = null;
    public static final int LEVEL = 1;
}
