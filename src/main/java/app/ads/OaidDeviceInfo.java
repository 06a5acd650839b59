package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class OaidDeviceInfo extends JsonParamsBase {
  public final Context context;
  public final SdkOptions options;

  public OaidDeviceInfo(Context context, SdkOptions options) {
    super(true, false);
    this.context = context;
    this.options = options;
  }

  @Override
  public boolean load(JSONObject json) throws JSONException {
    SharedPreferences prefs = options.prefs;
    Map<String, String> oaidMap = OaidProvider.getOaidMap(context);
    if (oaidMap != null) {
      json.put("oaid", new JSONObject(oaidMap));
      return true;
    }
    return false;
  }
}
