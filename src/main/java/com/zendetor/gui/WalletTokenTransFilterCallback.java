/*
 * Ties a fetch's start and finish to the refresh layout of a WalletTokenTransFilterEvmFragment:
 * start plays the refresh animation only, and finish ends the refresh.
 */
package com.zendetor.gui;

import com.zendetor.gui.data.network.FetchCallBack;
import com.zendetor.gui.ui.token_detail.WalletTokenTransFilterEvmFragment;

public final class WalletTokenTransFilterCallback implements FetchCallBack {

  public final WalletTokenTransFilterEvmFragment fragment;

  public WalletTokenTransFilterCallback(WalletTokenTransFilterEvmFragment walletTokenTransFilterEvmFragment) {
    this.fragment = walletTokenTransFilterEvmFragment;
  }

  @Override
  public final void start() {
    WalletTokenTransFilterEvmFragment walletTokenTransFilterFragment = this.fragment;
    walletTokenTransFilterFragment.getBinding().refreshLayout.autoRefreshAnimationOnly();
  }

  @Override
  public final void finish() {
    // Swallows any exception from reaching the binding or ending the refresh, so finish never
    // throws to its caller.
    try {
      WalletTokenTransFilterEvmFragment walletTokenTransFilterFragment = this.fragment;
      walletTokenTransFilterFragment.getBinding().refreshLayout.finishRefresh();
    } catch (Exception unused) {
    }
  }
}
