/*
 * Shows one NFT, as a static image or as a glTF model rendered with Filament, and lets the user
 * send it on an EVM chain. initView builds the ModelViewer and reads the request from the
 * activity-scoped NftDetailViewModel. setObserver then wires LiveData so that arriving NFT info
 * starts a gas estimate, and every estimate or fee choice from the shared EvmGasViewModel redraws
 * the fee area. The send button either connects the wallet first, or validates the address and
 * amount and launches sendNftTransaction. Results from scanning, the address book and fee-mode
 * selection all return through one ActivityResultLauncher. When AA mode is enabled, gas estimation
 * and the fee fade are skipped, and sending goes through sendAATrans with a FeeMode picked from
 * the result code.
 */
package com.zendetor.gui.ui.nft_detail.evm

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Choreographer
import android.view.GestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import coil.load
import coil.transform.RoundedCornersTransformation
import com.connect.common.IParticleConnectAdapter
import com.evm.adapter.EVMConnectAdapter
import com.google.android.filament.Fence
import com.google.android.filament.utils.AutomationEngine
import com.google.android.filament.utils.ModelViewer
import com.google.android.filament.utils.Utils
import com.google.android.material.appbar.AppBarLayout
import com.partice.theme.utils.PnThemeUtils
import com.zendetor.api.infrastructure.db.table.NftInfo
import com.zendetor.api.infrastructure.net.data.resp.EvmGasResult
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.R as BaseR
import com.zendetor.base.data.FeeQuote
import com.zendetor.base.data.FeeQuotesResult
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.base.iaa.FeeMode
import com.zendetor.base.iaa.FeeModeGasless
import com.zendetor.base.iaa.FeeModeNative
import com.zendetor.base.iaa.FeeModeToken
import com.zendetor.base.isSupportedDID
import com.zendetor.base.model.ChainType
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.EvmNftSendViewHider
import com.zendetor.gui.DomainUtils
import com.zendetor.gui.NftAddressWatcher
import com.zendetor.gui.AmountFormatter
import com.zendetor.gui.NftSendAmountWatcher
import com.zendetor.gui.AmountUtils
import com.zendetor.gui.BaseBindingFragment2
import com.zendetor.gui.WalletConnectAdapterResolver
import com.zendetor.gui.WalletAddressAdapter2
import com.zendetor.gui.EvmGasViewModel
import com.zendetor.gui.FeeEstimate
import com.zendetor.gui.NftSendBinding2
import com.zendetor.gui.SendInitData
import com.zendetor.gui.CountdownCoroutine2
import com.zendetor.gui.GasPollingCoroutine
import com.zendetor.gui.IblLoader
import com.zendetor.gui.NftModelFrameCallback
import com.zendetor.gui.DoubleTapGestureListener
import com.zendetor.gui.NewAddressDialog
import com.zendetor.gui.NftDetailViewModel
import com.zendetor.gui.EvmConnectCallback
import com.zendetor.gui.NftSendTransactionCallback
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.gui.DidAdapter
import com.zendetor.gui.RecentAddress
import com.zendetor.gui.RoundedOutlineProvider
import com.zendetor.gui.SitesBottomSheetDialog
import com.zendetor.gui.WalletAddressUtils
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.getTextOrDefault
import com.zendetor.gui.NftImageLoadCoroutine
import com.zendetor.gui.nftDetailSendCoroutine
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.sendNftTransaction
import com.zendetor.gui.ui.nft_detail.NftDetailParams
import com.zendetor.gui.ui.qr.ScanQrActivity
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode
import com.zendetor.gui.ui.setting.address_book.AddressBookActivity
import com.zendetor.gui.ui.setting.manage_wallet.dialog.WalletConnectQRFragment
import com.zendetor.gui.SendButtonStateUpdater
import com.zendetor.gui.utils.Constants
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.gui.viewmodel.EvmGasParams
import com.wallet.connect.adapter.WalletConnectAdapter
import java.io.File
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.LinkedHashMap
import kotlin.math.pow
import kotlin.properties.Delegates
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import network.particle.theme.R as ThemeR

class EvmWalletNftDetailSendFragment :
    BaseBindingFragment2<NftSendBinding2>(R.layout.pn_fragment_wallet_nft_detail_send_evm) {

    /**
     * The init block runs once, when the class is first loaded, so it always runs before initView
     * constructs a ModelViewer.
     */
    companion object {
        init {
            // Filament utils must be initialised before any ModelViewer is created
            Utils.init()
        }
    }

    /**
     * Activity-scoped, so its state is shared with the host activity and any other fragment that
     * uses activityViewModels in the same activity.
     */
    internal val nftDetailViewModel: NftDetailViewModel by activityViewModels()
    /**
     * Also activity-scoped; the gasParams written in the gas-fee click handler live here and
     * outlive a dialog shown from this fragment.
     */
    internal val sendViewModel: EvmGasViewModel by activityViewModels()
    internal val screenWidth by lazy { ScreenUtils.getAppScreenWidth() }
    /**
     * Assigned in initView; any earlier read throws UninitializedPropertyAccessException.
     */
    private lateinit var nftDetailParams: NftDetailParams
    /**
     * Created in initView over svGltf; onNftInfoChanged and loadModel read it and assume initView
     * has already run.
     */
    internal lateinit var modelViewer: ModelViewer
    internal var nftInfo: NftInfo? = null
    internal var addressInfo: RecentAddress? = null
    private var fadeAnimator: ValueAnimator? = null
    internal var updateJob: Job? = null

    internal lateinit var launcherResult: ActivityResultLauncher<Intent>
    /**
     * Maps a typed domain name to its resolved address and keeps insertion order. The send handler
     * rejects a domain with no entry, while refreshEstimate skips the estimate for a domain with no
     * entry.
     */
    internal val receiverAddressMap = LinkedHashMap<String, String>()

    internal val recentAddressAdapter = DidAdapter()

    internal val contactAdapter = WalletAddressAdapter2()
    /**
     * Delegates.notNull makes a read before initView assigns it throw IllegalStateException.
     */
    private var isChainEnableAndSupportedERC4337: Boolean by Delegates.notNull()
    /**
     * Holds the running send coroutine so resetSendButton and onDestroyView can cancel it.
     */
    private var sendJob: Job? = null

    /**
     * Set only when connecting through a WalletConnectAdapter, to keep the QR dialog shown by the
     * connect branch.
     */
    internal var walletConnectQrFragment: WalletConnectQRFragment? = null


    private val gestureListener = DoubleTapGestureListener()
    private val viewerContent = AutomationEngine.ViewerContent()
    private lateinit var doubleTapDetector: GestureDetector
    internal val automationEngine = AutomationEngine()
    internal var choreographer: Choreographer? = null
    /**
     * Posted to the choreographer in onResume and removed in onPause and onDestroy, so frames are
     * only driven while the fragment is resumed.
     */
    private val frameCallback = NftModelFrameCallback(this)
    internal var fence: Fence? = null

    /**
     * Public so helpers that receive this fragment can fill them in. sendAATrans needs
     * transactionData to be non-null, and receiver is assigned in the send handler before
     * sendNftTransaction is launched.
     */
    var transactionData: String? = null
    var feeQuotesResult: FeeQuotesResult? = null
    lateinit var receiver: String

    /**
     * Gas state: fiatPrice, evmGasResult and gasLimit come from the latest estimate, while
     * gasFeeMode and gasParams come from the user's fee choice.
     */
    private var fiatPrice: Double = 0.0
    internal lateinit var evmGasResult: EvmGasResult
    internal var gasLimit: Int = 0
    /**
     * none means the user has not picked a tier yet; the display and the send path both treat it
     * as standard.
     */
    internal var gasFeeMode = GasFeeMode.none
    internal var gasParams: EvmGasParams? = null
    internal var maxPriorityFee = 0.0
    internal var maxFee = 0.0

    /**
     * Set by updateConnectButton; it decides whether the send button sends or starts a wallet
     * connection.
     */
    private var walletConnected: Boolean = false

    /**
     * verticalOffset is zero when the bar is expanded and grows negative as it collapses. progress
     * is the collapsed distance divided by 100dp, so at -100dp the frame scales to 0.75 and moves
     * down by 50dp, which is half the scroll. That keeps it visually anchored while shrinking.
     */
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        try {
            val progress = (0 - verticalOffset).toFloat() / ConvertUtils.dp2px(100f)
            binding.flNFT.scaleX = 1 - progress / 4
            binding.flNFT.scaleY = 1 - progress / 4
            binding.flNFT.translationY = -verticalOffset / 2f
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reset on every offset change so the bar always stays transparent over the NFT frame.
        binding.appBarLayout.setBackgroundColor(Color.TRANSPARENT)
    }

    private fun onAddressFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            binding.mcvAddress.strokeColor = PnThemeUtils.getThemeColor(
                requireContext(),
                ThemeR.attr.pnAccent
            )
        } else {
            binding.mcvAddress.strokeColor = Color.TRANSPARENT
        }
    }

    /**
     * The result comes back through launcherResult and is handled by the 201 branch of
     * onActivityResult.
     */
    private fun onAddressBookClick(view: View) {
        val intent = Intent(requireActivity(), AddressBookActivity::class.java)
        intent.putExtra(RouterPath.AddressBook.toString(), true)
        launcherResult.launch(intent)
    }

    /**
     * Sends through an account-abstraction fee mode. The callback object receives the outcome, and
     * any exception thrown while calling the adapter restores the send button and shows an error
     * toast.
     */
    fun sendAATrans(feeMode: FeeMode) {
        val connectAdapter = WalletConnectAdapterResolver.resolveConnectAdapter(ParticleWallet, WalletUtils)

        // An adapter of neither type restores the send button here, but the signing call below
        // still runs for any non-null adapter.
        if (connectAdapter !is IParticleConnectAdapter && connectAdapter !is EVMConnectAdapter) {
            resetSendButton()
        }

        // Sets the current chain on ParticleConnect before signing, so the adapter acts on the
        // chain this screen is showing.
        ParticleConnect.setChain(ParticleNetwork.chainInfo)

        if (connectAdapter != null) {
            try {
                // If transactionData is null, the !! throws a NullPointerException, which lands in
                // the catch block below.
                connectAdapter.signAndSendTransaction(
                    ParticleWallet.getEOAPublicAddress(),
                    transactionData!!, feeMode, NftSendTransactionCallback(this)
                )
            } catch (e: Exception) {
                e.printStackTrace()
                resetSendButton()
                ToastyUtil.showErrorLong(getString(R.string.pn_send_failed))
            }
        }
    }

    /**
     * Resource resolver passed to loadModelGltf; each relative URI referenced by the glTF file is
     * looked up under the assets models folder.
     */
    private fun loadModelBuffer(uri: String): Buffer {
        return readAssetBuffer("models/$uri")
    }

    /**
     * Never throws: any failure to open or read the asset yields an empty buffer instead.
     */
    internal fun readAssetBuffer(assetName: String): ByteBuffer {
        return try {
            // Names with this prefix get an empty buffer straight away, without opening an asset.
            if (assetName.startsWith("models/data")) {
                return ByteBuffer.wrap("".toByteArray())
            }

            requireContext().assets.open(assetName).use { assetIs ->
                val buffer = ByteArray(assetIs.available())
                assetIs.read(buffer)
                ByteBuffer.wrap(buffer)
            }
        } catch (e: Exception) {
            ByteBuffer.wrap("".toByteArray())
        }
    }


    // -------------- View event --------------- //

    override fun initView() {
        // Must be assigned first, because startFadeAnimation, refreshEstimate and the send handler
        // all read it.
        isChainEnableAndSupportedERC4337 = ParticleNetwork.isAAModeEnable()
        LogUtils.d("initView")

        nftDetailParams = nftDetailViewModel.nftDetailParams
        // tokenId is asserted non-null, so parameters without a token id throw here.
        nftDetailViewModel.loadNftDetail(nftDetailParams.mint, nftDetailParams.tokenId!!)

        modelViewer = ModelViewer(binding.svGltf)
        // Copies the viewer's view, light, scene and renderer into viewerContent, so the
        // automation engine acts on the same objects that ModelViewer draws.
        viewerContent.view = modelViewer.view
        viewerContent.sunlight = modelViewer.light
        viewerContent.lightManager = modelViewer.engine.lightManager
        viewerContent.scene = modelViewer.scene
        viewerContent.renderer = modelViewer.renderer

        // getInstance returns the choreographer of the calling thread, which here is the main
        // thread; onResume uses it to post frameCallback.
        choreographer = Choreographer.getInstance()

        doubleTapDetector = GestureDetector(
            requireContext().applicationContext,
            gestureListener
        )
        // Each touch feeds both the camera manipulator and the double-tap detector, and returning
        // true consumes the event so the surface receives the whole gesture.
        binding.svGltf.setOnTouchListener { v, event ->
            modelViewer.onTouchEvent(event)
            doubleTapDetector.onTouchEvent(event)
            true
        }

        // A non-empty receiver address passed in with the parameters turns on the loading state
        // and pre-fills the address field.
        nftDetailParams.receiverAddress?.takeIf {
            it.isNotEmpty()
        }?.apply {
            nftDetailViewModel.setLoading(true)
            binding.etAddress.setText(nftDetailParams.receiverAddress)
        }

        // The hint is the chain's full name plus the localized word for address, with an "or DID"
        // suffix only on chains that support DID.
        binding.etAddress.hint = with (ParticleNetwork) {
            "${chainInfo.fullname} ${context.getString(R.string.pn_address)}" +
                    if (chainInfo.isSupportedDID()) {
                        " ${getString(R.string.pn_or_did)}"
                    } else {
                        ""
                    }
        }

        // Decides the initial label and the walletConnected flag before the user can press send.
        updateConnectButton()

        if (ParticleNetwork.isDarkMode()) {
            binding.lottieLoading.setAnimation(BaseR.raw.circle_dark)
        } else {
            binding.lottieLoading.setAnimation(BaseR.raw.circle_light)
        }
    }

    override fun setListeners() {
        // A successful scan returns RESULT_OK, and onActivityResult copies the scanned text into
        // the address field.
        binding.ivScan.setSafeOnClickListener {
            launcherResult.launch(Intent(requireActivity(), ScanQrActivity::class.java))
        }

        binding.ivBack.setOnClickListener {
            requireActivity().finish()
        }

        // The checks run in order: amount, network fee, empty address, domain resolution, address
        // format, then self-send. Each failure marks the field and returns before the button is
        // disabled.
        binding.mcvSend.setSafeOnClickListener {
            if (walletConnected) {
                nftInfo?.apply {
                    // Only semi-fungible NFTs need an amount, and an empty field or a value of
                    // zero or less is rejected. Comparing with == true also treats a null result
                    // as false.
                    if (isSemiFungible && (binding.etAmount.text.toString().length == 0 ||
                        binding.etAmount.text.toString().toInt() <= 0)) {
                        binding.etAmount.error = getString(R.string.pn_amount_is_empty)
                        return@setSafeOnClickListener
                    }
                }

                // Without AA mode a gas estimate must have arrived first, because gasLimit stays 0
                // until onGasEstimateUpdated sets it.
                if (!isChainEnableAndSupportedERC4337 && gasLimit == 0) {
                    ToastyUtil.showError(R.string.pn_network_fee_must_set)
                    return@setSafeOnClickListener
                }

                receiver = binding.etAddress.text.toString().trim()
                if (receiver.isEmpty()) {
                    binding.etAddress.requestFocus()
                    binding.etAddress.error = getString(R.string.pn_address_is_empty)
                    return@setSafeOnClickListener
                }

                // A domain is replaced by its resolved address from receiverAddressMap before the
                // format check, so the check below only ever sees a raw address.
                if (DomainUtils.isDomainName(receiver)) {
                    if (!receiverAddressMap.containsKey(receiver)) {
                        binding.etAddress.error = getString(R.string.pn_address_incorrect)
                        return@setSafeOnClickListener
                    }
                    receiver = receiverAddressMap[receiver]!!
                }

                if (!AmountUtils.isValidAddress(receiver)) {
                    binding.etAddress.requestFocus()
                    binding.etAddress.error = getString(R.string.pn_address_incorrect)
                    return@setSafeOnClickListener
                }

                // Sending to the wallet's own address is rejected.
                if (receiver == ParticleWallet.getWalletAddress()) {
                    binding.etAddress.requestFocus()
                    binding.etAddress.error = getString(R.string.pn_trade_failed)
                    return@setSafeOnClickListener
                }

                // Dims and locks the button and shows the spinner; resetSendButton undoes all
                // three.
                binding.mcvSend.alpha = 0.4f
                binding.mcvSend.isClickable = false
                binding.lottieLoading.visibility = View.VISIBLE

                val value = gasFeeMode
                val gasFeeMode = if (value == GasFeeMode.none) {
                    GasFeeMode.standard
                } else {
                    value
                }
                // The coroutine is stored so resetSendButton and onDestroyView can cancel an
                // in-flight send.
                sendJob = lifecycleScope.launch {
                    sendNftTransaction(this@EvmWalletNftDetailSendFragment, gasFeeMode)
                }
            } else {
                // connect
                val adapter = WalletUtils.getConnectAdapter(ParticleWallet.wallet!!)!!

                adapter.connect(null, EvmConnectCallback(this))

                // For WalletConnect, the pairing URI is read from the adapter after connect is
                // called and shown as a QR dialog. The !! throws if no URI is available.
                if (adapter is WalletConnectAdapter) {
                    val qrCodeUri = adapter.qrCodeUri()
                    walletConnectQrFragment = WalletConnectQRFragment.show(
                        childFragmentManager,
                        qrCodeUri!!
                    )
                }
            }
        }

        // Does nothing until the first estimate has set evmGasResult. It reuses the user's earlier
        // fee choice if there is one; otherwise it builds params from the latest estimate, with
        // none mapped to standard, before opening the sheet.
        binding.clGasFee.setSafeOnClickListener {
            if (::evmGasResult.isInitialized) {
                val result = evmGasResult
                if (gasParams != null) {
                    sendViewModel.gasParams = gasParams
                } else {
                    val gasFeeMode = gasFeeMode
                    val params = EvmGasParams(
                        result,
                        gasLimit,
                        fiatPrice,
                        if (gasFeeMode == GasFeeMode.none) GasFeeMode.standard else gasFeeMode
                    )
                    sendViewModel.gasParams = params
                }
                SitesBottomSheetDialog().show(childFragmentManager, "")
            }
        }

        binding.ivAddressBook.setSafeOnClickListener(::onAddressBookClick)

        // Fills the address field with the suggested recent address, moves the cursor to the end
        // and hides the suggestion.
        binding.tvRecent.setSafeOnClickListener {
            binding.etAddress.setText(addressInfo?.address)
            binding.etAddress.setSelection(binding.etAddress.length())
            binding.tvRecent.visibility = View.INVISIBLE
        }

        // Passes the current address text to NewAddressDialog under the "address" argument key.
        binding.tvClickToAdd.setSafeOnClickListener {
            val address = binding.etAddress.getTextOrDefault("")
            val dialog = NewAddressDialog().apply {
                arguments = Bundle().apply {
                    putString("address", address)
                }
            }
            dialog.confirmListener = EvmNftSendViewHider(this)
            dialog.show(childFragmentManager, "")
        }

        binding.etAddress.addTextChangedListener(NftAddressWatcher(this))

        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            onAppBarOffsetChanged(appBarLayout, verticalOffset)
        })

        binding.etAddress.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            onAddressFocusChanged(v, hasFocus)
        }

        binding.etAmount.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            onAmountFocusChanged(v, hasFocus)
        }

        binding.tvMax.setOnClickListener {
            onMaxAmountClick(it)
        }

        // Tapping a recent or contact entry copies it to the clipboard rather than filling the
        // field.
        recentAddressAdapter.setOnItemClickListener { adapter, view, position ->
            ClipboardUtils.copyText(recentAddressAdapter.data[position])
            ToastyUtil.showSuccess(getString(R.string.pn_copied_to_clipboard))
        }

        contactAdapter.setOnItemClickListener { adapter, view, position ->
            ClipboardUtils.copyText(contactAdapter.data[position])
            ToastyUtil.showSuccess(getString(R.string.pn_copied_to_clipboard))
        }
    }

    private fun onAmountFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            binding.mcvAmount.strokeColor = PnThemeUtils.getThemeColor(
                requireContext(),
                ThemeR.attr.pnAccent
            )
        } else {
            binding.mcvAmount.strokeColor = Color.TRANSPARENT
        }
    }

    /**
     * Fills the amount with the NFT's token balance and puts the cursor at the end; nothing
     * happens if the info or the balance is null.
     */
    private fun onMaxAmountClick(view: View) {
        nftInfo?.tokenBalance?.toString()?.apply {
            binding.etAmount.setText(this)
            binding.etAmount.setSelection(
                binding
                    .etAmount
                    .text
                    .toString()
                    .length)
        }
    }

    /**
     * All observers are bound to the fragment's lifecycle, so callbacks stop once it is destroyed.
     */
    override fun setObserver() {
        binding.etAmount.addTextChangedListener(NftSendAmountWatcher(this))

        sendViewModel.gasLiveData.observe(this) { it?.let(::onGasParamsSelected) }

        nftDetailViewModel.nftInfoLiveData.observe(this) { onNftInfoChanged(it) }

        nftDetailViewModel.modelFileLiveData.observe(this) { onModelFileReady(it) }

        nftDetailViewModel.modelProgressLiveData.observe(this) { onProgressChanged(it) }

        // registerForActivityResult has to be called before the fragment reaches the started
        // state; the scan, address-book and fee-selection flows all launch through this single
        // launcher.
        launcherResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                onActivityResult(it)
            }

        nftDetailViewModel.loadingLiveData.observe(this) { onConnectStateChanged(it) }

        nftDetailViewModel.hiddenLiveData.observe(this) { onDisconnected(it) }

        sendViewModel.gasLiveData.observe(this) { it?.let(::onGasParamsChanged) }

        sendViewModel.gasEstimateLiveData.observe(this) { onGasEstimateUpdated(it) }

        sendViewModel.countdownLiveData.observe(this) { it?.let(::onCountdownChanged) }
    }

    override fun onResume() {
        super.onResume()

        // Restarts frame rendering each time the fragment becomes visible again.
        choreographer?.postFrameCallback(frameCallback)

        binding.tvClickToAdd.visibility = View.INVISIBLE

        // Recent addresses are loaded only while the address field is blank, so they never replace
        // text the user has typed.
        if (TextUtils.isEmpty(binding.etAddress.text.toString().trim())) {
            lifecycleScope.launch {
                nftDetailSendCoroutine(this@EvmWalletNftDetailSendFragment)
            }
        }
    }

    override fun onPause() {
        super.onPause()

        choreographer?.removeFrameCallback(frameCallback)
    }

    override fun onDetach() {
        super.onDetach()

        fadeAnimator?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()

        choreographer?.removeFrameCallback(frameCallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        sendJob?.cancel()
    }

    /**
     * Fades the fee area from 0.05 to full opacity over 2.5 s to show that a new estimate has
     * arrived. In AA mode it returns at once, since no gas estimate is shown.
     */
    private fun startFadeAnimation() {
        if (isChainEnableAndSupportedERC4337) {
            return
        }

        try {
            fadeAnimator = ValueAnimator.ofFloat(0.05f, 1f).apply {
                addUpdateListener { animation ->
                    onFadeAnimation(animation)
                }
                interpolator = AccelerateDecelerateInterpolator()
                duration = 2500
                start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both branches give the fee as (baseFee + priorityFee) * limit / 10^9 and the max fee as
     * maxFeePerGas * limit / 10^9, treating per-gas prices as gwei. For example, with
     * base 20, priority 2, max 40 and limit 21000, the fee is 0.000462 and the max fee is 0.00084
     * of the native coin; both are then multiplied by fiatPrice.
     */
    internal fun updateGasFeeDisplay() {
        val feeEstimate = if (gasFeeMode != GasFeeMode.none) {
            // A chosen mode always arrives together with gasParams in onGasParamsSelected and
            // onGasParamsChanged, so both !! assertions depend on those two setters.
            val gasParams = gasParams!!
            val info = gasParams.evmGasInfo
            // The chosen tier's gas limit is used here, not the latest estimate's gasLimit.
            val limit = this.gasParams!!.gasLimit

            maxPriorityFee = info!!.maxPriorityFeePerGas.toDouble()
            maxFee = info.maxFeePerGas.toDouble()

            val price = fiatPrice
            var baseFee = info.baseFee!!.toDouble()

            val priorityFee = maxPriorityFee
            val maxFeePerGas = maxFee

            // On chains without EIP-1559 the base fee is dropped, so the fee is just priority fee
            // times limit.
            if (!ParticleNetwork.chainInfo.isEIP1559Supported()) {
                // Not support 1559
                baseFee = 0.0
            }

            val fee = (baseFee + priorityFee) * limit / 10.0.pow(9.0)

            val maxFeeAmount = maxFeePerGas * limit / 10.0.pow(9.0)

            FeeEstimate(
                fee,
                AmountFormatter.formatDoubleSafely(
                    fee * price,
                    "≈${ParticleNetwork.run { getFiatCoin() }.symbol}", "", 3
                ),
                maxFeeAmount,
                AmountFormatter.formatDoubleSafely(
                    maxFeeAmount * price,
                    "≈${ParticleNetwork.run { getFiatCoin() }.symbol}", "", 3
                )
            )
        } else {
            // With no fee choice yet, the medium tier of the latest estimate is used; evmGasResult
            // must already be set or the lateinit read throws.
            maxPriorityFee = evmGasResult.medium.maxPriorityFeePerGas.toDouble()
            maxFee = evmGasResult.medium.maxFeePerGas.toDouble()

            val limit = gasLimit
            val price = fiatPrice
            var baseFee = evmGasResult.baseFee.toDouble()
            val priorityFee = evmGasResult.medium.maxPriorityFeePerGas.toDouble()
            val maxFeePerGas = evmGasResult.medium.maxFeePerGas.toDouble()

            if (!ParticleNetwork.chainInfo.isEIP1559Supported()) {
                // Not support 1559
                baseFee = 0.0
            }

            val feePerGas = baseFee + priorityFee
            val fee = (feePerGas * limit / 10.0.pow(9.0))

            val maxFeeAmount = maxFeePerGas * limit / 10.0.pow(9.0)

            FeeEstimate(
                fee,
                AmountFormatter.formatDoubleSafely(
                    fee * price,
                    "≈${ParticleNetwork.run { getFiatCoin() }.symbol}", "", 3
                ),
                maxFeeAmount,
                AmountFormatter.formatDoubleSafely(
                    maxFeeAmount * price,
                    "≈${ParticleNetwork.run { getFiatCoin() }.symbol}", "", 3
                )
            )
        }

        // The native amount is formatted to 6 decimals with the chain's coin symbol, and the fiat
        // strings above use 3 decimals with a "≈" prefix.
        binding.tvGasFee.text = AmountFormatter.formatDoubleSafely(feeEstimate.fee, "", " ${ParticleNetwork.chainInfo.nativeCurrency.symbol}", 6)

        binding.tvGasFeeFiat.text = feeEstimate.feeText

        // max fee
        binding.tvMaxFee.text = AmountFormatter.formatDoubleSafely(feeEstimate.maxFee, "Max Fee: ", " ${ParticleNetwork.chainInfo.nativeCurrency.symbol}", 6)

        binding.tvMaxFeeFiat.text = feeEstimate.maxFeeText

        binding.tvGasMode.text = if (gasFeeMode == GasFeeMode.none) GasFeeMode.standard.toString() else gasFeeMode.toString()

        // The summary is updated in a coroutine tied to the fragment's lifecycle, using the same
        // estimate shown above.
        lifecycleScope.launch {
            SendButtonStateUpdater(
                feeEstimate,
                this@EvmWalletNftDetailSendFragment
            ).update()
        }
    }

    /**
     * Makes the view square: screen width minus the NFT frame's start margin on both sides.
     */
    private fun sizeViewToScreen(view: View) {
        val vLayoutParams: ViewGroup.LayoutParams = view.layoutParams
        val frameLayoutParams = binding.flNFT.layoutParams
        // For example, a 1080 px screen and a 48 px start margin give a size of 1080 - 96 = 984
        // px.
        val size = screenWidth - (if (frameLayoutParams is ViewGroup.MarginLayoutParams) { frameLayoutParams.marginStart } else { 0 }) * 2
        vLayoutParams.width = size
        vLayoutParams.height = size
    }

    /**
     * Load the given model file into the modelViewer.
     */
    private fun loadModel(modelFile: File) {
        try {
            // Reads the whole file into memory; resources the glTF refers to are fetched
            // separately through loadModelBuffer.
            val modelBuffer =
                modelFile.inputStream().use { it.readBytes() }.let { ByteBuffer.wrap(it) }
            modelViewer.loadModelGltf(modelBuffer, ::loadModelBuffer)

            // With auto-scale enabled, the model is fitted into a unit cube; otherwise any earlier
            // root transform is cleared.
            if (automationEngine.viewerOptions.autoScaleEnabled) {
                modelViewer.transformToUnitCube()
            } else {
                modelViewer.clearRootTransform()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastyUtil.showError(getString(R.string.pn_model_load_failed))
        }
    }

    private fun onGasParamsSelected(it: EvmGasParams) {
        gasFeeMode = it.mode
        gasParams = it
        updateGasFeeDisplay()
    }

    private fun onNftInfoChanged(it: NftInfo) {
        nftInfo = it

        if (nftInfo == null) {
            throw RuntimeException("No information on NFTs")
        }

        // For 3D NFTs, the surface and the 3D badge are shown, the surface and card are sized
        // square, and the surface is clipped to a rounded outline. Image-based lighting and a
        // skybox are then loaded from bundled assets before the model download starts.
        if (it.is3d()) {
            binding.svGltf.visibility = View.VISIBLE
            binding.iv3d.visibility = View.VISIBLE

            sizeViewToScreen(binding.svGltf)
            sizeViewToScreen(binding.mcvNFT)

            binding.svGltf.outlineProvider = RoundedOutlineProvider()
            binding.svGltf.clipToOutline = true

            val engine = modelViewer.engine
            val scene = modelViewer.scene

            scene.indirectLight = IblLoader.createIndirectLight(
                engine,
                readAssetBuffer("envs/default_env/default_env_ibl.ktx")
            )
            scene.indirectLight?.setIntensity(30_000.0f)

            // Shares the indirect light with viewerContent so the automation engine changes the
            // same light the scene uses.
            scene.indirectLight?.also { viewerContent.indirectLight = it }

            scene.skybox = IblLoader.createSkybox(
                engine,
                readAssetBuffer("envs/default_env/default_env_skybox.ktx")
            )

            // The download result arrives through modelFileData and onModelFileReady, and the
            // progress through downloadProgress and onProgressChanged.
            nftInfo!!.animationUrl?.also { url ->
                nftDetailViewModel.loadAnimation(url)
            }
        } else {
            binding.svGltf.visibility = View.GONE
            binding.ivNFT.visibility = View.VISIBLE
            binding.iv3d.visibility = View.GONE

            sizeViewToScreen(binding.mcvNFT)
        }

        binding.setViewModel(nftDetailViewModel)
        binding.setNftInfo(nftInfo)

        val info = nftInfo!!
        // When suspicious NFTs are hidden and this one is flagged as a scam, a placeholder with
        // 25dp rounded corners is shown and loadNftOwner is not called.
        if (ParticleWalletSetting.isHideSuspiciousNFT && info.isScamNFT) {
            binding
                .ivNFT
                .load(R.drawable.pn_ic_nft_scam_nft) {
                    transformations(RoundedCornersTransformation(ConvertUtils.dp2px(25f).toFloat()))
                }
        } else {
            lifecycleScope.launch {
                NftImageLoadCoroutine(
                    this@EvmWalletNftDetailSendFragment,
                    info
                ).load()
            }
        }

        // Each NFT info update requests a fresh gas estimate for the current receiver address.
        refreshEstimate()
    }

    private fun onModelFileReady(it: File) {
        loadModel(it)
        // The static image is hidden after loadModel returns, even if loading failed and was
        // reported by a toast.
        binding.ivNFT.visibility = View.GONE
    }

    /**
     * The bar is made visible on the first update and hidden again once progress passes 99, which
     * means at 100.
     */
    private fun onProgressChanged(it: Int) {
        if (binding.progressDownload.visibility != View.VISIBLE) {
            binding.progressDownload.visibility = View.VISIBLE
        }
        binding.progressDownload.progress = it.toFloat()
        if (it > 99) {
            binding.progressDownload.visibility = View.INVISIBLE
        }
    }

    /**
     * RESULT_OK carries a scanned address and 201 an address-book entry; both fill the field and
     * clear its error. 502 only restores the send button. 503, 501 and 500 each build a FeeMode
     * from feeQuotesResult and send through sendAATrans.
     */
    private fun onActivityResult(it: ActivityResult) {
        if (it.resultCode == Activity.RESULT_OK) {
            val result = it.data?.getStringExtra("QR_SCAN_RESULT")
            binding.etAddress.setText(result)
            binding.etAddress.setSelection(binding.etAddress.text!!.length)
            binding.etAddress.error = null
        } else if (it.resultCode == Constants.ADDRESS_BOOK_ITEM_RESULT_OK) {
            val itemAddressName = it.data?.getStringExtra("ADDRESS_BOOK_ITEM_RESULT")
            binding.etAddress.setText(itemAddressName ?: "")
            binding.etAddress.setSelection((itemAddressName ?: "").length)
            binding.etAddress.error = null
        } else if (it.resultCode == Constants.ChoiceERC4337FeeQuotesNO) {
            resetSendButton()
        } else if (it.resultCode == Constants.ChoiceERC4337TokenPaid) {
            val data = it.data
            val choiceProtocol =
                data?.getParcelableExtra<FeeQuote>("ChoiceERC4337FeeQuoteInfo")
            // Both the returned fee quote and the token paymaster address are asserted non-null
            // here.
            sendAATrans(FeeModeToken(choiceProtocol!!, feeQuotesResult?.tokenPaymaster?.tokenPaymasterAddress!!))
        } else if (it.resultCode == Constants.ChoiceERC4337Gasless) {
            sendAATrans(FeeModeGasless(feeQuotesResult?.verifyingPaymasterGasless))
        } else if (it.resultCode == Constants.ChoiceERC4337NativePaid) {
            sendAATrans(FeeModeNative(feeQuotesResult?.verifyingPaymasterNative))
        }
    }

    /**
     * Only a true value changes the label; false leaves it unchanged.
     */
    private fun onConnectStateChanged(it: Boolean) {
        if (it) {
            binding.tvSend.text = getString(R.string.pn_send)
        }
    }

    /**
     * Any emission closes the activity, whatever the value is.
     */
    private fun onDisconnected(it: Boolean) {
        requireActivity().finish()
    }

    /**
     * Besides redrawing the fee, this picks the wait time of the chosen tier: slow uses low,
     * standard uses medium, and fast and customize both use high. With none, the wait-time text is
     * left unchanged.
     */
    private fun onGasParamsChanged(it: EvmGasParams) {
        gasFeeMode = it.mode
        gasParams = it
        updateGasFeeDisplay()

        var timeMills: Long? = null

        when (gasFeeMode) {
            GasFeeMode.standard -> {
                timeMills = gasParams?.gasResult?.medium?.maxWaitTime
                // green
                binding.tvWaitTime.setTextColor(Color.parseColor("#53A351"))
            }
            GasFeeMode.slow -> {
                // orange
                binding.tvWaitTime.setTextColor(Color.parseColor("#F55F0D"))
                timeMills = gasParams?.gasResult?.low?.maxWaitTime
            }
            GasFeeMode.fastest -> {
                // green
                binding.tvWaitTime.setTextColor(Color.parseColor("#53A351"))
                timeMills = gasParams?.gasResult?.high?.maxWaitTime
            }
            GasFeeMode.customize -> {
                // green
                binding.tvWaitTime.setTextColor(Color.parseColor("#53A351"))
                timeMills = gasParams?.gasResult?.high?.maxWaitTime
            }
            else -> {}
        }

        if (timeMills != null) {
            // Milliseconds are converted to whole seconds, so 90000 shows ">1min" and 45000 shows
            // "<45s".
            val second = timeMills / 1000
            binding.tvWaitTime.text = if (second >= 60) {
                ">${second / 60}min"
            } else {
                "<${second}s"
            }
        }
    }

    private fun onGasEstimateUpdated(it: SendInitData) {
        // Every new estimate restarts the refresh countdown.
        sendViewModel.countdownJob?.cancel()
        sendViewModel.countdownJob = sendViewModel.viewModelScope.launch(block = CountdownCoroutine2(sendViewModel))

        fiatPrice = it.rate

        val result = it.evmGasResult

        evmGasResult = result

        gasLimit = it.gasLimit
        // A preset mode takes the new estimate's tier and limit; custom values stay as set.
        val tier = when (gasFeeMode) {
            GasFeeMode.slow -> result.low
            GasFeeMode.standard -> result.medium
            GasFeeMode.fastest -> result.high
            else -> null
        }
        if (tier != null) {
            gasParams = EvmGasParams(
                result, it.gasLimit, it.rate, gasFeeMode,
                tier.copy(gasLimit = it.gasLimit, baseFee = result.baseFee)
            )
        }

        // Until the user chooses a tier, the wait time shown is the medium tier's, using the same
        // minute and second format as onGasParamsChanged.
        if (gasFeeMode == GasFeeMode.none) {
            val second = evmGasResult.medium.maxWaitTime / 1000

            // medium
            binding.tvWaitTime.setTextColor(Color.parseColor("#53A351"))

            binding.tvWaitTime.text = if (second >= 60) {
                ">${second / 60}min"
            } else {
                "<${second}s"
            }
        }

        // A custom fee does not change with new estimates, so no fade is played for it.
        if (gasFeeMode != GasFeeMode.customize) {
            startFadeAnimation()
        }

        updateGasFeeDisplay()
    }

    /**
     * With a custom fee the countdown is hidden. At zero the countdown job is cancelled and
     * "refreshing" is shown until the next estimate restarts it.
     */
    private fun onCountdownChanged(it: Int) {
        if (gasFeeMode == GasFeeMode.customize) {
            binding.tvRefreshIn.visibility = View.INVISIBLE
            return
        }
        binding.tvRefreshIn.visibility = View.VISIBLE
        binding.tvRefreshIn.text = getString(R.string.pn_refresh_in, "$it")
        if (it == 0) {
            sendViewModel.countdownJob?.cancel()
            binding.tvRefreshIn.text = getString(R.string.pn_refreshing)
        }
    }

    private fun onFadeAnimation(animation: ValueAnimator) {
        // Update the alpha of the gas fee view
        val alpha = animation.animatedValue as Float
        binding.clGasFee.alpha = alpha
    }


    // -------------- Utils --------------- //

    internal fun updateConnectButton() {
        // connect button
        ParticleWallet.run {
            // An adapter that supports EVM is asked whether the wallet's address is connected.
            // When there is no such adapter, the wallet is treated as connected and the button
            // shows send.
            val connectAdapter = WalletConnectAdapterResolver.resolveConnectAdapter(this, WalletUtils)
            val types = connectAdapter?.supportChains
            if (connectAdapter != null && types != null && types.contains(ChainType.EVM)) {
                walletConnected = connectAdapter.connected(
                    WalletAddressUtils.getWalletPublicAddress(wallet!!)
                )
                if (!walletConnected) {
                    binding.tvSend.text = getString(R.string.pn_connect)
                } else {
                    binding.tvSend.text = getString(R.string.pn_send)
                }
            } else {
                walletConnected = true
                binding.tvSend.text = getString(R.string.pn_send)
            }
        }
    }

    /**
     * Cancels the send coroutine and restores the button. Any exception is printed rather than
     * thrown, so it can be called from any error path.
     */
    internal fun resetSendButton() {
        try {
            sendJob?.cancel()
            binding.mcvSend.alpha = 1f
            binding.mcvSend.isClickable = true
            binding.lottieLoading.visibility = View.INVISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * In AA mode no estimate is requested. Otherwise a domain in the field is first resolved
     * through receiverAddressMap, and the result later arrives through gasEstimateData and
     * onGasEstimateUpdated.
     */
    internal fun refreshEstimate() {
        if (isChainEnableAndSupportedERC4337) {
            return
        }

        var toAddress = binding.etAddress.getTextOrDefault("")

        if (DomainUtils.isDomainName(toAddress)) {
            toAddress = receiverAddressMap[toAddress] ?: return
        }

        // No estimate is requested before NFT info is known, and a null semi-fungible flag is sent
        // as false.
        nftInfo?.apply {
            sendViewModel.estimateJob?.cancel()
            sendViewModel.estimateJob = sendViewModel.viewModelScope.launch {
                GasPollingCoroutine(sendViewModel, isSemiFungible, mint, toAddress, tokenId).run()
            }
        }
    }

}
