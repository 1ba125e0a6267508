/*
 * Holds a fixed reference to one WalletActivityFragment for later callbacks.
 */
package com.zendetor.gui;

import com.zendetor.gui.ui.wallet.fragment.WalletActivityFragment;

public final class WalletFragmentRef {
   public final WalletActivityFragment fragment;

   public WalletFragmentRef(WalletActivityFragment fragment) {
      this.fragment = fragment;
   }
}
