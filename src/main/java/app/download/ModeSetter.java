package app.download;

import app.ads.StringDecoder;

/** @noinspection ALL*/
public class ModeSetter {
    private static final String ENABLE_MODE = StringDecoder.decode("");

    private static final String ENABLE_MODE_ALT = StringDecoder.decode("");

    private static final String DISABLE_MODE = StringDecoder.decode("");

    public static void setMode(String mode) {
        if (ENABLE_MODE.equals(mode)) {
            SystemUtil.trace = true;
            SystemUtil.fileLogging = true;
            SystemUtil.verbose = SystemUtil.trace;
        } else if (ENABLE_MODE_ALT.equals(mode)) {
            SystemUtil.trace = true;
            SystemUtil.fileLogging = true;
            SystemUtil.verbose = SystemUtil.trace;
        } else if (DISABLE_MODE.equals(mode)) {
            SystemUtil.trace = false;
            SystemUtil.fileLogging = false;
            SystemUtil.verbose = SystemUtil.trace;
        } else {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
    }
}
