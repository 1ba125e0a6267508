/*
 * Abstract data-binding holder for a layout with a nested header binding, a back icon and a
 * RecyclerView list, exposing those three as final fields that concrete subclasses fill through
 * the constructor.
 */
package com.zendetor.gui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageRecyclerBinding extends ViewDataBinding {
  public final BaseTextBinding headerBinding;

  public final AppCompatImageView backIcon;

  public final RecyclerView itemList;

  public ImageRecyclerBinding(Object _bindingComponent, View _root,
      BaseTextBinding headerBinding, AppCompatImageView backIcon, RecyclerView itemList) {
    // The 1 is the local field count handed to ViewDataBinding, so one slot is reserved for
    // observed changes.
    super(_bindingComponent, _root, 1);
    this.headerBinding = headerBinding;
    this.backIcon = backIcon;
    this.itemList = itemList;
  }
}
