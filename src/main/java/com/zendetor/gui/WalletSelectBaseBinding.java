/*
 * Abstract data-binding holder for a layout with an address EditText, scan, address-book, close
 * and option icons, two RecyclerViews, a send card, an expandable LinearLayout, a total row with
 * its texts, title and label texts, a bottom Group and a ConstraintLayout. The constructor copies
 * each argument into the matching final field and passes a local field count of 0 to
 * ViewDataBinding, so the binding observes no fields. Concrete subclasses have to supply the views
 * in the constructor's parameter order, because the fields are assigned by position.
 */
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

public abstract class WalletSelectBaseBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group sets the visibility of every view it references together, so changing
   * layoutBottom's visibility changes all of those views at once.
   */
  public final Group layoutBottom;

  public final ConstraintLayout layoutRoot;

  public final RecyclerView didRecyclerView;

  public final EditText etAddress;

  public final AppCompatImageView ivAddressBook;

  public final AppCompatImageView ivClose;

  public final AppCompatImageView ivOpt;

  public final AppCompatImageView ivScan;

  public final LinearLayout layoutExpand;

  public final MaterialCardView mcvSend;

  public final RecyclerView rvList;

  public final RelativeLayout rlTotal;

  public final TextView tvTotalCount;

  public final TextView tvClickToAdd;

  public final TextView tvRecent;

  public final TextView tvTitle;

  public final TextView tvTotalValue;

  /**
   * The parameters must arrive in exactly this order, because neighbouring ones share a type (four
   * AppCompatImageView, two RecyclerView, five TextView) and a swapped argument would still
   * compile.
   */
  public WalletSelectBaseBinding(Object _bindingComponent, View _root,
      Group layoutBottom, ConstraintLayout layoutRoot, RecyclerView didRecyclerView, EditText etAddress,
      AppCompatImageView ivAddressBook, AppCompatImageView ivClose, AppCompatImageView ivOpt,
      AppCompatImageView ivScan, LinearLayout layoutExpand, MaterialCardView mcvSend,
      RecyclerView rvList, RelativeLayout rlTotal, TextView tvTotalCount, TextView tvClickToAdd,
      TextView tvRecent, TextView tvTitle, TextView tvTotalValue) {
    super(_bindingComponent, _root, 0);
    this.layoutBottom = layoutBottom;
    this.layoutRoot = layoutRoot;
    this.didRecyclerView = didRecyclerView;
    this.etAddress = etAddress;
    this.ivAddressBook = ivAddressBook;
    this.ivClose = ivClose;
    this.ivOpt = ivOpt;
    this.ivScan = ivScan;
    this.layoutExpand = layoutExpand;
    this.mcvSend = mcvSend;
    this.rvList = rvList;
    this.rlTotal = rlTotal;
    this.tvTotalCount = tvTotalCount;
    this.tvClickToAdd = tvClickToAdd;
    this.tvRecent = tvRecent;
    this.tvTitle = tvTitle;
    this.tvTotalValue = tvTotalValue;
  }
}
