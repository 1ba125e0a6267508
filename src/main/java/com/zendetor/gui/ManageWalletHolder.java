/*
 * Holds a reference to one manage-wallet activity in a single final field.
 */
package com.zendetor.gui;

import com.zendetor.gui.ui.setting.manage_wallet.ManageWalletActivity;

public final class ManageWalletHolder {
    public final ManageWalletActivity activity;

    public ManageWalletHolder(ManageWalletActivity activity) {
        this.activity = activity;
    }
}
