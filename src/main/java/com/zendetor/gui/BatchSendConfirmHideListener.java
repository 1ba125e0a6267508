/*
 * Action callback that, when fired, hides the activity binding's tvClickToAdd. It holds a
 * reference to the activity for as long as the listener lives.
 */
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
        // INVISIBLE, not GONE, keeps the subtitle's space in the layout.
        final WalletSelectBaseBinding binding = activity.getBinding();
        // The binding is fetched on each call rather than in the constructor, so the activity must
        // have one by the time onAction runs.
        binding.tvClickToAdd.setVisibility(View.INVISIBLE);
    }
}
