/*
 * Column name constants, each read from StringDecoder, alongside the _ID and _COUNT names from
 * BaseColumns.
 */
package app.download;

import android.provider.BaseColumns;

import app.ads.StringDecoder;

public class StoreColumns implements BaseColumns {
    public static final String COLUMN_ID = StringDecoder.decode("");
    public static final String COLUMN_KEY = StringDecoder.decode("");
    public static final String COLUMN_VALUE_TEXT = StringDecoder.decode("");
    public static final String COLUMN_DATA = StringDecoder.decode("");

}
