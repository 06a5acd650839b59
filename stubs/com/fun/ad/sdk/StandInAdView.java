// Stand-in for the view a channel SDK shows for a splash, interstitial or reward-video ad: a plain
// placeholder. Tapping it reports a click; its close (skip) control removes it and reports the
// close; a splash closes by itself after SPLASH_MILLIS. completeVideo() finishes the "video" and
// reports the reward, as a channel SDK does when a reward video has played to its end.
package com.fun.ad.sdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fun.ad.sdk.internal.api.flavor.RipperFunAdListener;
import com.fun.ad.sdk.internal.api.ripper.RippedAd;

public final class StandInAdView extends FrameLayout {
    public static final long SPLASH_MILLIS = 5000;

    private final String sid;
    private final FunAdInteractionListener listener;
    private final TextView closeView;
    private final Runnable autoClose = this::close;
    private boolean closed;

    StandInAdView(Context context, String sid, FunAdInteractionListener listener, boolean splash) {
        super(context);
        this.sid = sid;
        this.listener = listener;
        setBackgroundColor(Color.LTGRAY);
        setClickable(true);
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        closeView = new TextView(context);
        closeView.setText(splash ? "Skip" : "Close");
        closeView.setPadding(24, 24, 24, 24);
        closeView.setOnClickListener(v -> close());
        addView(closeView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
        setOnClickListener(v -> listener.onAdClicked(sid, StandInAdFactory.SSP_TYPE, sid));
        if (splash) {
            postDelayed(autoClose, SPLASH_MILLIS);
        }
    }

    void reportShow() {
        listener.onAdShow(sid, StandInAdFactory.SSP_TYPE, sid);
        if (listener instanceof RipperFunAdListener) {
            ((RipperFunAdListener) listener).onAdShowWithRipper(sid,
                    new RippedAd.Builder().setTitle("Ad").setDescription(sid).build());
        }
    }

    public TextView getCloseView() {
        return closeView;
    }

    /** The reward video has played to its end. */
    public void completeVideo() {
        if (!closed) {
            listener.onRewardedVideo(sid, StandInAdFactory.SSP_TYPE, sid);
        }
    }

    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        removeCallbacks(autoClose);
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        listener.onAdClose(sid);
    }
}
