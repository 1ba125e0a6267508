/*
 * Holds the inflated views of the chain picker sheet as public final fields, so callers reach them
 * without findViewById. The constructor only copies each view argument into its field. It wires no
 * listeners and observes nothing, so the sheet attaches its own click and switch handlers.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zendetor.gui.view.PnSwitch;

/**
 * Views of the chain picker sheet (pn_fragment_chain_change), named as ChainChangeBottomSheet uses
 * them.
 */
public abstract class ChainChangeBinding extends ViewDataBinding {
    public final AppCompatImageView close;
    public final PnSwitch networkSwitch;
    public final RecyclerView chainRecycler;
    public final RelativeLayout rl4337Mode;
    public final RelativeLayout testNetworkView;
    public final NestedScrollView recyclerContainer;

    protected ChainChangeBinding(Object obj, View view, AppCompatImageView close, PnSwitch networkSwitch,
            RecyclerView chainRecycler, RelativeLayout rl4337Mode, RelativeLayout testNetworkView,
            NestedScrollView recyclerContainer) {
        // Zero observed local fields: the layout has no observable variable or include for the
        // base class to track.
        super(obj, view, 0);
        this.close = close;
        this.networkSwitch = networkSwitch;
        this.chainRecycler = chainRecycler;
        this.rl4337Mode = rl4337Mode;
        this.testNetworkView = testNetworkView;
        this.recyclerContainer = recyclerContainer;
    }
}
