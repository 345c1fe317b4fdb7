/*
 * Binds the my-page layout into one object with a public field per view: a LinearLayout root
 * holding a back image, a toolbar, and title and details texts. Both inflate overloads end in
 * bind. bind checks each required id in turn and calls the private constructor only when all are
 * found; otherwise it throws a NullPointerException that names the first absent id.
 */
package com.fenmenex.forex_signal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmenex.forex_signal.R;

public final class ActivityMyPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final TextView textDetails;

  @NonNull
  public final TextView textTitle;

  private ActivityMyPageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageBack,
      @NonNull RelativeLayout layoutToolbar, @NonNull TextView textDetails,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.layoutToolbar = layoutToolbar;
    this.textDetails = textDetails;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent without being attached, then attached by hand only when
    // asked; passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_my_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Ids are checked in the order image_back, layout_toolbar, text_details, text_title, so when
    // several are absent the message names the earliest; for example, text_details is reported if
    // both it and text_title are missing.
    missingId: {
      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.text_details;
      TextView textDetails = ViewBindings.findChildViewById(rootView, id);
      if (textDetails == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose root is not a LinearLayout throws
      // ClassCastException after all four lookups have passed.
      return new ActivityMyPageBinding((LinearLayout) rootView, imageBack, layoutToolbar,
          textDetails, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
