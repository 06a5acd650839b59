// Stand-in for a native ad a channel SDK delivers through the Fun ad SDK: a self-rendered ad whose
// content is a plain title and description. show() lets the app's CustomInflater build the view
// (or puts a placeholder into an ExpressInflater's group), registers the click views and reports
// the show.
package com.fun.ad.sdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

final class StandInNativeAd implements FunNativeAd {
    private final FunNativeInfo nativeInfo;

    StandInNativeAd(String sid) {
        nativeInfo = new FunNativeInfo("Ad", sid);
    }

    @Override
    public FunNativeInfo getNativeInfo() {
        return nativeInfo;
    }

    @Override
    public NativeType getNativeType() {
        return NativeType.NATIVE;
    }

    @Override
    public void show(Activity activity, NativeInflater inflater, String sid, FunAdInteractionListener listener) {
        List<View> clickViews = new ArrayList<>();
        if (inflater instanceof CustomInflater) {
            CustomInflater customInflater = (CustomInflater) inflater;
            customInflater.inflate();
            clickViews.addAll(customInflater.getClickViews());
            clickViews.addAll(customInflater.getCreativeViews());
        } else if (inflater instanceof ExpressInflater) {
            TextView placeholder = new TextView(activity);
            placeholder.setText(nativeInfo.getTitle());
            ((ExpressInflater) inflater).inflate().addView(placeholder);
            clickViews.add(placeholder);
        }
        for (View view : clickViews) {
            if (view != null) {
                view.setOnClickListener(v -> listener.onAdClicked(sid, StandInAdFactory.SSP_TYPE, sid));
            }
        }
        listener.onAdShow(sid, StandInAdFactory.SSP_TYPE, sid);
    }
}
