/*
 * Result handler for a chain switch from SwapActivity. On success it asks the activity to switch
 * to the captured ChainInfo; on failure it shows the pn_failed error toast.
 */
package com.zendetor.gui;

import com.zendetor.base.model.ResultCallback;
import com.zendetor.gui.ui.swap.SwapActivity;
import com.zendetor.gui.utils.ToastyUtil;

import network.particle.chains.ChainInfo;

public final class SwapResultCallback implements ResultCallback {
    public final SwapActivity activity;
    public final ChainInfo info;

    public SwapResultCallback(SwapActivity activity2, ChainInfo info2) {
        this.activity = activity2;
        this.info = info2;
    }

    public final void success() {
        this.activity.switchChain(this.info);
    }

    public final void failure() {
        ToastyUtil.INSTANCE.showError(R.string.pn_failed);
    }
}
