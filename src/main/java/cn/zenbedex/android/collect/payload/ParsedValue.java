package cn.zenbedex.android.collect.payload;

import java.io.Serializable;

/**
 * A set of original value, string value, integer kind and boolean flag.
 */
public class ParsedValue implements Serializable {
    public boolean flg = false;       // boolean flag
    public int kind = 0;
    public Object object_value = null; // original value
    public String string_value = "";  // string value

    /**
     * create a ParsedValue and copy string_value, flg and kind to it.
     * @param orig copy string_value, flg and kind from it.
     * @return ParsedValue with string_value, flg and kind set, and object_value left as default.
     */
    static public ParsedValue copy (ParsedValue orig) {
        ParsedValue retV = new ParsedValue();
        retV.string_value = orig.string_value;
        retV.flg = orig.flg;
        retV.kind = orig.kind;
        return retV;
    }

    /**
     * create a new ParsedValue and copy original value, string_value, flg and kind from its original one.
     * @param orig copy the members from it.
     * @return ParsedValue set members.
     */
    static public ParsedValue copyWithValue (ParsedValue orig) {
        ParsedValue retV = ParsedValue.copy(orig);
        // This copies the reference only, so both instances share the same object.
        retV.object_value = orig.object_value;
        return retV;
    }
}
