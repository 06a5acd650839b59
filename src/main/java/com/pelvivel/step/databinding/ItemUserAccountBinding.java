/*
 * Gives typed access to the item_user_account layout's Space and two TextViews under a
 * ConstraintLayout root. It follows the inflate-then-bind path: bind resolves the three ids in
 * order and either returns an immutable binding or throws, naming the first id not found.
 */
package com.pelvivel.step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.step.R;

import app.ads.StringDecoder;

public final class ItemUserAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * space1 is bound even though a Space only takes up room and draws nothing. The layout must
   * therefore keep a view with id space_1, or bind fails.
   */
  @NonNull
  public final Space space1;

  @NonNull
  public final TextView tvItemWithdrawNumbers;

  @NonNull
  public final TextView tvWithdrawRemainNums;

  private ItemUserAccountBinding(@NonNull ConstraintLayout rootView, @NonNull Space space1,
      @NonNull TextView tvItemWithdrawNumbers, @NonNull TextView tvWithdrawRemainNums) {
    this.rootView = rootView;
    this.space1 = space1;
    this.tvItemWithdrawNumbers = tvItemWithdrawNumbers;
    this.tvWithdrawRemainNums = tvWithdrawRemainNums;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here, because attachToRoot is false. It must be non-null
    // when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_user_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null check breaks out to the throw below, with id left at the id that was not found. If
    // space_1 is missing, it is reported before either TextView is checked.
    missingId: {
      id = R.id.space_1;
      Space space1 = rootView.findViewById(id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.tv_item_withdraw_numbers;
      TextView tvItemWithdrawNumbers = rootView.findViewById(id);
      if (tvItemWithdrawNumbers == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_remain_nums;
      TextView tvWithdrawRemainNums = rootView.findViewById(id);
      if (tvWithdrawRemainNums == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemUserAccountBinding((ConstraintLayout) rootView, space1, tvItemWithdrawNumbers,
          tvWithdrawRemainNums);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is StringDecoder.decode's result with the resource name appended.
    throw new NullPointerException(StringDecoder.decode("NxAJHxMXHUwIHAsZEwsfCFoPEwkNWQ0FDhFaJT5DWg==").concat(missingId));
  }
}
