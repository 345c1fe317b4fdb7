/*
 * Maps the time_zone_dialog layout onto typed fields: a button, a close image, a progress bar and
 * a RecyclerView under a RelativeLayout root. Either inflate overload ends in bind. bind looks
 * each view up by ID in a fixed order and stops with a NullPointerException at the first one
 * missing. The holder it returns keeps those same view objects in final fields for callers to use.
 */
package com.fenmenex.forex_signal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmenex.forex_signal.R;

public final class TimeZoneDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Typed as the androidx RecyclerView, so the view under this ID must be an instance of that
   * class. Otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final RecyclerView timezoneDialogRv;

  private TimeZoneDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull ImageView imageClose, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView timezoneDialogRv) {
    this.rootView = rootView;
    this.button = button;
    this.imageClose = imageClose;
    this.progressbar = progressbar;
    this.timezoneDialogRv = timezoneDialogRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeZoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeZoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach the root. parent is passed only for layout params, and
    // attachment is done by hand below.
    View root = inflater.inflate(R.layout.time_zone_dialog, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeZoneDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The checks run in the order button, image_close, progressbar, timezone_dialog_rv. Because id
    // is set before each lookup, the error reports the earliest missing view in that order.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.timezone_dialog_rv;
      RecyclerView timezoneDialogRv = ViewBindings.findChildViewById(rootView, id);
      if (timezoneDialogRv == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root must be a RelativeLayout, or the
      // cast throws.
      return new TimeZoneDialogBinding((RelativeLayout) rootView, button, imageClose, progressbar,
          timezoneDialogRv);
    }
    // For example, with progressbar absent, id stays R.id.progressbar and the message is the
    // prefix plus that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
