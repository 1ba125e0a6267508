/*
 * Abstract data binding base that exposes a layout's cancel button, deploy button and close image
 * as final fields, each set once by the constructor from views a subclass resolves; the zero
 * passed up means no observable fields are tracked.
 */
package com.zendetor.gui;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class AaDeployBindingBase extends ViewDataBinding {
    public final AppCompatButton btCancel;
    public final AppCompatButton btDeploy;
    public final AppCompatImageView ivClose;

    public AaDeployBindingBase(Object obj, View view, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, AppCompatImageView appCompatImageView) {
        super(obj, view, 0);
        this.btCancel = appCompatButton;
        this.btDeploy = appCompatButton2;
        this.ivClose = appCompatImageView;
    }
}
