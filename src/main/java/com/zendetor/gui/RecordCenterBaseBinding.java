/*
 * Abstract binding for a layout with a back image, a list, a container and an included empty-state
 * layout; a subclass passes in all of these views.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecordCenterBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final EmptyStateBaseBinding noRecordCenterBinding;

  @NonNull
  public final RecyclerView recyclerView;

  public RecordCenterBaseBinding(Object _bindingComponent, View _root,
      EmptyStateBaseBinding noRecordCenterBinding, AppCompatImageView ivBack,
      RecyclerView recyclerView, FrameLayout container) {
    // The 1 reserves one observed local-field slot for a subclass to use.
    super(_bindingComponent, _root, 1);
    this.container = container;
    this.ivBack = ivBack;
    this.noRecordCenterBinding = noRecordCenterBinding;
    this.recyclerView = recyclerView;
  }
}
