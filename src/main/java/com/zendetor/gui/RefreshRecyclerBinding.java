/*
 * Holds a pull-to-refresh layout and the list it wraps, fixed at construction. Unlike
 * RefreshListBinding it has no empty-state layout.
 */
package com.zendetor.gui;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshRecyclerBinding extends ViewDataBinding {
   public final RecyclerView recyclerView;
   public final SmartRefreshLayout refreshLayout;

   public RefreshRecyclerBinding(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
      // The 0 means nothing is observed, so changes must be pushed by code that holds this
      // binding.
      super(bindingComponent, root, 0);
      this.recyclerView = recyclerView;
      this.refreshLayout = refreshLayout;
   }
}
