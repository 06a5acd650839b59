package app.ads;

import android.database.Cursor;

import com.google.android.gms.dynamite.zzm;

public final class CursorHolder {
    public Cursor cursor;

    private CursorHolder() {}

    public CursorHolder(zzm marker) {}
}
