/*
 * Wraps the item_time_zone4 layout, a LinearLayout root that holds two text views. inflate builds
 * the tree and passes it to bind. bind finds both views by ID and returns them in final public
 * fields, or throws a NullPointerException that names the absent one.
 */
package com.fenmenex.forex_signal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmenex.forex_signal.R;

public final class ItemTimeZone4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textTimeZone;

  @NonNull
  public final TextView textTimeZoneName;

  /**
   * Only bind calls this, after both lookups returned non-null views.
   */
  private ItemTimeZone4Binding(@NonNull LinearLayout rootView, @NonNull TextView textTimeZone,
      @NonNull TextView textTimeZoneName) {
    this.rootView = rootView;
    this.textTimeZone = textTimeZone;
    this.textTimeZoneName = textTimeZoneName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeZone4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeZone4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only shapes the root's layout params here. Attaching happens below,
    // and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_time_zone4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeZone4Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // text_time_zone is checked before text_time_zone_name, so if both are absent the error names
    // text_time_zone.
    missingId: {
      id = R.id.text_time_zone;
      TextView textTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (textTimeZone == null) {
        break missingId;
      }

      id = R.id.text_time_zone_name;
      TextView textTimeZoneName = ViewBindings.findChildViewById(rootView, id);
      if (textTimeZoneName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root type throws a
      // ClassCastException here, not the missing-view error.
      return new ItemTimeZone4Binding((LinearLayout) rootView, textTimeZone, textTimeZoneName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
