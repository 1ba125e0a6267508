/*
 * Abstract binding base that exposes an AppCompatImageView and a RecyclerView, both fixed in the
 * constructor; the 0 passed up means there are no observed fields.
 */
package com.zendetor.gui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageRecyclerBinding2 extends ViewDataBinding {

  public final AppCompatImageView imageView;
  public final RecyclerView recyclerView;

  public ImageRecyclerBinding2(Object paramObject, View paramView, AppCompatImageView paramAppCompatImageView, RecyclerView paramRecyclerView) {
    super(paramObject, paramView, 0);
    this.imageView = paramAppCompatImageView;
    this.recyclerView = paramRecyclerView;
  }
}
