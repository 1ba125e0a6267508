/*
 * Exposes a wallet connection panel's views as public final fields set once by the constructor.
 * These are the QR and wallet tabs, the QR card and image, a loading animation, and a ViewPager
 * with previous and next buttons and a page indicator. No data variable is declared and no local
 * field is tracked.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class WalletConnectTabBinding extends ViewDataBinding {
  public final MaterialCardView qrTab;
  public final AppCompatImageView close;
  public final MaterialCardView walletTab;
  public final FrameLayout rootLayout;
  public final ShapeableImageView previousButton;
  public final ShapeableImageView nextButton;
  public final ImageView qrCodeImage;
  public final LinearLayout qrContainer;
  public final LottieAnimationView loadingView;
  public final MaterialCardView qrCard;
  public final RelativeLayout pageIndicator;
  public final ViewPager viewPager;

  /**
   * Arguments bind by position. qrTab, walletTab and qrCard are all MaterialCardView, and
   * previousButton and nextButton are both ShapeableImageView. Swapping any of these at the call
   * site still compiles but crosses the views.
   */
  protected WalletConnectTabBinding(Object _bindingComponent, View _root, MaterialCardView qrTab, AppCompatImageView close, MaterialCardView walletTab, FrameLayout rootLayout, ShapeableImageView previousButton, ShapeableImageView nextButton, ImageView qrCodeImage, LinearLayout qrContainer, LottieAnimationView loadingView, MaterialCardView qrCard, RelativeLayout pageIndicator, ViewPager viewPager) {
    super(_bindingComponent, _root, 0);
    this.qrTab = qrTab;
    this.close = close;
    this.walletTab = walletTab;
    this.rootLayout = rootLayout;
    this.previousButton = previousButton;
    this.nextButton = nextButton;
    this.qrCodeImage = qrCodeImage;
    this.qrContainer = qrContainer;
    this.loadingView = loadingView;
    this.qrCard = qrCard;
    this.pageIndicator = pageIndicator;
    this.viewPager = viewPager;
  }
}
