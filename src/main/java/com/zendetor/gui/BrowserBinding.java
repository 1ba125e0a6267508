/*
 * Holds the views of the in-app browser screen. A title bar has back, close, favicon, title, chain
 * name and an address identicon; the PnWebView has its progress bar. A home layout has a search
 * bar, a pull-to-refresh list of popular dapps and an included empty state. The constructor stores
 * what the generated subclass passes and tells ViewDataBinding that it watches one local field.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.card.MaterialCardView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zendetor.gui.view.BlockiesIdenticon;
import com.zendetor.gui.view.PnWebView;

public abstract class BrowserBinding extends ViewDataBinding {
  public final AppCompatImageView backButton;
  public final PnWebView browser;
  public final AppCompatButton homeButton;
  public final TextView chainName;
  public final AppCompatImageView closeButton;
  public final EmptyStateBaseBinding noRecord;
  public final BlockiesIdenticon ivAddressIcon;
  public final ImageView ivFavicon;
  public final AppCompatImageView ivIcon;
  public final LinearLayout titleGroup;
  public final CoordinatorLayout homeLayout;
  public final LinearLayout searchBar;
  public final MaterialCardView searchIcon;
  public final ProgressBar progressBar;
  public final RecyclerView rvPopularDapps;
  public final RelativeLayout noRecordLayout;
  public final RelativeLayout layoutPopularDapps;
  public final SmartRefreshLayout refreshLayout;
  public final Toolbar titleBar;
  public final TextView titleText;

  /**
   * Twenty arguments, several sharing the AppCompatImageView, RelativeLayout or TextView types,
   * are matched by position, so the subclass must keep this order. A swap of same-typed views
   * compiles but binds the wrong field.
   */
  protected BrowserBinding(Object _bindingComponent, View _root, AppCompatImageView backButton, PnWebView browser, AppCompatButton homeButton, TextView chainName, AppCompatImageView closeButton, EmptyStateBaseBinding noRecord, BlockiesIdenticon ivAddressIcon, ImageView ivFavicon, AppCompatImageView ivIcon, LinearLayout titleGroup, CoordinatorLayout homeLayout, LinearLayout searchBar, MaterialCardView searchIcon, ProgressBar progressBar, RecyclerView rvPopularDapps, RelativeLayout noRecordLayout, RelativeLayout layoutPopularDapps, SmartRefreshLayout refreshLayout, Toolbar titleBar, TextView titleText) {
    // ViewDataBinding allocates exactly this many observed-field slots, so the 1 must stay in step
    // with what the filling subclass observes.
    super(_bindingComponent, _root, 1);
    this.backButton = backButton;
    this.browser = browser;
    this.homeButton = homeButton;
    this.chainName = chainName;
    this.closeButton = closeButton;
    this.noRecord = noRecord;
    this.ivAddressIcon = ivAddressIcon;
    this.ivFavicon = ivFavicon;
    this.ivIcon = ivIcon;
    this.titleGroup = titleGroup;
    this.homeLayout = homeLayout;
    this.searchBar = searchBar;
    this.searchIcon = searchIcon;
    this.progressBar = progressBar;
    this.rvPopularDapps = rvPopularDapps;
    this.noRecordLayout = noRecordLayout;
    this.layoutPopularDapps = layoutPopularDapps;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.titleText = titleText;
  }
}
