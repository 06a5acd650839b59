// Stand-in for the device-token ("ty") service that DeviceIdManager.fetchTyDeviceToken asks. Not
// the real server: it hands out one random token per install, kept in private preferences.
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class TokenClient {
    private TokenClient() {
    }

    public static synchronized InitResult fetch(Context context, boolean refresh, boolean sync) {
        SharedPreferences prefs = context.getSharedPreferences("ty_token", Context.MODE_PRIVATE);
        String token = refresh ? null : prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
        }
        InitResult result = new InitResult(0);
        result.token = token;
        return result;
    }
}
