/*
 * Binds the signal details layout into one object with a public field per view. The layout has a
 * RelativeLayout root holding an ad banner view, back, flag and up-or-down images, a toolbar and
 * fifteen text views. Callers get the binding from either inflate overload or by calling bind on
 * an existing view, and inflate always ends in bind. bind runs twenty id lookups in a fixed order
 * and builds the binding only when every one succeeds. Otherwise it throws a NullPointerException
 * naming the first id it could not find, so a layout change that drops or renames a view fails
 * here rather than later.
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
import com.tapdaq.sdk.TMBannerAdView;

public final class ActivitySignalDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * In the main layout banner_container is a FrameLayout, but here the same id must resolve to
   * this ad banner view type.
   */
  @NonNull
  public final TMBannerAdView bannerContainer;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageFlag;

  @NonNull
  public final ImageView imageUpOrDown;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final TextView textComment;

  @NonNull
  public final TextView textCurrencyDetails;

  @NonNull
  public final TextView textLastUpdate;

  @NonNull
  public final TextView textOpenPrice;

  @NonNull
  public final TextView textOpeningTime;

  @NonNull
  public final TextView textPosition;

  @NonNull
  public final TextView textProfitOrLoss;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textStopLoss;

  /**
   * The three take-profit fields map in order to the ids text_take_profit_1, text_take_profit_2
   * and text_take_profit_3.
   */
  @NonNull
  public final TextView textTakeProfit1;

  @NonNull
  public final TextView textTakeProfit2;

  @NonNull
  public final TextView textTakeProfit3;

  @NonNull
  public final TextView textTimeFrame;

  @NonNull
  public final TextView textTradeProbability;

  @NonNull
  public final TextView textTradeResult;

  private ActivitySignalDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TMBannerAdView bannerContainer, @NonNull ImageView imageBack,
      @NonNull ImageView imageFlag, @NonNull ImageView imageUpOrDown,
      @NonNull RelativeLayout layoutToolbar, @NonNull TextView textComment,
      @NonNull TextView textCurrencyDetails, @NonNull TextView textLastUpdate,
      @NonNull TextView textOpenPrice, @NonNull TextView textOpeningTime,
      @NonNull TextView textPosition, @NonNull TextView textProfitOrLoss,
      @NonNull TextView textStatus, @NonNull TextView textStopLoss,
      @NonNull TextView textTakeProfit1, @NonNull TextView textTakeProfit2,
      @NonNull TextView textTakeProfit3, @NonNull TextView textTimeFrame,
      @NonNull TextView textTradeProbability, @NonNull TextView textTradeResult) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.imageBack = imageBack;
    this.imageFlag = imageFlag;
    this.imageUpOrDown = imageUpOrDown;
    this.layoutToolbar = layoutToolbar;
    this.textComment = textComment;
    this.textCurrencyDetails = textCurrencyDetails;
    this.textLastUpdate = textLastUpdate;
    this.textOpenPrice = textOpenPrice;
    this.textOpeningTime = textOpeningTime;
    this.textPosition = textPosition;
    this.textProfitOrLoss = textProfitOrLoss;
    this.textStatus = textStatus;
    this.textStopLoss = textStopLoss;
    this.textTakeProfit1 = textTakeProfit1;
    this.textTakeProfit2 = textTakeProfit2;
    this.textTakeProfit3 = textTakeProfit3;
    this.textTimeFrame = textTimeFrame;
    this.textTradeProbability = textTradeProbability;
    this.textTradeResult = textTradeResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a detached inflate, so the caller is responsible for putting getRoot() into its
    // hierarchy, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation time; attachToParent true with a null
    // parent fails at addView below.
    View root = inflater.inflate(R.layout.activity_signal_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignalDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in alphabetical order of id name, and the first null result ends the block with
    // id still pointing at it; for example, if both text_status and text_stop_loss are absent,
    // text_status is checked first and is the one reported.
    missingId: {
      id = R.id.banner_container;
      // The lookup result is cast to TMBannerAdView on assignment, so a view with this id but of a
      // different type throws ClassCastException instead of being reported as missing.
      TMBannerAdView bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.image_flag;
      ImageView imageFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageFlag == null) {
        break missingId;
      }

      id = R.id.image_up_or_down;
      ImageView imageUpOrDown = ViewBindings.findChildViewById(rootView, id);
      if (imageUpOrDown == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.text_comment;
      TextView textComment = ViewBindings.findChildViewById(rootView, id);
      if (textComment == null) {
        break missingId;
      }

      id = R.id.text_currency_details;
      TextView textCurrencyDetails = ViewBindings.findChildViewById(rootView, id);
      if (textCurrencyDetails == null) {
        break missingId;
      }

      id = R.id.text_last_update;
      TextView textLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (textLastUpdate == null) {
        break missingId;
      }

      id = R.id.text_open_price;
      TextView textOpenPrice = ViewBindings.findChildViewById(rootView, id);
      if (textOpenPrice == null) {
        break missingId;
      }

      id = R.id.text_opening_time;
      TextView textOpeningTime = ViewBindings.findChildViewById(rootView, id);
      if (textOpeningTime == null) {
        break missingId;
      }

      id = R.id.text_position;
      TextView textPosition = ViewBindings.findChildViewById(rootView, id);
      if (textPosition == null) {
        break missingId;
      }

      id = R.id.text_profit_or_loss;
      TextView textProfitOrLoss = ViewBindings.findChildViewById(rootView, id);
      if (textProfitOrLoss == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.text_stop_loss;
      TextView textStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (textStopLoss == null) {
        break missingId;
      }

      id = R.id.text_take_profit_1;
      TextView textTakeProfit1 = ViewBindings.findChildViewById(rootView, id);
      if (textTakeProfit1 == null) {
        break missingId;
      }

      id = R.id.text_take_profit_2;
      TextView textTakeProfit2 = ViewBindings.findChildViewById(rootView, id);
      if (textTakeProfit2 == null) {
        break missingId;
      }

      id = R.id.text_take_profit_3;
      TextView textTakeProfit3 = ViewBindings.findChildViewById(rootView, id);
      if (textTakeProfit3 == null) {
        break missingId;
      }

      id = R.id.text_time_frame;
      TextView textTimeFrame = ViewBindings.findChildViewById(rootView, id);
      if (textTimeFrame == null) {
        break missingId;
      }

      id = R.id.text_trade_probability;
      TextView textTradeProbability = ViewBindings.findChildViewById(rootView, id);
      if (textTradeProbability == null) {
        break missingId;
      }

      id = R.id.text_trade_result;
      TextView textTradeResult = ViewBindings.findChildViewById(rootView, id);
      if (textTradeResult == null) {
        break missingId;
      }

      // This is reached only when all twenty lookups succeeded, and the root cast additionally
      // requires a RelativeLayout root.
      return new ActivitySignalDetailsBinding((RelativeLayout) rootView, bannerContainer, imageBack,
          imageFlag, imageUpOrDown, layoutToolbar, textComment, textCurrencyDetails, textLastUpdate,
          textOpenPrice, textOpeningTime, textPosition, textProfitOrLoss, textStatus, textStopLoss,
          textTakeProfit1, textTakeProfit2, textTakeProfit3, textTimeFrame, textTradeProbability,
          textTradeResult);
    }
    // getResourceName maps the failed numeric id to a package:id/name string, which the exception
    // message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
