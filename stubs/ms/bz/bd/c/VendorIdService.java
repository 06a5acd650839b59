// Stand-in for a phone maker's OAID service that AdServiceConnector binds (its package, class and
// action are hidden in the code). Not the vendor's service: it answers a3.a() with one random id
// per install, kept in private preferences.
package ms.bz.bd.c;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import java.util.UUID;

public class VendorIdService extends Service {
    private final a3.a_2 binder = new a3.a_2() {
        @Override
        public String a() {
            synchronized (VendorIdService.class) {
                SharedPreferences prefs = getSharedPreferences("vendor_oaid", Context.MODE_PRIVATE);
                String id = prefs.getString("oaid", null);
                if (id == null) {
                    id = UUID.randomUUID().toString();
                    prefs.edit().putString("oaid", id).apply();
                }
                return id;
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
