package cn.zenbedex.android.shell.common;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's record of collection errors: each kind keeps its latest message until removed. The
 * codes and messages go into the error payload ({@code ProfileCollector}) and into slot 199 of the
 * device-info payload ({@code FieldCollector}).
 */
public class CollectorError {

    public enum TYPE {
        ERROR_PROFILE_FAILED(1),
        ERROR_PROFILE_DELAY(2),
        ERROR_SHORT_INTERVAL(3),
        ERROR_ALWAYS_DEMOTION(4),
        ERROR_JSONERROR(5);

        public final int code;

        TYPE(int code) {
            this.code = code;
        }
    }

    private static final Map<TYPE, String> errors = new LinkedHashMap<>();

    public static synchronized void addError(TYPE type, Object message) {
        errors.put(type, message == null ? "" : message.toString());
    }

    public static synchronized void remove(TYPE type) {
        errors.remove(type);
    }

    /** The codes of the recorded errors, comma-separated; "" when none. */
    public static synchronized String getErrorCode() {
        StringBuilder sb = new StringBuilder();
        for (TYPE type : errors.keySet()) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(type.code);
        }
        return sb.toString();
    }

    /** The recorded messages as a JSON object keyed by code; "" when none. */
    public static synchronized String getErrorMsg() {
        if (errors.isEmpty()) {
            return "";
        }
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<TYPE, String> e : errors.entrySet()) {
                json.put(String.valueOf(e.getKey().code), e.getValue());
            }
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    /** The throwable's class, message and first stack frames as JSON. */
    public static JSONObject catchErr(Throwable th) {
        JSONObject json = new JSONObject();
        try {
            json.put("e", th.getClass().getName());
            json.put("msg", String.valueOf(th.getMessage()));
            JSONArray frames = new JSONArray();
            StackTraceElement[] trace = th.getStackTrace();
            for (int i = 0; i < trace.length && i < 5; i++) {
                frames.put(trace[i].toString());
            }
            json.put("st", frames);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
