/*
 * Holds a chain toolbar's back button, its two chain marks and the rlChainEvm and rlChainSol cards
 * as public final fields set once by the constructor, with no data variables.
 */
package com.zendetor.gui;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;

public abstract class ToolbarChainBindingBase extends ViewDataBinding {
  public final AppCompatImageView backButton;
  public final AppCompatImageView firstChainMark;
  public final AppCompatImageView secondChainMark;
  public final MaterialCardView rlChainEvm;
  public final MaterialCardView rlChainSol;

  /**
   * firstChainMark and secondChainMark share a type, as do the two chain cards, so swapped
   * arguments compile but cross the views.
   */
  protected ToolbarChainBindingBase(Object _bindingComponent, View _root, AppCompatImageView backButton, AppCompatImageView firstChainMark, AppCompatImageView secondChainMark, MaterialCardView rlChainEvm, MaterialCardView rlChainSol) {
    super(_bindingComponent, _root, 0);
    this.backButton = backButton;
    this.firstChainMark = firstChainMark;
    this.secondChainMark = secondChainMark;
    this.rlChainEvm = rlChainEvm;
    this.rlChainSol = rlChainSol;
  }
}
