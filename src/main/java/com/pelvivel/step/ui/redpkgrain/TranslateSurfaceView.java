/*
 * Animates falling items on a transparent SurfaceView placed over the window, queuing drawing work
 * through a RenderHandler built on a separate LooperThread. initResources must run first because
 * it creates the handler and decodes both bitmaps, and every method that posts messages
 * dereferences handler. dropItems replaces the item list, spreads the items above the top edge and
 * queues message 1. drawFrame clears the canvas, draws each item, moves it down by its speed and
 * queues message 1 again, until stopDrawing or stopThread removes pending messages. Tapping an
 * item reports its type and list index to the listener and pushes the item below the view.
 */
package com.pelvivel.step.ui.redpkgrain;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.pelvivel.step.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.ads.DropItem;
import app.ads.LooperThread;
import app.ads.RenderCallback;
import app.ads.RenderHandler;

/**
 * 描述：下落红包遇到手动点击刷新的例子, 用SurfaceView来实现
 */
public class TranslateSurfaceView extends SurfaceView implements RenderCallback {

    private Bitmap redPkgBitmap;
    private Bitmap surpriseBitmap;
    /**
     * Set by onMeasure; both stay zero until the view has been measured.
     */
    private int viewWidth, viewHeight;
    private int redPkgWidth, redPkgHeight;
    private int surpriseWidth, surpriseHeight;
    private RenderHandler handler;
    /**
     * Positions are changed in place by dropItems, drawFrame and onTouchEvent.
     */
    private List<DropItem> items = new ArrayList<>();
    private OnRedPkgClickListener listener;

    public interface OnRedPkgClickListener {
        void onRedPkgClick(int type, int index);
    }

    public void setOnRedPkgClickListener(OnRedPkgClickListener listener) {
        this.listener = listener;
    }

    public TranslateSurfaceView(Context context) {
        this(context, null);
    }

    public TranslateSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public TranslateSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSurface();
    }

    private void initSurface() {
        SurfaceHolder holder = getHolder();
        // Puts the surface above the window, and the translucent format lets cleared pixels show
        // what lies beneath.
        setZOrderOnTop(true);
        holder.setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    public void drawFrame() {
        SurfaceHolder holder;
        Canvas canvas;
        holder = getHolder();
        canvas = holder.lockCanvas();
        // lockCanvas returns null while the surface is unavailable. Returning here also skips the
        // re-queue, so frames stop until message 1 is sent again.
        if (canvas == null) {
            return;
        }
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // The surface keeps its previous contents, so each frame first erases them with CLEAR.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        for (DropItem pkgItem : items) {
            // Type 1 draws the red bitmap; any other type draws the surprise bitmap.
            Bitmap currBmp = (pkgItem.type == 1) ? redPkgBitmap : surpriseBitmap;
            canvas.drawBitmap(currBmp, pkgItem.x, pkgItem.y, mPaint);
            // Items past the right or bottom edge are still drawn but no longer move.
            if (pkgItem.x > viewWidth || pkgItem.y > viewHeight) {
                continue;
            }
            pkgItem.y += pkgItem.speed;
        }
        holder.unlockCanvasAndPost(canvas);
        handler.sendEmptyMessage(1);
    }

    @Override
    public void stopDrawing() {
        handler.removeMessages(1);
    }

    public void requestUpdate() {
        handler.sendEmptyMessage(2);
    }

    public void initResources() {
        LooperThread looperThread = new LooperThread();
        looperThread.start();
        handler = new RenderHandler(looperThread.getLooper(), this);
        redPkgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.red_pkg_gift);
        redPkgWidth = redPkgBitmap.getWidth();
        redPkgHeight = redPkgBitmap.getHeight();
        surpriseBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.surprise_red_pkg);
        surpriseWidth = surpriseBitmap.getWidth();
        surpriseHeight = surpriseBitmap.getHeight();
    }

    public void stopThread() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.getLooper().quit();
        }
    }

    public void requestFrame() {
        handler.sendEmptyMessage(1);
    }

    public void dropItems(List<DropItem> appendList) {
        items.clear();
        items.addAll(appendList);

        // 随机入场一次
        for (int i = 0; i < items.size(); i++) {
            Random random = new Random();
            DropItem item = items.get(i);
            // x falls into one of nine slots. With viewWidth 1080 the step is 108, so x ranges
            // from 0 to 864; before measuring, every x is 0.
            item.x = random.nextInt(9) * (viewWidth / 10);
            if (i == 0) {
                item.y = -redPkgHeight;
            } else {
                // Example: with redPkgHeight 100 and i = 2, paddingY is 300 plus 20 to 39, so y
                // lies between -339 and -320. Later items start higher.
                int paddingY = redPkgHeight * (i + 1) + new Random().nextInt(20) + 20;
                item.y = -paddingY;
            }
        }
        handler.sendEmptyMessage(1);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                for (int i = 0; i < items.size(); i++) {
                    DropItem dropItem = items.get(i);
                    // The hit box uses the red bitmap's size for every item, whatever its type.
                    Rect rect = new Rect((int) dropItem.x, (int) dropItem.y,
                            (int) dropItem.x + redPkgWidth, (int) dropItem.y + redPkgHeight);
                    // Only the first item in list order that contains the touch point is reported.
                    if (rect.contains((int) event.getX(), (int) event.getY())) {
                        if (listener != null) {
                            listener.onRedPkgClick(dropItem.type, i);
                        }
                        // Setting y to viewHeight puts the item just below the visible area.
                        // drawFrame moves it once more and then leaves it in place.
                        dropItem.y = viewHeight;
                        return true;
                    }
                }
                // Returning false for an ACTION_DOWN that hits nothing means this view gets no
                // further events from that gesture.
                break;
        }
        return false;
    }
}
