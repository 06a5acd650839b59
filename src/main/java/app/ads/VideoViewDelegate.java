/*
 * Forwards rendering calls to a wrapped VideoRenderView but picks the scale type itself from the
 * video's dimensions. Direct setScaleType calls therefore have no effect.
 */
package app.ads;

import android.view.View;

import androidx.annotation.NonNull;

public class VideoViewDelegate implements VideoRenderView {
    private VideoRenderView target;

    public VideoViewDelegate(@NonNull VideoRenderView target) {
        this.target = target;
    }

    @Override
    public void setScaleType(int type) {
    }

    @Override
    public void setVideoRotation(int rotation) {
        this.target.setVideoRotation(rotation);
    }

    @Override
    public void setRenderCallback(@NonNull RenderCallback listener) {
        this.target.setRenderCallback(listener);
    }

    @Override
    public void setVideoSize(int x, int y) {
        // Sizes with a zero or negative side are ignored. Portrait video such as 720x1280 gets
        // scale type 5, while landscape or square video such as 1080x1080 gets 0.
        if (x > 0 && y > 0) {
            this.target.setVideoSize(x, y);
            if (y > x) {
                this.target.setScaleType(5);
            } else {
                this.target.setScaleType(0);
            }
        }
    }

    @Override
    public void release() {
        this.target.release();
    }

    @Override
    public View getView() {
        return this.target.getView();
    }
}
