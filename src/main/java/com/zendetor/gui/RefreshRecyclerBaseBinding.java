/*
 * Abstract data-binding holder that exposes a RecyclerView and a SmartRefreshLayout as final
 * fields set by the constructor. It passes a local field count of 0, so it observes no fields.
 */
package com.zendetor.gui;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshRecyclerBaseBinding extends ViewDataBinding {
  public final RecyclerView listView;

  public final SmartRefreshLayout refreshLayout;

  public RefreshRecyclerBaseBinding(Object _bindingComponent, View _root,
      RecyclerView listView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, 0);
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }
}
