/*
 * A rounded-corner FrameLayout that the user can drag inside its parent and that snaps to the left
 * or right side on release. onAttachedToWindow posts a task that derives the maxX and maxY bounds
 * from the parent's size. onInterceptTouchEvent uses those bounds and edgeMargin to clamp
 * movement. It also keeps a running travel total, so a real drag is taken from the children while
 * a tap still reaches them.
 */
package app.ads;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class DraggableFrameLayout extends FrameLayout {
    /**
     * Offset between the view's position and the finger's raw screen coordinate at ACTION_DOWN, so
     * the view keeps the same grab point while it follows the finger.
     */
    public float touchOffsetX;
    public float touchOffsetY;
    public int edgeMargin;
    /**
     * Both bounds stay 0 until the posted task runs; a drag before then clamps every position to
     * edgeMargin or 0.
     */
    public int maxX;
    public int maxY;
    public final int touchSlop;
    /**
     * Total absolute travel during one gesture, reset on ACTION_DOWN and compared with touchSlop
     * on ACTION_UP.
     */
    public float moveDistanceX;
    public float moveDistanceY;

    public DraggableFrameLayout(Context context, int edgeMargin) {
        super(context);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(10);
        setBackgroundDrawable(gradientDrawable);
        if (Build.VERSION.SDK_INT >= 21) {
            // setClipToOutline exists only from API 21; it clips children to the rounded
            // background outline.
            setClipToOutline(true);
        }
        this.edgeMargin = edgeMargin;
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        touchSlop = viewConfiguration.getScaledTouchSlop();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The sizes are read in a posted task rather than directly, so they are taken after
        // attachment, once queued work such as layout has had a chance to run.
        this.post(new Runnable() {
            @Override
            public void run() {
                View hostView = (View) DraggableFrameLayout.this.getParent();
                if (hostView == null) {
                    return;
                }
                int hostWidth = hostView.getWidth();
                int hostHeight = hostView.getHeight();
                // Example: parent 1080 wide, view 200 wide, margin 20 gives maxX = 860, so the
                // view's left edge ranges from 20 to 860.
                maxY = hostHeight - getHeight() - edgeMargin;
                maxX = hostWidth - getWidth() - edgeMargin;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchOffsetX = getX() - ev.getRawX();
                touchOffsetY = getY() - ev.getRawY();
                moveDistanceX = 0;
                moveDistanceY = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float eventX = ev.getRawX() + touchOffsetX;
                float eventY = ev.getRawY() + touchOffsetY;
                // Travel is measured from the current position before clamping, so pushing against
                // an edge still counts as movement.
                moveDistanceX += Math.abs(eventX - getX());
                moveDistanceY += Math.abs(eventY - getY());
                if (eventX < edgeMargin) {
                    eventX = edgeMargin;
                } else if (eventX > maxX) {
                    eventX = maxX;
                }
                if (eventY < edgeMargin) {
                    eventY = edgeMargin;
                } else if (eventY > maxY) {
                    eventY = maxY;
                }
                animate().x(eventX).y(eventY).setDuration(0).start();
                break;
            case MotionEvent.ACTION_UP:
                // Snap to the nearer horizontal edge
                float moveX;
                // Compares twice the release position with maxX. With maxX 860, a position of 500
                // gives 1000 > 860 and snaps right to 860; 400 gives 800 and snaps left to
                // edgeMargin.
                if ((ev.getRawX() + touchOffsetX) * 2 > maxX) {
                    moveX = maxX;
                } else {
                    moveX = edgeMargin;
                }
                animate().x(moveX).setDuration(0).start();
                // Returning true on ACTION_UP makes the children receive ACTION_CANCEL, so
                // finishing a drag does not fire a click. ACTION_MOVE never intercepts, so
                // children still see move events during the drag.
                if (moveDistanceX > touchSlop || moveDistanceY > touchSlop) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
