/*
 * Abstract binding for a wallet setting layout that holds a switch, an icon and a wallet list, all
 * passed in and fixed at construction.
 */
package com.zendetor.gui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zendetor.gui.view.PnSwitch;

public abstract class WalletSettingBindingBase extends ViewDataBinding {
    public final PnSwitch switchView;

    public final AppCompatImageView iconView;

    public final RecyclerView walletList;

    public WalletSettingBindingBase(Object obj, View view, PnSwitch switchView, AppCompatImageView iconView, RecyclerView walletList) {
        // Zero is the number of observable fields this binding tracks.
        super(obj, view, 0);
        this.switchView = switchView;
        this.iconView = iconView;
        this.walletList = walletList;
    }
}
