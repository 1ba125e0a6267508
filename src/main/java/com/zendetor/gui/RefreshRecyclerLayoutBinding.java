/*
 * Abstract data-binding holder that exposes a nested TitledItemBindingBase named noRecordView, a
 * RecyclerView and a SmartRefreshLayout as final fields set by the constructor.
 */
package com.zendetor.gui;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshRecyclerLayoutBinding extends ViewDataBinding {
  public final TitledItemBindingBase noRecordView;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public RefreshRecyclerLayoutBinding(Object _bindingComponent, View _root,
      TitledItemBindingBase noRecordView, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    // One local field slot is reserved, the same number as the nested bindings this holder
    // carries.
    super(_bindingComponent, _root, 1);
    this.noRecordView = noRecordView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
