/*
 * Base binding that keeps a sheet's close button, send card, recycler list and scroll view in
 * final fields set once by the subclass constructor.
 */
package com.zendetor.gui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public abstract class RecyclerSheetBinding extends ViewDataBinding {
   public final AppCompatImageView closeButton;
   public final RecyclerView recyclerView;
   public final MaterialCardView sendCard;
   public final NestedScrollView scrollView;

   /**
    * Takes the send card before the recycler view and the scroll view last, so a subclass must
    * pass them in that order, as ChainRecyclerSheetBinding does with slots 5, 4 and 3.
    */
   public RecyclerSheetBinding(Object bindingComponent, View root, AppCompatImageView closeButton, MaterialCardView sendCard, RecyclerView recyclerView, NestedScrollView scrollView) {
      super(bindingComponent, root, 0);
      this.closeButton = closeButton;
      this.sendCard = sendCard;
      this.recyclerView = recyclerView;
      this.scrollView = scrollView;
   }
}
