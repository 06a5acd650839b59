package app.ads;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * 可以单独设置四个角的圆角效果
 */
public final class GranularRoundedCorners extends BitmapTransformation {

    private static final String ID = "com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners";
    private static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);
    private final float topLeft;
    private final float topRight;
    private final float bottomRight;
    private final float bottomLeft;

    public GranularRoundedCorners(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

    @Override
    public Bitmap transform(
            @NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, topLeft, topRight, bottomRight, bottomLeft);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GranularRoundedCorners) {
            GranularRoundedCorners that = (GranularRoundedCorners) o;
            return topLeft == that.topLeft &&
                    topRight == that.topRight &&
                    bottomRight == that.bottomRight &&
                    bottomLeft == that.bottomLeft;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = Util.hashCode(-2013597734, Util.hashCode(topLeft));
        result = Util.hashCode(topRight, result);
        result = Util.hashCode(bottomRight, result);
        result = Util.hashCode(bottomLeft, result);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        byte[] data =
                ByteBuffer.allocate(16)
                        .putFloat(topLeft)
                        .putFloat(topRight)
                        .putFloat(bottomRight)
                        .putFloat(bottomLeft)
                        .array();
        messageDigest.update(data);
    }
}
