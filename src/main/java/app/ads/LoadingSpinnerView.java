/*
 * A refresh footer that shows only a small indeterminate spinner tinted with the video theme
 * color. Each constructor calls initSpinner, so the spinner appears whether the view is built in
 * code or from XML attributes. The footer callbacks do no work, no horizontal drag is supported,
 * onFinish returns 0 and setNoMoreData returns false.
 */
package app.ads;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fun.mango.video.R;

public class LoadingSpinnerView extends FrameLayout implements RefreshFooter {
    private ProgressBar spinner;
    
    public LoadingSpinnerView(@NonNull Context context) {
        super(context);
        initSpinner(context);
    }
    
    private void initSpinner(Context context) {
        spinner = new ProgressBar(context);
        // The tint is applied only when the progress bar has an indeterminate drawable, which
        // avoids a null dereference.
        if (spinner.getIndeterminateDrawable() != null) {
            spinner.getIndeterminateDrawable().setColorFilter(
                    getResources().getColor(R.color.videoThemeColor), PorterDuff.Mode.SRC_IN);
        }
        // The spinner is 20dp square and centered, with 10dp margins above and below.
        LayoutParams params = new LayoutParams(DisplayUtils.dpToPx(20), DisplayUtils.dpToPx(20));
        params.gravity = Gravity.CENTER;
        params.topMargin = params.bottomMargin = DisplayUtils.dpToPx(10);
        addView(spinner, params);
    }
    
    public LoadingSpinnerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initSpinner(context);
    }
    
    public LoadingSpinnerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initSpinner(context);
    }
    
    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    
    }
    
    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {
    
    }
    
    @NonNull
    @Override
    public View getView() {
        // Returns this frame itself, so the footer and its view are the same object.
        return this;
    }
    
    @Override
    public void onInitialized(@NonNull RefreshKernel refreshFooter, int height, int extendHeight) {
    
    }
    
    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }
    
    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {
    
    }
    
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    
    }
    
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    
    }
    
    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Returns 0 on every call, whatever the success flag.
        return 0;
    }
    
    @NonNull
    @Override
    public RenderMode getSpinnerStyle() {
        // Reports the default render mode on every call.
        return RenderMode.DEFAULT;
    }
    
    @Override
    public void setPrimaryColors(int... colors) {
    
    }
    
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Returns false whatever the flag.
        return false;
    }
}
