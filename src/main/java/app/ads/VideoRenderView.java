/*
 * Contract a video surface meets so a player can size, rotate and scale its output and reach the
 * backing View.
 */
package app.ads;

import android.view.View;

import androidx.annotation.NonNull;

// 视频渲染视图
public interface VideoRenderView {
    void setScaleType(int type);

    void setVideoRotation(int rotation);

    void setRenderCallback(@NonNull RenderCallback listener);

    void setVideoSize(int x, int y);

    void release();

    View getView();
}
