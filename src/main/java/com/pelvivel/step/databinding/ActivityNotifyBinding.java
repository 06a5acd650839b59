/*
 * Binds the notify layout, R.layout.activity_notify, to one object holding its LinearLayout root
 * and fourteen child views: seven Buttons, an EditText, five RadioButtons and a RadioGroup.
 * inflate creates the tree and passes it to bind, which resolves every view by id in field order.
 * The binding is built only when all fourteen are found; otherwise an exception names the first
 * missing id.
 */
package com.pelvivel.step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.step.R;

import app.ads.StringDecoder;

public final class ActivityNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cashChange;

  @NonNull
  public final Button checkIn;

  @NonNull
  public final EditText etCashChange;

  @NonNull
  public final Button newUser;

  @NonNull
  public final Button pkgRain;

  @NonNull
  public final Button pkgShark;

  /**
   * The five RadioButtons are stored as separate fields, each found by its own id, independent of
   * radioGroup.
   */
  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioButton radioButton4;

  @NonNull
  public final RadioButton radioButton5;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final Button wechat;

  @NonNull
  public final Button withdraw;

  private ActivityNotifyBinding(@NonNull LinearLayout rootView, @NonNull Button cashChange,
      @NonNull Button checkIn, @NonNull EditText etCashChange, @NonNull Button newUser,
      @NonNull Button pkgRain, @NonNull Button pkgShark, @NonNull RadioButton radioButton1,
      @NonNull RadioButton radioButton2, @NonNull RadioButton radioButton3,
      @NonNull RadioButton radioButton4, @NonNull RadioButton radioButton5,
      @NonNull RadioGroup radioGroup, @NonNull Button wechat, @NonNull Button withdraw) {
    this.rootView = rootView;
    this.cashChange = cashChange;
    this.checkIn = checkIn;
    this.etCashChange = etCashChange;
    this.newUser = newUser;
    this.pkgRain = pkgRain;
    this.pkgShark = pkgShark;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioButton5 = radioButton5;
    this.radioGroup = radioGroup;
    this.wechat = wechat;
    this.withdraw = withdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root manually. With attachToParent true and a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotifyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view. For example, a
    // missing pkg_rain stops the scan after cash_change, check_in, et_cash_change and new_user
    // succeed, and the later ids are never checked.
    missingId: {
      id = R.id.cash_change;
      Button cashChange = rootView.findViewById(id);
      if (cashChange == null) {
        break missingId;
      }

      id = R.id.check_in;
      Button checkIn = rootView.findViewById(id);
      if (checkIn == null) {
        break missingId;
      }

      id = R.id.et_cash_change;
      EditText etCashChange = rootView.findViewById(id);
      if (etCashChange == null) {
        break missingId;
      }

      id = R.id.new_user;
      Button newUser = rootView.findViewById(id);
      if (newUser == null) {
        break missingId;
      }

      id = R.id.pkg_rain;
      Button pkgRain = rootView.findViewById(id);
      if (pkgRain == null) {
        break missingId;
      }

      id = R.id.pkg_shark;
      Button pkgShark = rootView.findViewById(id);
      if (pkgShark == null) {
        break missingId;
      }

      id = R.id.radio_Button_1;
      // findViewById searches the whole tree under rootView, so any radio button nested in a group
      // is found directly.
      RadioButton radioButton1 = rootView.findViewById(id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radio_Button_2;
      RadioButton radioButton2 = rootView.findViewById(id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radio_Button_3;
      RadioButton radioButton3 = rootView.findViewById(id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.radio_Button_4;
      RadioButton radioButton4 = rootView.findViewById(id);
      if (radioButton4 == null) {
        break missingId;
      }

      id = R.id.radio_Button_5;
      RadioButton radioButton5 = rootView.findViewById(id);
      if (radioButton5 == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.wechat;
      Button wechat = rootView.findViewById(id);
      if (wechat == null) {
        break missingId;
      }

      id = R.id.withdraw;
      Button withdraw = rootView.findViewById(id);
      if (withdraw == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityNotifyBinding((LinearLayout) rootView, cashChange, checkIn, etCashChange,
          newUser, pkgRain, pkgShark, radioButton1, radioButton2, radioButton3, radioButton4,
          radioButton5, radioGroup, wechat, withdraw);
    }
    // Resolves the int id to its full resource name for the message. An id with no resource makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a decoded constant prefix followed by the resource name.
    throw new NullPointerException(StringDecoder.decode("NxAJHxMXHUwIHAsZEwsfCFoPEwkNWQ0FDhFaJT5DWg==").concat(missingId));
  }
}
