/*
 * Shows one EVM token's balance, fiat value and transactions split into four status tabs, with
 * buy, swap, bridge, send, receive and options actions. On view setup it takes the token address
 * from the shared activity view model, or the native-token constant if none is given. It then
 * fetches that token from the chain and writes it into the local token tables. Only after that
 * coroutine completes does it ask the view model to load the token and build the pager and action
 * buttons. The view model's token LiveData drives the header through updateTokenInfo, and onResume
 * closes the screen if the active chain changed since the previous resume.
 */
package com.zendetor.gui.ui.token_detail.evm

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewpager.widget.ViewPager
import com.zendetor.api.evm
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.api.infrastructure.db.table.SplToken
import com.zendetor.api.infrastructure.db.table.TokenInfo
import com.zendetor.api.infrastructure.db.table.TransStatus
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.base.isEvmNativeAddress
import com.zendetor.base.isSupportedBridge
import com.zendetor.base.isSupportedBuy
import com.zendetor.base.isSupportedDAppSwap
import com.zendetor.base.isSupportedSwap
import com.zendetor.gui.AmountFormatter
import com.zendetor.gui.BaseBindingFragment2
import com.zendetor.gui.FragmentWalletTokenDetailEvmBinding
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.gui.SwapIntentFactory
import com.zendetor.gui.FragmentTabPagerAdapter
import com.zendetor.gui.TabTitleAdapter
import com.zendetor.gui.TokenDetailViewModel
import com.zendetor.gui.loadTokenDetail
import com.zendetor.gui.TokenOptionsCallback
import com.zendetor.gui.TokenOptionsFragment
import com.zendetor.gui.TokenTransFilterFragmentFactory
import com.zendetor.gui.TokenDetailReceiveLambda
import com.zendetor.gui.router.PNRouter
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.send.WalletSendParams
import com.zendetor.gui.ui.swap.SwapConfig
import com.zendetor.gui.utils.Constants
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.math.pow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class WalletTokenDetailEvmFragment : BaseBindingFragment2<FragmentWalletTokenDetailEvmBinding>(R.layout.pn_fragment_wallet_token_detail_evm),
    ViewPager.OnPageChangeListener {

    /**
     * Lazy because getString needs an attached context; the order must match the four pager
     * fragments added in initView: all, out, in, failed.
     */
    private val tabTitles by lazy {
        arrayOf(
            getString(R.string.pn_all),
            getString(R.string.pn_out),
            getString(R.string.pn_txt_in),
            getString(R.string.pn_txt_failed),
        )
    }
    /**
     * Scoped to the host activity, so requestParams set there are visible here, and tokenDataLD is
     * shared with anything else in that activity.
     */
    val viewModel: TokenDetailViewModel by activityViewModels()
    private var pagerAdapter: FragmentTabPagerAdapter? = null
    /**
     * Assigned at the start of initView; setObserver and the click listeners read it, so reading
     * it before initView runs throws UninitializedPropertyAccessException.
     */
    lateinit var tokenAddress: String
    /**
     * Chain id seen at the previous onResume; null until the first resume, so the first resume
     * never finishes the activity.
     */
    private var lastChainId: Long? = null
    override fun initView() {
        val tokenTransactionRecordsParams = viewModel.params
        // Null params or an empty address both fall back to Constants.NATIVE, e.g. no
        // requestParams means the native token's detail is shown.
        tokenAddress = if (tokenTransactionRecordsParams != null && !TextUtils.isEmpty(tokenTransactionRecordsParams.tokenAddress)) {
            tokenTransactionRecordsParams.tokenAddress
        } else {
            Constants.NATIVE
        }

        // invokeOnCompletion runs the block once the fetch job completes, normally or after a
        // failed fetch, but not when cancelled, so loadTokenData starts only after any fetched
        // token has been inserted.
        lifecycleScope.launch {
            try {
                loadTokenFromChain()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // A failed fetch leaves the cached token data in place.
            }
        }.invokeOnCompletion {
            if (it is CancellationException) return@invokeOnCompletion
            // Launched in viewModelScope rather than lifecycleScope, so the load is tied to the
            // view model's lifetime, not this fragment's.
            viewModel.viewModelScope.launch {
                viewModel.loadTokenDetail(tokenAddress)
            }

            binding.run {
                // childFragmentManager because the tab fragments live inside this fragment.
                pagerAdapter = FragmentTabPagerAdapter(childFragmentManager)
                pagerAdapter!!.addFragment(TokenTransFilterFragmentFactory.newInstance(tokenAddress, TransStatus.ALL), tabTitles[0])
                pagerAdapter!!.addFragment(TokenTransFilterFragmentFactory.newInstance(tokenAddress, TransStatus.OUT), tabTitles[1])
                pagerAdapter!!.addFragment(TokenTransFilterFragmentFactory.newInstance(tokenAddress, TransStatus.IN), tabTitles[2])
                pagerAdapter!!.addFragment(TokenTransFilterFragmentFactory.newInstance(tokenAddress, TransStatus.FAILED), tabTitles[3])
                viewPager.adapter = pagerAdapter
                viewPager.addOnPageChangeListener(this@WalletTokenDetailEvmFragment)

                val navigator = CommonNavigator(requireContext())
                navigator.scrollPivotX = 0.25f
                navigator.adapter = TabTitleAdapter(tabTitles, viewPager)
                magicIndicator.navigator = navigator
                // Binds the indicator to the pager so swiping moves the tab highlight;
                // TokenDetailTabAdapter gets the pager for tab taps.
                ViewPagerHelper.bind(magicIndicator, viewPager)

                btnBuy.apply {
                    // Buy needs both a mainnet chain and buy support; disabled buttons are dimmed
                    // to 0.4 alpha. Visibility is decided separately below, so a globally disabled
                    // feature hides the whole layout whatever the enabled state.
                    isEnabled = ParticleNetwork.chainInfo.isMainnet && ParticleNetwork.chainInfo.isSupportedBuy()
                    if (isEnabled) {
                        alpha = 1.0f
                    } else {
                        alpha = 0.4f
                    }
                }

                if (ParticleWallet.getPayDisabled()) {
                    layoutBuy.visibility = View.GONE
                } else {
                    layoutBuy.visibility = View.VISIBLE
                }

                btnSwap.apply {
                    // Swap is enabled if either regular or DApp swap is supported on the current
                    // chain.
                    isEnabled = ParticleNetwork.chainInfo.isSupportedSwap() || ParticleNetwork.chainInfo.isSupportedDAppSwap()
                    if (isEnabled) {
                        alpha = 1.0f
                    } else {
                        alpha = 0.4f
                    }
                }
                if (ParticleWallet.getSwapDisabled()) {
                    layoutSwap.visibility = View.GONE
                } else {
                    layoutSwap.visibility = View.VISIBLE
                }

                btnBridge.apply {
                    isEnabled = ParticleNetwork.chainInfo.isSupportedBridge()
                    if (isEnabled) {
                        alpha = 1.0f
                    } else {
                        alpha = 0.4f
                    }
                }
                if (ParticleWallet.getBridgeDisabled()) {
                    layoutBridge.visibility = View.GONE
                } else {
                    layoutBridge.visibility = View.VISIBLE
                }

                // The native token gets no options menu; INVISIBLE rather than GONE keeps its
                // space in the header.
                if (tokenAddress.isEvmNativeAddress()) {
                    (ivOpt.parent as View).visibility = View.INVISIBLE
                }
            }
        }
    }
    override fun setListeners() {
        binding.run {
            btnBuy.setSafeOnClickListener {
                ParticleNetwork.openBuy(requireActivity(), ParticleWallet.walletAddress)
            }
            ivBack.setOnClickListener {
                requireActivity().finish()
            }
            btnBridge.setSafeOnClickListener {
                PNRouter.navigatorBridge()
            }
            btnSend.setSafeOnClickListener {
                // Only the token address is filled in; the other two arguments are an empty string
                // and zero.
                PNRouter.build(RouterPath.TokenSend, WalletSendParams(tokenAddress, "", BigInteger.valueOf(0))).navigation()
            }
            btnReceive.setSafeOnClickListener(TokenDetailReceiveLambda(this@WalletTokenDetailEvmFragment))
            btnSwap.setSafeOnClickListener {
                startActivity(SwapIntentFactory.buildSwapIntent(requireContext(), SwapConfig(tokenAddress, "", "")))
            }
            ivOpt.setSafeOnClickListener {
                TokenOptionsFragment().apply {
                    arguments = Bundle().also {
                        it.putString("tokenAddress", this@WalletTokenDetailEvmFragment.tokenAddress)
                    }
                    // The callback is built around this fragment, so the options sheet can act on
                    // this screen.
                    listener = TokenOptionsCallback(this@WalletTokenDetailEvmFragment)
                }.show(requireActivity().supportFragmentManager, "")
            }
        }
    }
    override fun setObserver() {
        // Owned by the fragment's lifecycle; every emission rewrites the header.
        viewModel.tokenInfoLiveData.observe(this) { tokenJoin -> updateTokenInfo(tokenJoin) }
        lifecycleScope.launch {
            // The rate refresh runs separately from loadTokenData and does not wait for the chain
            // fetch in initView.
            viewModel.refreshToken(tokenAddress)
        }
    }
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}
    override fun onResume() {
        super.onResume()
        // Leave the screen when the chain was switched while it was in the background
        if (lastChainId != null && lastChainId != ParticleNetwork.chainInfo.id) {
            requireActivity().finish()
        }
        lastChainId = ParticleNetwork.chainInfo.id
    }

    private fun updateTokenInfo(rates: TokenInfoJoinSplTokenRates) {
        binding.setToken(rates)
        // The raw integer amount is scaled by the token's decimals for display.
        binding.tvAmount.text = AmountFormatter.formatTokenAmount(rates.tokenInfo.amount, rates.tokenInfo.decimals, "", "", 9)

        // A missing rate counts as 0.0, so the fiat value shows zero instead of being left blank.
        binding.tvValue.text = AmountFormatter.formatRawAmount(
            rates.rate ?: 0.0,
            rates.tokenInfo.amount,
            rates.tokenInfo.decimals,
            "≈${ParticleNetwork.getFiatCoin(ParticleNetwork).symbol}",
            ""
        )
        // Fallback order: the token's own symbol, then the symbol from the joined rate row, then
        // the first five characters of the address, e.g. "0x1234abcd" gives "0x123"; an address of
        // five or fewer characters is shown whole.
        binding.tvSymbol.text = when {
            !TextUtils.isEmpty(rates.tokenInfo.tokenSymbol) -> rates.tokenInfo.tokenSymbol!!
            !TextUtils.isEmpty(rates.symbol) -> rates.symbol!!
            rates.tokenInfo.address.length > 5 -> rates.tokenInfo.address.substring(0, 5)
            else -> rates.tokenInfo.address
        }
    }

    // Fetches the token from the chain and caches it in the local database
    suspend fun loadTokenFromChain() {
        val rpcResponse = ParticleNetwork.evm.getTokensByTokenAddresses(
            ParticleWallet.walletAddress,
            listOf(tokenAddress)
        )
        // An empty result leaves the tables unchanged, and initView's completion block still runs.
        val tokens = rpcResponse.result
        if (tokens.isEmpty()) {
            return
        }

        val token = tokens.firstOrNull() ?: return
        // The same fetched token is written twice: first as SplToken metadata for the chain, then
        // as TokenInfo holding this wallet's balance.
        val splToken = SplToken(
            ParticleNetwork.chainName,
            ParticleNetwork.chainId,
            token.address, token.symbol, token.decimals,
            token.name, token.image, 1
        )
        DBService.splTokenDao.insert(splToken)

        // Keyed by wallet address plus chain name and id; the timestamp records when this balance
        // was fetched.
        val tokenInfo = TokenInfo(
            ParticleWallet.walletAddress,
            ParticleNetwork.chainName,
            ParticleNetwork.chainId,
            token.address, token.symbol,
            BigInteger(token.amount), token.decimals,
            1, System.currentTimeMillis(),
            BigDecimal.valueOf(10.0.pow(token.decimals.toDouble())).toBigInteger()
        )
        // The DAO call is a suspend point; the coroutine completes, and initView continues, only
        // after this insert returns.
        DBService.tokenInfoDao.insert(tokenInfo)
    }
}
