package app.ads;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * An {@link GifDecoder.BitmapProvider} implementation that uses an
 * {@link BitmapPool} to provide {@link android.graphics.Bitmap}s and an
 * {@link ArrayPool} to provide arrays.
 */
public final class GifBitmapProvider implements GifDecoder.BitmapProvider {
    private final BitmapPool bitmapPool;

    @Nullable
    private final ArrayPool arrayPool;

    public GifBitmapProvider(BitmapPool bitmapPool) {
        this(bitmapPool, null);
    }

    public GifBitmapProvider(BitmapPool bitmapPool, @Nullable ArrayPool arrayPool) {
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
    }

    @Override
    @NonNull
    public Bitmap obtain(int width, int height, @NonNull Bitmap.Config config) {
        return bitmapPool.getDirty(width, height, config);
    }

    @Override
    public void release(@NonNull Bitmap bitmap) {
        bitmapPool.put(bitmap);
    }

    @Override
    @NonNull
    public byte[] obtainByteArray(int size) {
        if (arrayPool == null) {
            return new byte[size];
        }
        return arrayPool.get(size, byte[].class);
    }

    @Override
    public void release(@NonNull byte[] bytes) {
        if (arrayPool == null) {
            return;
        }
        arrayPool.put(bytes);
    }

    @Override
    @NonNull
    public int[] obtainIntArray(int size) {
        if (arrayPool == null) {
            return new int[size];
        }
        return arrayPool.get(size, int[].class);
    }

    @Override
    public void release(@NonNull int[] array) {
        if (arrayPool == null) {
            return;
        }
        arrayPool.put(array);
    }
}
