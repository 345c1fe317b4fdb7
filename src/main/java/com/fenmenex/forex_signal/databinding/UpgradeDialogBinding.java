/*
 * Binds the upgrade_dialog layout: an image and three text views under a RelativeLayout root.
 * inflate creates the tree, attaches it to a parent on request, and then calls bind. bind resolves
 * each view by ID, throws a NullPointerException naming the first one it cannot find, and
 * otherwise returns a holder whose final fields keep those views.
 */
package com.fenmenex.forex_signal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmenex.forex_signal.R;

public final class UpgradeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageUpgrade;

  /**
   * textOk and textRemindLater are declared as TextView, so bind needs those IDs to resolve to
   * TextView instances rather than some unrelated view type.
   */
  @NonNull
  public final TextView textOk;

  @NonNull
  public final TextView textRemindLater;

  @NonNull
  public final TextView textUpgradeMessage;

  /**
   * Only bind calls this, after all four lookups returned non-null views.
   */
  private UpgradeDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageUpgrade,
      @NonNull TextView textOk, @NonNull TextView textRemindLater,
      @NonNull TextView textUpgradeMessage) {
    this.rootView = rootView;
    this.imageUpgrade = imageUpgrade;
    this.textOk = textOk;
    this.textRemindLater = textRemindLater;
    this.textUpgradeMessage = textUpgradeMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The root is added to parent below only when requested,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.upgrade_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups follow the order image_upgrade, text_ok, text_remind_later, text_upgrade_message.
    // Each sets id first, so a break leaves id on the first view missing.
    missingId: {
      id = R.id.image_upgrade;
      ImageView imageUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (imageUpgrade == null) {
        break missingId;
      }

      id = R.id.text_ok;
      TextView textOk = ViewBindings.findChildViewById(rootView, id);
      if (textOk == null) {
        break missingId;
      }

      id = R.id.text_remind_later;
      TextView textRemindLater = ViewBindings.findChildViewById(rootView, id);
      if (textRemindLater == null) {
        break missingId;
      }

      id = R.id.text_upgrade_message;
      TextView textUpgradeMessage = ViewBindings.findChildViewById(rootView, id);
      if (textUpgradeMessage == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. A root that is not a RelativeLayout makes this
      // cast throw a ClassCastException.
      return new UpgradeDialogBinding((RelativeLayout) rootView, imageUpgrade, textOk,
          textRemindLater, textUpgradeMessage);
    }
    // If only text_remind_later is missing, id is R.id.text_remind_later, and the message ends
    // with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
