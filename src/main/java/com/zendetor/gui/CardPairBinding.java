/*
 * Abstract binding base that holds two MaterialCardView references, set once in the constructor;
 * the 0 passed up tells ViewDataBinding there are no observed fields.
 */
package com.zendetor.gui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardPairBinding
  extends ViewDataBinding
{
  public final MaterialCardView cardFirst;
  public final MaterialCardView cardSecond;

  public CardPairBinding(Object paramObject, View paramView, MaterialCardView paramMaterialCardView1, MaterialCardView paramMaterialCardView2)
  {
    super(paramObject, paramView, 0);
    this.cardFirst = paramMaterialCardView1;
    this.cardSecond = paramMaterialCardView2;
  }
}
