package app.ads;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

public interface ContentFactory {

  @Nullable
  Content createContent(LottieDrawable drawable, BaseLayer layer);
}
