/*
 * Tells BoundServiceProvider how to reach one remote service. Its binder converter wraps the
 * IBinder with a3.a_2.a and queries the result through a(). Its intent names a component in
 * package anType, sets an action and puts the caller's package name in an extra; every name comes
 * from o4.a. startAndConnect first starts that service with an extra boolean flag, then hands over
 * to the superclass.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import ms.bz.bd.c.a3;
import ms.bz.bd.c.o4;

public final class AdServiceConnector extends BoundServiceProvider<a3> {
    /**
     * Package half of the explicit component name used by both intent builders below.
     */
    private final static String anType = ((String) o4.a(16777217, 0, 0L, "", new byte[0]));

    public AdServiceConnector() {
        super((String) o4.a(16777217, 0, 0L, "", new byte[0]));
    }

    @Override
    public ServiceQuery.BinderConverter<a3, String> createBinderConverter() {
        return new ServiceQuery.BinderConverter<a3, String>() {
            @Override
            public String query(a3 service) throws Exception {
                // A null service gives a null answer rather than an exception.
                return service == null ? null : service.a();
            }

            @Override
            public a3 asInterface(IBinder binder) {
                return a3.a_2.a(binder);
            }
        };
    }

    @Override
    public Intent createServiceIntent(Context context) {
        Intent anIntent = new Intent();
        anIntent.setClassName(anType, (String) o4.a(16777217, 0, 0L, "", new byte[0]));
        anIntent.setAction((String) o4.a(16777217, 0, 0L, "", new byte[0]));
        anIntent.putExtra((String) o4.a(16777217, 0, 0L, "", new byte[0]), context.getPackageName());
        return anIntent;
    }

    @Override
    public IdResult startAndConnect(Context context) {
        String packageName = context.getPackageName();
        Intent anIntent = new Intent();
        anIntent.setClassName(anType, (String) o4.a(16777217, 0, 0L, "", new byte[0]));
        anIntent.setAction((String) o4.a(16777217, 0, 0L, "", new byte[0]));
        anIntent.putExtra((String) o4.a(16777217, 0, 0L, "", new byte[0]), packageName);
        // A failure to start the service is printed and swallowed, so the superclass connection
        // attempt still runs.
        try {
            anIntent.putExtra((String) o4.a(16777217, 0, 0L, "", new byte[0]), true);
            context.startService(anIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.startAndConnect(context);
    }
}
