/*
 * A dialog that offers two ways to connect a wallet over WalletConnect: a QR tab and a tab with a
 * pager of wallet apps. initView() finds the EVM adapter named "WalletConnect", starts connect()
 * with a TabConnectCallback, and collects the adapter's qrUriModel flow through QrUriCollector in
 * lifecycleScope. generateQrCode() shows the loading animation and passes the string to
 * WalletConnectImageLoader. setListeners() builds the pager, and the two tab cards switch
 * visibility and highlight colours between the QR container and the pager.
 */
package com.zendetor.gui.ui.setting.manage_wallet.dialog

import android.view.View
import androidx.annotation.Keep
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.partice.theme.utils.PnThemeUtils
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.R.raw
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.base.model.ChainType
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.BaseBindingBottomSheetFragment
import com.zendetor.gui.FragmentTabPagerAdapter
import com.zendetor.gui.QrUriCollector
import com.zendetor.gui.R
import com.zendetor.gui.WalletConnectCallback2
import com.zendetor.gui.WalletConnectPageChangeListener
import com.zendetor.gui.WalletConnectTabBinding
import com.zendetor.gui.WalletAAModeViewModel
import com.zendetor.gui.WalletConnectImageLoader
import com.wallet.connect.adapter.WalletConnectAdapter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.ConvertUtils
import network.particle.theme.R.attr

@Keep
class WalletConnectTabFragment :
    BaseBindingBottomSheetFragment<WalletConnectTabBinding>(R.layout.pn_fragment_wallet_connect_tab) {

    val viewModel: WalletAAModeViewModel by activityViewModels()

    private var pagerAdapter: FragmentTabPagerAdapter? = null

    /**
     * This value is read only once, when setListeners() builds the first page. It must be set
     * before then, because later changes never reach that page.
     */
    var callback: WallectConnectTabCallback? = null

    fun generateQrCode(str: String) {
        // Animates the stroke and visibility changes made below inside qrContainer.
        TransitionManager.beginDelayedTransition(binding.qrContainer, AutoTransition())
        binding.qrCard.strokeWidth = ConvertUtils.dp2px(0f)
        binding.loadingView.visibility = View.VISIBLE
        lifecycleScope.launch {
            WalletConnectImageLoader(str, this@WalletConnectTabFragment).load()
        }
    }

    fun setConnectCallback(callback: WallectConnectTabCallback) {
        this.callback = callback
    }

    override fun initView() {
        // Dark mode uses the light loading animation and light mode uses the dark one.
        if (ParticleNetwork.isDarkMode()) {
            binding.loadingView.setAnimation(raw.loading_light)
        } else {
            binding.loadingView.setAnimation(raw.loading_dark)
        }

        val chainType = ChainType.EVM

        // first() throws if no adapter has this name, and the cast requires that adapter to be a
        // WalletConnectAdapter.
        val adapter = ParticleConnect.getAdapters(chainType).first {
            it.name == "WalletConnect"
        } as WalletConnectAdapter

        adapter.connect(null, WalletConnectCallback2(this))

        // The starting colours match the QR tab's click handler, so the QR tab begins selected.
        binding.qrTab.setCardBackgroundColor(resources.getColor(R.color.pnQRTabItem))
        binding.walletTab.setCardBackgroundColor(PnThemeUtils.getThemeColor(requireContext(),
            attr.pnBtnSecondary))

        adapter.qrUriModel.onEach(QrUriCollector(this@WalletConnectTabFragment)).launchIn(lifecycleScope)
    }

    override fun setListeners() {
        binding.close.setSafeOnClickListener {
            dismiss()
        }

        val childFragmentManager = childFragmentManager
        pagerAdapter = FragmentTabPagerAdapter(childFragmentManager)
        // Only page 0 is added, so only the first maxCount (8) wallets from the filtered list are
        // reachable in the pager.
        pagerAdapter!!.addFragment(WalletConnectSecondAdapterFragment.newInstance(0,
            callback),
            null)
        // wallet connect pagerAdapter
        binding.viewPager.adapter = pagerAdapter

        binding.qrTab.setOnClickListener {
            binding.qrContainer.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the hidden view's layout space, so switching tabs
            // does not shift the layout.
            binding.viewPager.visibility = View.INVISIBLE
            binding.qrTab.setCardBackgroundColor(resources.getColor(R.color.pnQRTabItem))
            binding.walletTab.setCardBackgroundColor(PnThemeUtils.getThemeColor(requireContext(),
                attr.pnBtnSecondary))
            binding.pageIndicator.visibility = View.INVISIBLE
        }

        binding.walletTab.setOnClickListener {
            binding.qrContainer.visibility = View.INVISIBLE
            binding.viewPager.visibility = View.VISIBLE
            binding.qrTab.setCardBackgroundColor(PnThemeUtils.getThemeColor(requireContext(),
                attr.pnBtnSecondary))
            binding.walletTab.setCardBackgroundColor(resources.getColor(R.color.pnQRTabItem))
            binding.pageIndicator.visibility = View.VISIBLE
        }

        binding.viewPager.addOnPageChangeListener(WalletConnectPageChangeListener(this))

        // The navigation arrows start hidden; setListeners() itself never shows them.
        binding.previousButton.visibility = View.INVISIBLE
        binding.nextButton.visibility = View.INVISIBLE
    }

    fun hide() {
        dismissAllowingStateLoss()
    }

    @Keep
    companion object {
    }
}
