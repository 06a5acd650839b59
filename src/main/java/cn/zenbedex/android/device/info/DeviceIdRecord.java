/*
 * Holds one identifier entry as four public fields set by the constructor: an int type, a name, a
 * value and a source. The getters only return these fields, which callers may also overwrite
 * directly.
 */
package cn.zenbedex.android.device.info;

public class DeviceIdRecord {

    public int type;

    public String name;

    public String value;

    public String source;

    public DeviceIdRecord(int type, String name, String value, String source) {
        this.type = type;
        this.name = name;
        this.value = value;
        this.source = source;
    }

    public int getType() {
        return type;
    }

    public String getSource() {
        return source;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
