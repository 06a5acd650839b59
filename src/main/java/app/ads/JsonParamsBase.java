package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

/** A part of a request's parameters that loads its fields into the request JSON. */
public abstract class JsonParamsBase {

    public JsonParamsBase(boolean required, boolean cached) {
        // The flags only tell the SDK's header builder how to treat the part; nothing here reads them.
    }

    public abstract boolean load(JSONObject json) throws JSONException;
}
