/*
 * Gives typed access to the item_signal layout: two image views and three text views found under a
 * LinearLayout root. Both inflate overloads end in bind, which finds each view by ID, fails on the
 * first one that is absent, and builds a holder whose final public fields callers use directly.
 */
package com.fenmenex.forex_signal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmenex.forex_signal.R;

public final class ItemSignalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageDotAnim;

  @NonNull
  public final ImageView imageFlag;

  @NonNull
  public final TextView textAction;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textTradeResult;

  /**
   * Only bind calls this, after all five lookups returned non-null views.
   */
  private ItemSignalBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageDotAnim,
      @NonNull ImageView imageFlag, @NonNull TextView textAction, @NonNull TextView textStatus,
      @NonNull TextView textTradeResult) {
    this.rootView = rootView;
    this.imageDotAnim = imageDotAnim;
    this.imageFlag = imageFlag;
    this.textAction = textAction;
    this.textStatus = textStatus;
    this.textTradeResult = textTradeResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root can get layout params suited to that
    // parent. It is attached only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_signal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignalBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The lookup order is image_dot_anim, image_flag, text_action, text_status, text_trade_result.
    // id is assigned before each search, so a break reports the first view missing in that order.
    missingId: {
      id = R.id.image_dot_anim;
      ImageView imageDotAnim = ViewBindings.findChildViewById(rootView, id);
      if (imageDotAnim == null) {
        break missingId;
      }

      id = R.id.image_flag;
      ImageView imageFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageFlag == null) {
        break missingId;
      }

      id = R.id.text_action;
      TextView textAction = ViewBindings.findChildViewById(rootView, id);
      if (textAction == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.text_trade_result;
      TextView textTradeResult = ViewBindings.findChildViewById(rootView, id);
      if (textTradeResult == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ItemSignalBinding((LinearLayout) rootView, imageDotAnim, imageFlag, textAction,
          textStatus, textTradeResult);
    }
    // If text_status is the first view missing, id is R.id.text_status, and the
    // NullPointerException message is the fixed prefix followed by that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
