/*
 * Writes device identifiers into a JSON object, and a separate method deletes four keys from it.
 * fillDeviceIds reads one identifier from DeviceInfoService through ServiceLocator and three from
 * the SharedPreferences that prefsProvider returns for the SDK context. It then writes five fields
 * into root through JsonFieldUtils.b. Every key string comes from an o4.a call.
 */
package app.ads;

import android.content.SharedPreferences;
import android.text.TextUtils;

import ms.bz.bd.c.o4;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceIdsFiller extends BaseHeaderFiller {

    private final SdkConfig sdkContext;

    private final InitListener prefsProvider;

    public DeviceIdsFiller(SdkConfig sdkContext, InitListener prefsProvider) {
        super(true, false, false);
        this.sdkContext = sdkContext;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public boolean fillDeviceIds(JSONObject root) throws JSONException {
        SharedPreferences preferences = this.prefsProvider
                .b(sdkContext.getContext());
        String oaid = ServiceLocator.get(DeviceInfoService.class).d();
        // Each preference read returns null when the key is absent, so any of the stored values
        // handed on below may be null.
        String cuid = preferences.getString((String) o4.a(16777217, 0, 0L, "", new byte[]{}), null);
        String oaid2 = preferences.getString((String) o4.a(16777217, 0, 0L, "", new byte[]{}), null);
        String idSourceOaid = preferences.getString((String) o4.a(16777217, 0, 0L, "", new byte[]{}), null);
        if (DebugLog.debugEnabled) {
            DebugLog.log((String) o4.a(16777217, 0, 0L, "", new byte[]{}) + oaid
                    + (String) o4.a(16777217, 0, 0L, "", new byte[]{}) + oaid2
                    + (String) o4.a(16777217, 0, 0L, "", new byte[]{}) + idSourceOaid);
        }
        JsonFieldUtils.b(root, (String) o4.a(16777217, 0, 0L, "", new byte[]{}),
                oaid2);
        JsonFieldUtils.b(root, (String) o4.a(16777217, 0, 0L, "", new byte[]{}), oaid);
        JsonFieldUtils.b(root, (String) o4.a(16777217, 0, 0L, "", new byte[]{}),
                idSourceOaid);
        JsonFieldUtils.b(root, (String) o4.a(16777217, 0, 0L, "", new byte[]{}), cuid);
        // The last field uses the value from sdkContext.i when it is non-empty and falls back to
        // the stored cuid otherwise. TextUtils.isEmpty treats null and "" alike, so both fall
        // back.
        String origin = sdkContext.i(sdkContext.getContext());
        JsonFieldUtils.b(root,
                (String) o4.a(16777217, 0, 0L, "",
                        new byte[]{}),
                TextUtils.isEmpty(origin) ? cuid : origin);
        // Always reports true; a JSONException raised while writing is left to the caller rather
        // than caught.
        return true;
    }

    @Override
    public void removeDeviceIds(JSONObject root) throws SecurityException {
        root.remove((String) o4.a(16777217, 0, 0L, "", new byte[]{}));
        root.remove((String) o4.a(16777217, 0, 0L, "", new byte[]{}));
        root.remove((String) o4.a(16777217, 0, 0L, "", new byte[]{}));
        root.remove((String) o4.a(16777217, 0, 0L, "", new byte[]{}));
    }
}
