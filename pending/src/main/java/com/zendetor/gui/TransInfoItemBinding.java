/*
 * Holds the views of one transaction row: a status icon, a card, a container and the amount text.
 * It also keeps the TransInfo record the row shows, which an implementation receives through
 * setTransInfo.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zendetor.api.infrastructure.db.table.TransInfo;

public abstract class TransInfoItemBinding extends ViewDataBinding {
   public final AppCompatImageView statusIcon;
   public final MaterialCardView cardView;
   public final RelativeLayout container;
   public final TextView amountText;
   /**
    * Not final, so implementations can replace it each time the row is rebound.
    */
   public TransInfo transInfo;

   public TransInfoItemBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView statusIcon, MaterialCardView cardView, RelativeLayout container, TextView amountText) {
      // The 0 means this binding observes no local fields for changes.
      super(bindingComponent, root, 0);
      this.statusIcon = statusIcon;
      this.cardView = cardView;
      this.container = container;
      this.amountText = amountText;
   }

   public abstract void setTransInfo(TransInfo transInfo);
}
