/*
 * Binds the view_float_red_packet layout, whose root is a RedPacketFloatLayout and which holds an
 * ImageView with id red_packet_img. inflate reads the layout and optionally attaches it. bind
 * finds the image, then casts the root. The binding it returns exposes the root both through
 * getRoot and as redPacketLayout.
 */
package com.pelvivel.step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.step.R;
import com.pelvivel.step.view.RedPacketFloatLayout;

import app.ads.StringDecoder;

public final class ViewFloatRedPacketBinding implements ViewBinding {
  /**
   * Typed as RedPacketFloatLayout, so getRoot returns that type instead of a plain View.
   */
  @NonNull
  private final RedPacketFloatLayout rootView;

  @NonNull
  public final ImageView redPacketImg;

  /**
   * The same object as rootView; bind takes it from the root rather than looking it up by id.
   */
  @NonNull
  public final RedPacketFloatLayout redPacketLayout;

  private ViewFloatRedPacketBinding(@NonNull RedPacketFloatLayout rootView,
      @NonNull ImageView redPacketImg, @NonNull RedPacketFloatLayout redPacketLayout) {
    this.rootView = rootView;
    this.redPacketImg = redPacketImg;
    this.redPacketLayout = redPacketLayout;
  }

  @Override
  @NonNull
  public RedPacketFloatLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.view_float_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatRedPacketBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, used in the error message.
    int id;
    missingId: {
      // The image lookup runs before the root cast, so a missing image gives the
      // NullPointerException with its id even if the root has the wrong type.
      id = R.id.red_packet_img;
      ImageView redPacketImg = rootView.findViewById(id);
      if (redPacketImg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RedPacketFloatLayout; this failure is
      // outside the missing-id path.
      RedPacketFloatLayout redPacketLayout = (RedPacketFloatLayout) rootView;

      return new ViewFloatRedPacketBinding((RedPacketFloatLayout) rootView, redPacketImg,
          redPacketLayout);
    }
    String missingId = StringDecoder.decode("NxAJHxMXHUwIHAsZEwsfCFoPEwkNWQ0FDhFaJT5DWg==").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
