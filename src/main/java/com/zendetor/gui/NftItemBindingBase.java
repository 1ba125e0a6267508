/*
 * Abstract binding base for the NFT item layout, passing 0 observed local fields.
 */
package com.zendetor.gui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class NftItemBindingBase extends ViewDataBinding {
    public NftItemBindingBase(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
