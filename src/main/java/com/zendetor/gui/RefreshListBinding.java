/*
 * Holds the views of a pull-to-refresh list: the refresh layout, the list inside it, and the
 * binding of an included empty-state layout.
 */
package com.zendetor.gui;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {
   public final TitledItemBindingBase emptyBinding;
   public final RecyclerView recyclerView;
   public final SmartRefreshLayout refreshLayout;

   public RefreshListBinding(DataBindingComponent bindingComponent, View root, TitledItemBindingBase emptyBinding, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
      // One observed slot, which the implementation uses for the empty-state binding.
      super(bindingComponent, root, 1);
      this.emptyBinding = emptyBinding;
      this.recyclerView = recyclerView;
      this.refreshLayout = refreshLayout;
   }
}
