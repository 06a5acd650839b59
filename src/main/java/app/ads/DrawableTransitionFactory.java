package app.ads;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

public class DrawableTransitionFactory implements TransitionFactory<Drawable> {
  private final int duration;
  private final boolean crossFadeEnabled;
  private DrawableCrossFadeTransition crossFadeFactory;

  public DrawableTransitionFactory(int duration, boolean crossFadeEnabled) {
    this.duration = duration;
    this.crossFadeEnabled = crossFadeEnabled;
  }

  private Transition<Drawable> getCrossFadeTransition() {
    if (crossFadeFactory == null) {
      crossFadeFactory = new DrawableCrossFadeTransition(duration, crossFadeEnabled);
    }
    return crossFadeFactory;
  }

  @Override
  public Transition<Drawable> build(DataSource dataSource, boolean isFirstResource) {
    return dataSource == DataSource.MEMORY_CACHE ? NoTransition.get() : getCrossFadeTransition();
  }

  public static class Builder {
    private static final int DEFAULT_DURATION_MS = 300;

    private final int duration;
    private boolean crossFadeEnabled;

    public Builder() {
      this(DEFAULT_DURATION_MS);
    }

    public Builder(int duration) {
      this.duration = duration;
    }

    public Builder setCrossFadeEnabled(boolean isCrossFadeEnabled) {
      this.crossFadeEnabled = isCrossFadeEnabled;
      return this;
    }

    public DrawableTransitionFactory build() {
      return new DrawableTransitionFactory(duration, crossFadeEnabled);
    }
  }
}
