package com.zendetor.gui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of the wallet selection layout. It stores references only and observes no child
 * bindings.
 */
public abstract class WalletSelectBaseBinding extends ViewDataBinding {
  public final Group emptyGroup;

  public final ConstraintLayout contentLayout;

  public final RecyclerView walletList;

  public final EditText searchInput;

  public final AppCompatImageView closeIcon;

  public final AppCompatImageView filterIcon;

  public final AppCompatImageView sortIcon;

  public final AppCompatImageView addIcon;

  public final LinearLayout headerLayout;

  public final MaterialCardView cardContainer;

  public final RecyclerView tokenList;

  public final RelativeLayout footerLayout;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView countView;

  public final TextView emptyView;

  public final TextView actionView;

  /**
   * Argument order must match the subclass's casts. Many arguments share a type, such as the
   * image, text and recycler views, so a reordering compiles and silently swaps views.
   */
  public WalletSelectBaseBinding(Object _bindingComponent, View _root,
      Group emptyGroup, ConstraintLayout contentLayout, RecyclerView walletList, EditText searchInput,
      AppCompatImageView closeIcon, AppCompatImageView filterIcon, AppCompatImageView sortIcon,
      AppCompatImageView addIcon, LinearLayout headerLayout, MaterialCardView cardContainer,
      RecyclerView tokenList, RelativeLayout footerLayout, TextView titleView, TextView subtitleView,
      TextView countView, TextView emptyView, TextView actionView) {
    super(_bindingComponent, _root, 0);
    this.emptyGroup = emptyGroup;
    this.contentLayout = contentLayout;
    this.walletList = walletList;
    this.searchInput = searchInput;
    this.closeIcon = closeIcon;
    this.filterIcon = filterIcon;
    this.sortIcon = sortIcon;
    this.addIcon = addIcon;
    this.headerLayout = headerLayout;
    this.cardContainer = cardContainer;
    this.tokenList = tokenList;
    this.footerLayout = footerLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.countView = countView;
    this.emptyView = emptyView;
    this.actionView = actionView;
  }
}
