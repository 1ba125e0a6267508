/*
 * Abstract base for the balance skeleton binding; it passes zero observable local fields to
 * ViewDataBinding.
 */
package com.zendetor.gui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BalanceSkeletonBindingBase extends ViewDataBinding {
    public BalanceSkeletonBindingBase(Object obj, View view) {
        super(obj, view, 0);
    }
}
