/*
 * Wraps the main screen layout in an object whose public fields hold its drawer root, banner
 * container, toolbar images, progress bar, pull-to-refresh wrapper, animated list and notice text.
 * Both inflate overloads end in bind. bind looks up every required child by id and calls the
 * private constructor only after all of them are found, so a returned binding never has a null
 * field. If the layout lacks any of these ids, bind throws a NullPointerException naming the first
 * absent id instead of returning a partial binding.
 */
package com.fenmenex.forex_signal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmenex.forex_signal.R;
import com.mlsdev.animatedrv.AnimatedRecyclerView;

/**
 * Instances can only come from bind because the constructor is private; getRoot returns the same
 * DrawerLayout object that the drawerLayout field holds.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * This is a nested binding for the drawer child, built by DrawerLayoutBinding.bind from the view
   * found under the drawer id, rather than a raw View.
   */
  @NonNull
  public final DrawerLayoutBinding drawer;

  /**
   * This holds the same object as rootView, because bind fills it by casting the root rather than
   * by an id lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView imageHome;

  @NonNull
  public final ImageView imageMenu;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final AnimatedRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textNotice;

  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull DrawerLayoutBinding drawer,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView imageHome,
      @NonNull ImageView imageMenu, @NonNull RelativeLayout layoutToolbar,
      @NonNull ProgressBar progressbar, @NonNull AnimatedRecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textNotice) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.drawer = drawer;
    this.drawerLayout = drawerLayout;
    this.imageHome = imageHome;
    this.imageMenu = imageMenu;
    this.layoutToolbar = layoutToolbar;
    this.progressbar = progressbar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textNotice = textNotice;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays detached, so the caller must place getRoot() in a
    // window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it, and attaching
    // happens separately below; attachToParent therefore must be false when parent is null, or
    // addView is called on null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any break leaves this block with id still set to the lookup that failed, and the block can
    // only be left normally through its return.
    missingId: {
      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.drawer;
      View drawer = ViewBindings.findChildViewById(rootView, id);
      if (drawer == null) {
        break missingId;
      }
      // The drawer view is bound through its own binding here, before image_home and the later ids
      // are checked.
      DrawerLayoutBinding binding_drawer = DrawerLayoutBinding.bind(drawer);

      // The root must be a DrawerLayout; any other root type fails this cast with
      // ClassCastException rather than with the missing-view exception.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.image_home;
      ImageView imageHome = ViewBindings.findChildViewById(rootView, id);
      if (imageHome == null) {
        break missingId;
      }

      id = R.id.image_menu;
      ImageView imageMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageMenu == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      AnimatedRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text_notice;
      TextView textNotice = ViewBindings.findChildViewById(rootView, id);
      if (textNotice == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, bannerContainer, binding_drawer,
          drawerLayout, imageHome, imageMenu, layoutToolbar, progressbar, recyclerView,
          swipeRefreshLayout, textNotice);
    }
    // This turns the failed numeric id back into its resource name, so a missing text_notice
    // produces a message ending in a name of the form package:id/text_notice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
