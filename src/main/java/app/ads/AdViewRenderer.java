package app.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * A native ad template view: its layout and the parts an ad fills (title, description, icon,
 * call to action, images, video, sdk logo) and the views that take clicks.
 */
public interface AdViewRenderer {
    int getAdLayoutId();

    ViewGroup getAdRootView();

    TextView getTitleView();

    TextView getDescriptionView();

    ImageView getIconView();

    TextView getCallToActionView();

    ViewGroup getVideoContainer();

    ViewFlipper getImagesLayout();

    ImageView getSdkLogoView();

    List<View> getClickViews();

    List<View> getCreativeViews();
}
