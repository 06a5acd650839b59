package app.ads;

/**
 * What a render thread asks of the view it draws: draw one frame, or stop drawing.
 */
public interface RenderCallback {
    void drawFrame();

    void stopDrawing();
}
