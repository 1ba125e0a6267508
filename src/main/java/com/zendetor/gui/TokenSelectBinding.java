/*
 * Base binding that keeps a close icon, a card and a title text from a token selection layout.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class TokenSelectBinding extends ViewDataBinding {
   public final MaterialCardView cardView;
   public final AppCompatImageView closeIcon;
   public final TextView titleText;

   /**
    * Takes the close icon first, then the card, then the title, which differs from field order;
    * subclasses must pass arguments in this order.
    */
   public TokenSelectBinding(Object bindingComponent, View root, AppCompatImageView closeIcon, MaterialCardView cardView, TextView titleText) {
      super(bindingComponent, root, 0);
      this.closeIcon = closeIcon;
      this.cardView = cardView;
      this.titleText = titleText;
   }
}
