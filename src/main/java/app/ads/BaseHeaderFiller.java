package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

/** A part of a request header that puts its ids into the header JSON and takes them out again. */
public abstract class BaseHeaderFiller {

    public BaseHeaderFiller(boolean required, boolean cached, boolean removable) {
        // The flags only tell the SDK's header builder how to treat the part; nothing here reads them.
    }

    public abstract boolean fillDeviceIds(JSONObject root) throws JSONException;

    public abstract void removeDeviceIds(JSONObject root);
}
