/*
 * Gives typed access to four views of the item_task layout: one ImageView and three TextViews
 * under a ConstraintLayout root. inflate builds the tree and passes it to bind. bind looks the ids
 * up in order and constructs the binding only when all four are found; otherwise it throws with
 * the missing id's resource name.
 */
package com.pelvivel.step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.step.R;

import app.ads.StringDecoder;

public final class ItemTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRedPackets;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTaskState;

  @NonNull
  public final TextView tvTitle;

  private ItemTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRedPackets,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTaskState, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivRedPackets = ivRedPackets;
    this.tvSubtitle = tvSubtitle;
    this.tvTaskState = tvTaskState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply the root's LayoutParams while the
    // returned view stays the layout's own root. parent must be non-null when attachToParent is
    // true, or addView below throws.
    View root = inflater.inflate(R.layout.item_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this block to the throw below. id then holds the first id not
    // found; for example, tv_subtitle if iv_red_packets was found but tv_subtitle was not.
    missingId: {
      id = R.id.iv_red_packets;
      ImageView ivRedPackets = rootView.findViewById(id);
      if (ivRedPackets == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_task_state;
      TextView tvTaskState = rootView.findViewById(id);
      if (tvTaskState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemTaskBinding((ConstraintLayout) rootView, ivRedPackets, tvSubtitle, tvTaskState,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text is StringDecoder.decode's result followed by the missing view's full
    // resource name.
    throw new NullPointerException(StringDecoder.decode("NxAJHxMXHUwIHAsZEwsfCFoPEwkNWQ0FDhFaJT5DWg==").concat(missingId));
  }
}
