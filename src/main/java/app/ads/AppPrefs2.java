package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.fun.ad.sdk.FunAdSdk;

/**
 * Holds one app-wide SharedPreferences instance and one shared editor. Both are created from the
 * SDK's app context when the class first loads.
 */
public class AppPrefs2 {
   public final static SharedPreferences prefs = FunAdSdk.getAppContext().getSharedPreferences("", Context.MODE_PRIVATE);
    public final static SharedPreferences.Editor editor = prefs.edit();

}
