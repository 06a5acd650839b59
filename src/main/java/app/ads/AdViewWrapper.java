package app.ads;

/**
 * A native ad template view handed to the ad loader as a {@link NativeAdView}.
 */
public class AdViewWrapper extends NativeAdView {
    private final AdViewRenderer renderer;

    public AdViewWrapper(AdViewRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public AdViewRenderer getRenderer() {
        return renderer;
    }
}
