/*
 * Abstract data binding base for a dialog layout that keeps five views, two cards, two text views
 * and an image, handed in by a subclass constructor in the order a to e.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;

public abstract class NormalDialogBinding extends ViewDataBinding {
  public final MaterialCardView a;
  public final MaterialCardView b;
  public final TextView c;
  public final AppCompatImageView d;
  public final TextView e;

  protected NormalDialogBinding(Object _bindingComponent, View _root, MaterialCardView a, MaterialCardView b, TextView c, AppCompatImageView d, TextView e) {
    // Local field count 0, so the binding watches no observable fields and nothing here triggers a
    // rebind.
    super(_bindingComponent, _root, 0);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
  }
}
