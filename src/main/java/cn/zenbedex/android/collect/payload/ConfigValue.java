package cn.zenbedex.android.collect.payload;

/**
 * One slot of {@link ConfigParser}: the read object, whether the read succeeded, its type id
 * (1 Boolean, 2 other, 3 Integer, 4 Long) and the error text of a failed read.
 */
public class ConfigValue extends Snapshot {

    public Object object;
    public boolean ok;
    public int typeId;
    public String errorMsg;
}
