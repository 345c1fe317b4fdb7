/*
 * Binds the notification dialog layout into one object with a public field per view: a
 * RelativeLayout root with an image and title, description and ok text views. inflate creates the
 * view tree from the dialog_notification layout and then binds it, so callers can start from
 * either a LayoutInflater or an existing view. bind requires all four ids and otherwise throws a
 * NullPointerException naming the first absent one.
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

public final class DialogNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageUpgrade;

  @NonNull
  public final TextView textDescMessage;

  @NonNull
  public final TextView textOk;

  @NonNull
  public final TextView textTitle;

  private DialogNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageUpgrade, @NonNull TextView textDescMessage, @NonNull TextView textOk,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageUpgrade = imageUpgrade;
    this.textDescMessage = textDescMessage;
    this.textOk = textOk;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned unattached, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching happens only through the addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Ids are checked in the order image_upgrade, text_desc_message, text_ok, text_title, and only
    // the first missing one is named in the exception.
    missingId: {
      id = R.id.image_upgrade;
      ImageView imageUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (imageUpgrade == null) {
        break missingId;
      }

      id = R.id.text_desc_message;
      TextView textDescMessage = ViewBindings.findChildViewById(rootView, id);
      if (textDescMessage == null) {
        break missingId;
      }

      id = R.id.text_ok;
      TextView textOk = ViewBindings.findChildViewById(rootView, id);
      if (textOk == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast here, so the layout's root must be a RelativeLayout or this throws
      // ClassCastException.
      return new DialogNotificationBinding((RelativeLayout) rootView, imageUpgrade, textDescMessage,
          textOk, textTitle);
    }
    // getResourceName turns the numeric id into a name of the form package:id/text_ok, so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
