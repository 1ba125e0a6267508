package com.zendetor.gui;

import com.zendetor.gui.ui.wallet.fragment.WalletActivityFragment;

/**
 * Keeps a fixed reference to one WalletActivityFragment for later use.
 */
public final class WalletFragmentHolder {
   public final WalletActivityFragment fragment;

   public WalletFragmentHolder(WalletActivityFragment fragment) {
      this.fragment = fragment;
   }
}
