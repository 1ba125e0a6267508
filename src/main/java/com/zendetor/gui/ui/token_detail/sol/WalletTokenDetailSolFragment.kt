/*
 * Shows one token's balance, fiat value and symbol above four paged transaction lists (all, out,
 * in, failed), with buy, send, receive, swap, bridge and options actions. initView reads the token
 * address from the activity-scoped TokenDetailViewModel, falling back to Constants.solAddress, and
 * asks the view model to load that token. setObserver then subscribes to tokenChanged and triggers
 * a refresh, so tokenAddress must already be assigned when it runs. Every tokenChanged emission
 * goes through bindTokenInfo, which redraws the header. The action buttons take their enabled
 * state from the current chain and their visibility from ParticleWallet flags.
 */
package com.zendetor.gui.ui.token_detail.sol

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewpager.widget.ViewPager
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.api.infrastructure.db.table.TransStatus
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.base.isEvmNativeAddress
import com.zendetor.base.isSupportedBridge
import com.zendetor.base.isSupportedBuy
import com.zendetor.base.isSupportedDAppSwap
import com.zendetor.base.isSupportedSwap
import com.zendetor.gui.AmountFormatter
import com.zendetor.gui.BaseBindingFragment2
import com.zendetor.gui.TokenDetailBindingBase
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.gui.SwapIntentFactory
import com.zendetor.gui.FragmentTabPagerAdapter
import com.zendetor.gui.TokenDetailViewModel
import com.zendetor.gui.loadTokenDetail
import com.zendetor.gui.TokenOptionsFragment
import com.zendetor.gui.TabTitleAdapter
import com.zendetor.gui.WalletTokenTransFilterFactory
import com.zendetor.gui.ReceiveClickHandler
import com.zendetor.gui.WalletTokenDetailSolCallback
import com.zendetor.gui.ui.send.WalletSendParams
import com.zendetor.gui.ui.swap.SwapConfig
import com.zendetor.gui.router.PNRouter
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.utils.Constants
import java.math.BigInteger
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class WalletTokenDetailSolFragment :
    BaseBindingFragment2<TokenDetailBindingBase>(R.layout.pn_fragment_wallet_token_detail_sol),
    ViewPager.OnPageChangeListener {
    /**
     * Built lazily because getString needs an attached context. The order must match the order of
     * the pages added in initView, since the indicator and the pager both read titles by position.
     */
    private val tabTitles: Array<String> by lazy {
        arrayOf(
            getString(R.string.pn_all),
            getString(R.string.pn_out),
            getString(R.string.pn_txt_in),
            getString(R.string.pn_txt_failed)
        )
    }

    /**
     * Scoped to the host activity, so the params, the loaded token and tokenChanged are shared
     * with that activity and anything else using the same scope.
     */
    private val viewModel: TokenDetailViewModel by activityViewModels()

    private var pagerAdapter: FragmentTabPagerAdapter? = null

    /**
     * Assigned only in initView. Reading it earlier, as setObserver and the click handlers do,
     * throws an UninitializedPropertyAccessException.
     */
    lateinit var tokenAddress: String

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun initView() {
        val params = viewModel.params
        // A null params object or an empty tokenAddress both fall back to the default Solana
        // address.
        tokenAddress =
            if (params != null && !TextUtils.isEmpty(params.tokenAddress)) params.tokenAddress else Constants.solAddress

        // Copies the address into a local so the coroutine works with the value as it was at
        // launch time.
        val address = tokenAddress
        // Runs in the view model's scope, so the load is tied to the view model's lifetime and not
        // the fragment's.
        viewModel.viewModelScope.launch {
            viewModel.loadTokenDetail(address)
        }

        binding.apply {
            // Each page is a transaction list for the same token, filtered by one TransStatus.
            // Index i pairs with tabTitles[i].
            pagerAdapter = FragmentTabPagerAdapter(childFragmentManager)
            (pagerAdapter as FragmentTabPagerAdapter).addFragment(
                WalletTokenTransFilterFactory.newTransFilterFragment(
                    tokenAddress, TransStatus.ALL
                ), tabTitles[0]
            )
            (pagerAdapter as FragmentTabPagerAdapter).addFragment(
                WalletTokenTransFilterFactory.newTransFilterFragment(
                    tokenAddress, TransStatus.OUT
                ), tabTitles[1]
            )
            (pagerAdapter as FragmentTabPagerAdapter).addFragment(
                WalletTokenTransFilterFactory.newTransFilterFragment(
                    tokenAddress, TransStatus.IN
                ), tabTitles[2]
            )
            (pagerAdapter as FragmentTabPagerAdapter).addFragment(
                WalletTokenTransFilterFactory.newTransFilterFragment(
                    tokenAddress, TransStatus.FAILED
                ), tabTitles[3]
            )
            viewPager.adapter = pagerAdapter

            viewPager.addOnPageChangeListener(this@WalletTokenDetailSolFragment)
            magicIndicator.apply {
                val commonNavigator = CommonNavigator(requireContext())
                commonNavigator.scrollPivotX = 0.25f
                // The title adapter gets the same pager, so tapping a title can switch pages.
                // ViewPagerHelper.bind below forwards pager scroll and selection events back to
                // the indicator.
                commonNavigator.adapter = TabTitleAdapter(tabTitles, viewPager)
                navigator = commonNavigator
            }
            ViewPagerHelper.bind(magicIndicator, viewPager)

            btnBuy.setEnabled(ParticleNetwork.chainInfo.isMainnet())
            // disable or enable
            btnBuy.isEnabled = ParticleNetwork.chainInfo.isMainnet() &&
                ParticleNetwork.chainInfo.isSupportedBuy
            // A disabled button is still shown, dimmed to 40% opacity. For example, on a testnet
            // isMainnet() is false, so Buy is dimmed but still visible unless payDisabled hides
            // it.
            if (btnBuy.isEnabled) {
                btnBuy.alpha = 1F
            } else {
                btnBuy.alpha = 0.4F
            }
            // payDisabled hides the button's container (the button with its label), as the swap and
            // bridge flags below hide theirs (llSwap, llBridge).
            if (ParticleWallet.getPayDisabled()) {
                (btnBuy.parent as View).visibility = View.GONE
            } else {
                (btnBuy.parent as View).visibility = View.VISIBLE
            }

            // Swap is enabled if the chain supports either native swap or DApp swap.
            btnSwap.setEnabled((ParticleNetwork.chainInfo.isSupportedSwap || ParticleNetwork.chainInfo.isSupportedDAppSwap))
            if (btnSwap.isEnabled) {
                btnSwap.alpha = 1F
            } else {
                btnSwap.alpha = 0.4F
            }
            if (ParticleWallet.getSwapDisabled()) {
                llSwap.visibility = View.GONE
            } else {
                llSwap.visibility = View.VISIBLE
            }

            btnBridge.setEnabled(ParticleNetwork.chainInfo.isSupportedBridge)
            if (btnBridge.isEnabled) {
                btnBridge.alpha = 1F
            } else {
                btnBridge.alpha = 0.4F
            }
            if (ParticleWallet.getBridgeDisabled()) {
                llBridge.visibility = View.GONE
            } else {
                llBridge.visibility = View.VISIBLE
            }

            // INVISIBLE keeps the options icon's space in the layout instead of collapsing it.
            if (tokenAddress.isEvmNativeAddress()) {
                (ivOpt.parent as View).visibility = View.INVISIBLE
            }
        }
    }

    override fun setListeners() {
        binding.apply {
            btnBuy.setSafeOnClickListener {
                ParticleNetwork.openBuy(requireActivity(), ParticleWallet.getWalletAddress())
            }
            btnBack.setOnClickListener {
                requireActivity().finish()
            }
            btnBridge.setSafeOnClickListener {
                PNRouter.navigatorBridge()
            }
            btnSend.setSafeOnClickListener {
                // Opens the send screen with only the token chosen: the second field is empty and
                // the amount is zero.
                val sendParams = WalletSendParams(tokenAddress, "", BigInteger.ZERO)
                PNRouter.build(RouterPath.TokenSend, sendParams).navigation()
            }
            btnReceive.setSafeOnClickListener(ReceiveClickHandler(this@WalletTokenDetailSolFragment))
            btnSwap.setSafeOnClickListener {
                startActivity(
                    SwapIntentFactory.buildSwapIntent(
                        requireContext(),
                        SwapConfig(tokenAddress, "", "")
                    )
                )
            }
            ivOpt.setSafeOnClickListener {
                val tokenOptionsFragment = TokenOptionsFragment()
                tokenOptionsFragment.arguments = Bundle().apply {
                    putString("tokenAddress", tokenAddress)
                }
                // The callback wraps this fragment so the options sheet can report back to it.
                tokenOptionsFragment.listener = WalletTokenDetailSolCallback(this@WalletTokenDetailSolFragment)
                tokenOptionsFragment.show(requireActivity().supportFragmentManager, "")
            }
        }
    }

    override fun setObserver() {
        // Each emission replaces the header contents through bindTokenInfo. Observing with the
        // fragment's own lifecycle stops delivery once the fragment is destroyed.
        viewModel.tokenInfoLiveData.observe(this, ::bindTokenInfo)
        val address = tokenAddress
        // lifecycleScope cancels this refresh if the fragment is destroyed before it finishes.
        lifecycleScope.launch {
            viewModel.refreshToken(address)
        }
    }

    private fun bindTokenInfo(it: TokenInfoJoinSplTokenRates) {
        binding.setRates(it)
        binding.tvAmount.text =
            AmountFormatter.formatTokenAmount(it.tokenInfo.amount, it.tokenInfo.decimals, "", "", 9)
        // A missing rate counts as 0.0, so a token without a price shows a zero fiat value. The
        // value is prefixed with "≈" and the current fiat coin's symbol.
        binding.tvValue.text = AmountFormatter.formatRawAmount(
            it.rate ?: 0.0, it.tokenInfo.amount, it.tokenInfo.decimals,
            "≈${ParticleNetwork.getFiatCoin(ParticleNetwork).symbol}", ""
        )
        // Symbol fallback order: the token's own symbol, then the joined symbol, then the first
        // five characters of the address. For example, address "ABCDEFGH" with both symbols empty
        // shows "ABCDE", and an address of five characters or fewer is shown whole.
        binding.tvSymbol.text = if (!TextUtils.isEmpty(it.tokenInfo.tokenSymbol)) {
            it.tokenInfo.tokenSymbol
        } else if (!TextUtils.isEmpty(it.symbol)) {
            it.symbol
        } else {
            if (it.tokenInfo.address.length > 5) {
                it.tokenInfo.address.substring(0, 5)
            } else {
                it.tokenInfo.address
            }
        }
    }
}
