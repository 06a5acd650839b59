package cn.zenbedex.android.collect.payload;

import java.io.Serializable;

/**
 * A payload value as {@code FieldCollector} writes it: {@code value} when {@code useValue} is set,
 * else {@code alternate} (the error text); {@code type} is the value's type id.
 */
public class Snapshot implements Serializable {

    public Object value;
    public boolean useValue;
    public Object alternate;
    public int type;

    /** A copy of the given value; a {@link ConfigValue} is read from its own fields. */
    public static Snapshot normalize(Snapshot in) {
        Snapshot out = new Snapshot();
        if (in instanceof ConfigValue) {
            ConfigValue cv = (ConfigValue) in;
            out.value = cv.object;
            out.useValue = cv.ok;
            out.alternate = cv.errorMsg;
            out.type = cv.typeId;
        } else {
            out.value = in.value;
            out.useValue = in.useValue;
            out.alternate = in.alternate;
            out.type = in.type;
        }
        return out;
    }
}
