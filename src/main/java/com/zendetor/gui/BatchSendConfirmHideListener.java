package com.zendetor.gui;

import android.view.View;

import com.zendetor.gui.ui.batch_operate.confirm.BatchSendConfirmActivity;

public final class BatchSendConfirmHideListener implements ActionListener {

    public final BatchSendConfirmActivity activity;

    public BatchSendConfirmHideListener(BatchSendConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        // INVISIBLE, not GONE, keeps the subtitle's space in the layout. The binding must be a
        // WalletSelectBaseBinding, or the cast throws.
        final WalletSelectBaseBinding binding = (WalletSelectBaseBinding) activity.getBinding();
        ((View) binding.tvClickToAdd).setVisibility(View.INVISIBLE);
    }
}
