/*
 * Holds the views of a refreshable list: an included no-record binding, the RecyclerView and the
 * SmartRefreshLayout wrapping it.
 */
package com.zendetor.gui;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBindingBase extends ViewDataBinding {
    public final TitledItemBindingBase noRecordView;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    public RefreshListBindingBase(Object obj, View view, TitledItemBindingBase titledItemBindingBase, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
        // The 1 reserves one observed field slot, which the subclass fills with noRecordView as
        // field 0.
        super(obj, view, 1);
        this.noRecordView = titledItemBindingBase;
        this.recyclerView = recyclerView;
        this.refreshLayout = smartRefreshLayout;
    }
}
