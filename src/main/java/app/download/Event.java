/*
 * A pending event that carries a random UUID tag, an action id, a JSON payload, its creation time
 * in milliseconds and a retry count.
 */
package app.download;

import org.json.JSONObject;

import java.util.UUID;

/** An event waiting in the local event database to be sent. */
public class Event {
    public static final int CATEGORY_DEFAULT = 0;

    private final String tag = UUID.randomUUID().toString();
    private final int action;
    private final JSONObject payload;
    private final long timestamp = System.currentTimeMillis();
    /**
     * Nothing here changes this value, so every new event reports zero retries.
     */
    private int retries = 0;

    public Event(int action, JSONObject payload) {
        this.action = action;
        this.payload = payload;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Every event reports the default category, 0.
     */
    public int getCategory() {
        return CATEGORY_DEFAULT;
    }

    public int getAction() {
        return action;
    }

    public JSONObject getPayload() {
        return payload;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getRetries() {
        return retries;
    }
}
