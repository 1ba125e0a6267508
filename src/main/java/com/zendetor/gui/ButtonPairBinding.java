/*
 * Abstract data binding base that holds a layout's cancel and install buttons; a concrete subclass
 * finds both views in the inflated layout and passes them in.
 */
package com.zendetor.gui;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonPairBinding extends ViewDataBinding {
    public final AppCompatButton cancelButton;
    public final AppCompatButton installButton;

    public ButtonPairBinding(Object obj, View view, AppCompatButton btCancel, AppCompatButton btInstall) {
        super(obj, view, 0);
        this.cancelButton = btCancel;
        this.installButton = btInstall;
    }
}
