/*
 * Copies a JSON object's fields into a fresh JSONObject on construction.
 */
package app.ads;

import org.json.JSONObject;

public class JsonMerger {

    public JsonMerger(JSONObject copyFrom) {
        JSONObject destination = new JSONObject();
        JsonFieldUtils.copyFields(destination, copyFrom);
    }
}
