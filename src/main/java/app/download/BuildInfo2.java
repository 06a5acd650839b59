package app.download;

import app.ads.StringDecoder;

/** @noinspection ALL*/
@Deprecated
public class BuildInfo2 {
    public static final String NAME = StringDecoder.decode("");

    public static String getName() {
        return NAME;
    }
}
