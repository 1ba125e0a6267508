/*
 * Holds the typed views of a search screen: a close button, a search field, a clear icon, a result
 * list and the binding of an included layout. A subclass locates these views and passes them in
 * once, and they stay fixed after that.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchLayoutBinding extends ViewDataBinding {
   public final ImageView closeButton;
   public final AppCompatEditText searchEditText;
   public final ImageView clearIcon;
   public final EmptyStateBaseBinding powerByBinding;
   public final RecyclerView recyclerView;

   public SearchLayoutBinding(DataBindingComponent bindingComponent, View root, ImageView closeButton, AppCompatEditText searchEditText, ImageView clearIcon, EmptyStateBaseBinding powerByBinding, RecyclerView recyclerView) {
      // The 1 reserves one observed local field slot, which the implementation uses for the
      // included powerByBinding.
      super(bindingComponent, root, 1);
      this.closeButton = closeButton;
      this.searchEditText = searchEditText;
      this.clearIcon = clearIcon;
      this.powerByBinding = powerByBinding;
      this.recyclerView = recyclerView;
   }
}
