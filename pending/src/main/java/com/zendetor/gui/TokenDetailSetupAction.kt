/*
 * Completion handler that, unless the job was cancelled, starts rate loading and builds the
 * token-detail tabs: four transaction-filter pages in one new adapter set on o, a CommonNavigator
 * on k titled from the same params list, then the fragment's observers and toolbar.
 */
package com.zendetor.gui

import androidx.lifecycle.viewModelScope
import com.zendetor.api.infrastructure.db.table.TransStatus
import com.zendetor.base.isEvmNativeAddress
import com.zendetor.gui.ui.token_detail.WalletTokenTransFilterEvmFragment
import com.zendetor.gui.ui.token_detail.evm.WalletTokenDetailEvmFragment
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import android.view.View

/**
 * Runs the full setup once the fetch job completes, unless it was cancelled.
 */
class TokenDetailSetupAction(private val fragment: WalletTokenDetailEvmFragment) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Cancellation returns before any setup, so neither rate loading nor the tabs are created.
        if (it is kotlinx.coroutines.CancellationException) return
        val viewModel = fragment.viewModelLazy.value
        val tokenAddress = fragment.tokenAddress
        // Rate loading runs on its own coroutine in the view model's scope, so the tab setup below
        // does not wait for it.
        viewModel.viewModelScope.launch { TokenRatesLoader(tokenAddress, viewModel).run() }
        fragment.binding.run {
            // Each call creates a new adapter and stores it in unusedBinding; the !! below holds
            // because it was just assigned.
            fragment.unusedBinding = FragmentTabPagerAdapter(fragment.childFragmentManager)
            fragment.unusedBinding!!.run {
                // paramsLazy.value needs at least four entries: index i titles the i-th page, in
                // the order ALL, OUT, IN, FAILED.
                addFragment(
                    WalletTokenTransFilterEvmFragment.newInstance(
                        fragment.tokenAddress, TransStatus.ALL), fragment.paramsLazy.value[0]
                )
                addFragment(
                    WalletTokenTransFilterEvmFragment.newInstance(
                        fragment.tokenAddress, TransStatus.OUT), fragment.paramsLazy.value[1]
                )
                addFragment(
                    WalletTokenTransFilterEvmFragment.newInstance(
                        fragment.tokenAddress, TransStatus.IN), fragment.paramsLazy.value[2]
                )
                addFragment(
                    WalletTokenTransFilterEvmFragment.newInstance(
                        fragment.tokenAddress, TransStatus.FAILED), fragment.paramsLazy.value[3]
                )
            }
            this.o.adapter = fragment.unusedBinding
            // The fragment itself is registered, so it must implement the page-change listener
            // interface.
            this.o.addOnPageChangeListener(fragment)

            val commonNavigator = CommonNavigator(fragment.requireContext())
            commonNavigator.scrollPivotX = 0.25f
            // Titles come from the same list used for the pages, so tab order matches page order.
            commonNavigator.adapter = TabTitleAdapter(fragment.paramsLazy.value, this.o)
            this.k.navigator = commonNavigator
            ViewPagerHelper.bind(this.k, this.o)

            fragment.observeTokenDetail()
            fragment.observeBalance()
            fragment.setupToolbar()
            // For native-token addresses g is made INVISIBLE, which keeps its layout space, unlike
            // GONE.
            if (fragment.tokenAddress.isEvmNativeAddress()) {
                this.g.visibility = View.INVISIBLE
            }
        }
    }
}
