/*
 * On an item click, runs HideTokenSuspendLambda for the fragment inside the fragment's
 * lifecycleScope, so the work is cancelled along with that lifecycle.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.zendetor.gui.ui.token_detail.evm.WalletTokenDetailEvmFragment
import kotlinx.coroutines.launch

class TokenDetailRefresher(private val fragment: WalletTokenDetailEvmFragment) : ItemClickListener {
  override fun onItemClick() {
    fragment.lifecycleScope.launch {
      HideTokenSuspendLambda(fragment)()
    }
  }
}
