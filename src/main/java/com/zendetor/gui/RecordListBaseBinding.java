/*
 * Abstract binding for a refreshable list layout; it stores the SmartRefreshLayout, the
 * RecyclerView and an included no-record binding that a subclass such as RecordListBinding maps
 * and passes in.
 */
package com.zendetor.gui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RecordListBaseBinding extends ViewDataBinding {
  @NonNull
  public final TitledItemBindingBase noRecordBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  public RecordListBaseBinding(Object _bindingComponent, View _root,
      TitledItemBindingBase noRecordBinding, RecyclerView recyclerView,
      SmartRefreshLayout smartRefresh) {
    // One observed-field slot; RecordListBinding uses slot 0 for the included no-record binding.
    super(_bindingComponent, _root, 1);
    this.noRecordBinding = noRecordBinding;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }
}
