package app.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs render requests on the render thread: message 1 draws a frame, message 2 stops drawing.
 */
public class RenderHandler extends Handler {
    private final RenderCallback callback;

    public RenderHandler(Looper looper, RenderCallback callback) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                callback.drawFrame();
                break;
            case 2:
                callback.stopDrawing();
                break;
        }
    }
}
