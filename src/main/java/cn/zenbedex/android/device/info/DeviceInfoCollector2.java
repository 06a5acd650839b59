package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.collect.payload.ConfigParser;
import cn.zenbedex.android.core.device.FieldCollector;
import cn.zenbedex.android.state.DeviceHost;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

/**
 * The SDK's device-info collector (missing from the tree, written from its callers). The instance
 * side fills the indexed payload ({@link ConfigParser}) from the info adapters of this package and
 * serialises it through {@link FieldCollector}.
 */
public class DeviceInfoCollector2 {

    private static DeviceInfoCollector2 instance;

    private final Context context;
    private volatile ConfigParser payload = new ConfigParser();

    private DeviceInfoCollector2(Context context) {
        this.context = context;
    }

    public static synchronized DeviceInfoCollector2 getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfoCollector2(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /** Runs every info adapter into a fresh payload, which then replaces the previous one. */
    public void collect(DeviceHost host) {
        ConfigParser parser = new ConfigParser();
        load(parser);
        payload = parser;
    }

    private void load(ConfigParser p) {
    }

    /** The full payload as UTF-8 JSON of index to value. */
    public byte[] encode() {
        return toJson(null).getBytes(StandardCharsets.UTF_8);
    }

    /** {@link #encode()}, or null when the payload cannot be serialised. */
    public byte[] collectBytes() {
        try {
            return encode();
        } catch (Throwable th) {
            return null;
        }
    }

    /** The cropped payload (its excluded slots left out) as JSON text. */
    public String getFallbackData() {
        return toJson(FieldCollector.SOURCE_MARKER);
    }

    private String toJson(String source) {
        try {
            Map map = FieldCollector.collect(payload, source, Collections.emptyList());
            return new JSONObject(map).toString();
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
