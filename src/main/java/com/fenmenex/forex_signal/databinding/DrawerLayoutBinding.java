/*
 * Binds the drawer_layout resource to typed references. inflate turns the layout into views,
 * attaches the root to a parent if asked, and hands the root to bind. bind can also be called
 * alone on a view that was inflated elsewhere. It looks up each of the thirteen menu rows by ID
 * and keeps them in final fields. Callers read the rows from the public fields and the root from
 * getRoot. Nothing is looked up again after construction, so the references stay fixed for the
 * life of the object.
 */
package com.fenmenex.forex_signal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmenex.forex_signal.R;

/**
 * Holds the root and its menu rows. Instances come only from bind, because the constructor is
 * private.
 */
public final class DrawerLayoutBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout, so getRoot returns it under that type rather than as
   * a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout menuAbout;

  @NonNull
  public final LinearLayout menuHistory;

  @NonNull
  public final LinearLayout menuHome;

  @NonNull
  public final LinearLayout menuMoreSignal;

  @NonNull
  public final LinearLayout menuNewSignal;

  @NonNull
  public final LinearLayout menuNotificationSetting;

  @NonNull
  public final LinearLayout menuPrivacyPolicy;

  @NonNull
  public final LinearLayout menuRateThisApp;

  @NonNull
  public final LinearLayout menuRiskDisclaimer;

  @NonNull
  public final LinearLayout menuSupport;

  @NonNull
  public final LinearLayout menuTimezoneSetting;

  @NonNull
  public final LinearLayout menuTopBroker;

  @NonNull
  public final LinearLayout userManualSetting;

  /**
   * Stores the references that bind found and checks nothing itself, so every argument must
   * already be non-null.
   */
  private DrawerLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout menuAbout,
      @NonNull LinearLayout menuHistory, @NonNull LinearLayout menuHome,
      @NonNull LinearLayout menuMoreSignal, @NonNull LinearLayout menuNewSignal,
      @NonNull LinearLayout menuNotificationSetting, @NonNull LinearLayout menuPrivacyPolicy,
      @NonNull LinearLayout menuRateThisApp, @NonNull LinearLayout menuRiskDisclaimer,
      @NonNull LinearLayout menuSupport, @NonNull LinearLayout menuTimezoneSetting,
      @NonNull LinearLayout menuTopBroker, @NonNull LinearLayout userManualSetting) {
    this.rootView = rootView;
    this.menuAbout = menuAbout;
    this.menuHistory = menuHistory;
    this.menuHome = menuHome;
    this.menuMoreSignal = menuMoreSignal;
    this.menuNewSignal = menuNewSignal;
    this.menuNotificationSetting = menuNotificationSetting;
    this.menuPrivacyPolicy = menuPrivacyPolicy;
    this.menuRateThisApp = menuRateThisApp;
    this.menuRiskDisclaimer = menuRiskDisclaimer;
    this.menuSupport = menuSupport;
    this.menuTimezoneSetting = menuTimezoneSetting;
    this.menuTopBroker = menuTopBroker;
    this.userManualSetting = userManualSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below. Passing parent still lets
    // the inflater build layout params for the root that suit that parent.
    View root = inflater.inflate(R.layout.drawer_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run on the new root whether or not it was attached.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these IDs, including one inflated by other code, and
   * returns a new holder on each call.
   */
  @NonNull
  public static DrawerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so after a break id names exactly the view that was not
    // found. When several views are missing, the one earliest in this order is reported.
    missingId: {
      id = R.id.menu_about;
      LinearLayout menuAbout = ViewBindings.findChildViewById(rootView, id);
      if (menuAbout == null) {
        break missingId;
      }

      id = R.id.menu_history;
      LinearLayout menuHistory = ViewBindings.findChildViewById(rootView, id);
      if (menuHistory == null) {
        break missingId;
      }

      id = R.id.menu_home;
      LinearLayout menuHome = ViewBindings.findChildViewById(rootView, id);
      if (menuHome == null) {
        break missingId;
      }

      id = R.id.menu_more_signal;
      LinearLayout menuMoreSignal = ViewBindings.findChildViewById(rootView, id);
      if (menuMoreSignal == null) {
        break missingId;
      }

      id = R.id.menu_new_signal;
      LinearLayout menuNewSignal = ViewBindings.findChildViewById(rootView, id);
      if (menuNewSignal == null) {
        break missingId;
      }

      id = R.id.menu_notification_setting;
      LinearLayout menuNotificationSetting = ViewBindings.findChildViewById(rootView, id);
      if (menuNotificationSetting == null) {
        break missingId;
      }

      id = R.id.menu_privacy_policy;
      LinearLayout menuPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (menuPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.menu_rate_this_app;
      LinearLayout menuRateThisApp = ViewBindings.findChildViewById(rootView, id);
      if (menuRateThisApp == null) {
        break missingId;
      }

      id = R.id.menu_risk_disclaimer;
      LinearLayout menuRiskDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (menuRiskDisclaimer == null) {
        break missingId;
      }

      id = R.id.menu_support;
      LinearLayout menuSupport = ViewBindings.findChildViewById(rootView, id);
      if (menuSupport == null) {
        break missingId;
      }

      id = R.id.menu_timezone_setting;
      LinearLayout menuTimezoneSetting = ViewBindings.findChildViewById(rootView, id);
      if (menuTimezoneSetting == null) {
        break missingId;
      }

      id = R.id.menu_top_broker;
      LinearLayout menuTopBroker = ViewBindings.findChildViewById(rootView, id);
      if (menuTopBroker == null) {
        break missingId;
      }

      id = R.id.user_manual_setting;
      LinearLayout userManualSetting = ViewBindings.findChildViewById(rootView, id);
      if (userManualSetting == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws a ClassCastException if
      // the root passed in is not a RelativeLayout.
      return new DrawerLayoutBinding((RelativeLayout) rootView, menuAbout, menuHistory, menuHome,
          menuMoreSignal, menuNewSignal, menuNotificationSetting, menuPrivacyPolicy,
          menuRateThisApp, menuRiskDisclaimer, menuSupport, menuTimezoneSetting, menuTopBroker,
          userManualSetting);
    }
    // For example, if menu_home is absent, id still holds R.id.menu_home here and the message ends
    // with that resource's full name, in the form package:id/menu_home.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
