package app.ads;

import androidx.annotation.NonNull;

public interface AdVisibilityListener {
    void onShow(@NonNull AdItem ad);
    void onHide(@NonNull AdItem ad);
}
