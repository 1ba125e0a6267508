/*
 * Base binding with no view fields and no observed fields, only the root.
 */
package com.zendetor.gui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WalletTitleBindingBase extends ViewDataBinding {

    public WalletTitleBindingBase(Object obj, View view) {
        super(obj, view, 0);
    }
}
