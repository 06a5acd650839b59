package app.ads;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * Cache signature made from a load's model: equal models give equal keys. The model may be null.
 */
public final class ModelSignature implements Key {
    private final Object model;

    public ModelSignature(Object model) {
        this.model = model;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(String.valueOf(model).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ModelSignature) {
            ModelSignature other = (ModelSignature) o;
            return model == null ? other.model == null : model.equals(other.model);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return model == null ? 0 : model.hashCode();
    }
}
