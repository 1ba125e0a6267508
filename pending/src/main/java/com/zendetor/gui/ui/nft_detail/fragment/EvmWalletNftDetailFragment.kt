/*
 * Shows the details of one NFT held in an EVM wallet and lets the user send it to another address.
 * The NFT is shown as an image or as a 3D glTF model rendered by Filament. A Choreographer frame
 * loop draws that model while the fragment is resumed. LiveData observers link the screen to two
 * activity-scoped view models: one loads the NFT info and model file, the other supplies gas
 * estimates and the selected fee mode. Those observers write the shared fields (gasLimit,
 * evmGasResult, gasFeeMode, evmGasParams, ethPrice), and the fee display and send button read
 * them. The recipient field drives the transfer query, an address-book lookup and the validation
 * done before sending.
 */
package com.zendetor.gui.ui.nft_detail.fragment

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.Choreographer
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.filament.Fence
import com.google.android.filament.utils.AutomationEngine
import com.google.android.filament.utils.KTXLoader
import com.google.android.filament.utils.ModelViewer
import com.google.android.filament.utils.Utils
import com.zendetor.api.infrastructure.db.table.NftInfo
import com.zendetor.api.infrastructure.net.data.resp.EvmGasResult
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.AddressBookItem
import com.zendetor.gui.AddressProvider
import com.zendetor.gui.AddressValidator
import com.zendetor.gui.AmountFormatter
import com.zendetor.gui.BaseBindingFragment
import com.zendetor.gui.EditTextUtils
import com.zendetor.gui.EvmGasViewModel
import com.zendetor.gui.GasFeeDisplay
import com.zendetor.gui.GasFeeFormatter
import com.zendetor.gui.GasSettingDialog
import com.zendetor.gui.GasTimeFormatter
import com.zendetor.gui.GasUpdateEvent
import com.zendetor.gui.HintProvider
import com.zendetor.gui.InitViewCoroutine
import com.zendetor.gui.ModelLoadListener
import com.zendetor.gui.NetworkChecker
import com.zendetor.gui.NftDetailViewModel
import com.zendetor.gui.NftOutlineProvider
import com.zendetor.gui.R
import com.zendetor.gui.RecipientDialogFactory
import com.zendetor.gui.TextFieldUtils
import com.zendetor.gui.ToastUtils
import com.zendetor.gui.TransferQueryCoroutine
import com.zendetor.gui.UrlUtils
import com.zendetor.gui.ViewClickBinder
import com.zendetor.gui.WalletNftDetailEvmBinding
import com.zendetor.gui.ui.nft_detail.NftDetailParams
import com.zendetor.gui.ui.qr.ScanQrActivity
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode
import com.zendetor.gui.ui.setting.address_book.AddressBookActivity
import com.zendetor.gui.utils.QueryEvmType
import com.zendetor.gui.viewmodel.EvmGasParams
import com.zendetor.network.utils.auth.BrowserUtils
import java.io.File
import java.nio.ByteBuffer
import kotlin.math.pow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Implements the initView/bindListeners/observeData/startAnimation hooks of BaseBindingFragment,
 * so the fragment relies on that base to call them.
 */
class EvmWalletNftDetailFragment : BaseBindingFragment<WalletNftDetailEvmBinding>(R.layout.pn_fragment_wallet_nft_detail_evm) {

    companion object {
        /**
         * Runs once, when the class is first used, so Filament's native support is set up before
         * any ModelViewer is built in initView.
         */
        init {
            Utils.init()
        }
        var refreshCount = 0
    }

    lateinit var launcherResult: ActivityResultLauncher<Intent>
    private val nftDetailViewModel by activityViewModels<NftDetailViewModel>()
    private val evmGasViewModel: EvmGasViewModel by activityViewModels()
    private val screenWidth by lazy { ScreenUtils.getAppScreenWidth() }

    lateinit var modelViewer: ModelViewer
    var animator: ValueAnimator? = null

    private var addressCheckJob: Job? = null

    /**
     * Fades the gas-fee panel in by copying the animator's current float (0.05 to 1.0, set in
     * startAnimation) into its alpha.
     */
    private val onAnimationUpdate: (ValueAnimator) -> Unit = {
        val a = it.animatedValue as Float
        binding.clGasFee.alpha = a
    }

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent?): Boolean {
            return super.onDoubleTap(e)
        }
    }

    /**
     * Mirrors the viewer's view, sun light, light manager, scene, renderer and later the indirect
     * light, so the automation engine works on the same Filament objects the ModelViewer renders.
     */
    private val viewerContent = AutomationEngine.ViewerContent()
    lateinit var doubleTapDetector: GestureDetector
    private val automationEngine = AutomationEngine()
    var choreographer: Choreographer? = null
    private val frameRenderer = FrameRenderer()
    var fence: Fence? = null

    /**
     * Per-frame render callback; onResume registers it and onPause and onDestroy unregister it.
     */
    private inner class FrameRenderer : Choreographer.FrameCallback {
        /**
         * Set when the fragment instance is built, so model animation time counts from
         * construction rather than from the first frame.
         */
        private val startTime = System.nanoTime()
        override fun doFrame(currentTime: Long) {
            // Re-posts itself first so that the next vsync schedules another frame; this keeps the
            // loop running until removeFrameCallback is called.
            choreographer?.postFrameCallback(this)
            val fence = fence
            if (fence != null) {
                // Polls the fence with a zero timeout so the frame never blocks, and frees it once
                // it has signalled so it is destroyed only one time.
                if (fence.wait(Fence.Mode.FLUSH, 0) == Fence.FenceStatus.CONDITION_SATISFIED) {
                    modelViewer.engine.destroyFence(fence)
                    this@EvmWalletNftDetailFragment.fence = null
                }
            }
            val animator = modelViewer.animator
            if (animator != null) {
                // Only animation index 0 is played; bone matrices are still updated each frame,
                // even when the model has no animations.
                if (animator.animationCount > 0) {
                    // Nanoseconds to seconds: for example, 1_500_000_000 ns after construction
                    // becomes 1.5 s of animation time.
                    val elapsedTimeSeconds = (currentTime - startTime).toDouble() / 1_000_000_000
                    animator.applyAnimation(0, elapsedTimeSeconds.toFloat())
                }
                animator.updateBoneMatrices()
            }
            modelViewer.render(currentTime)
        }
    }

    lateinit var nftDetailParams: NftDetailParams

    /**
     * Sends every touch both to the viewer's camera manipulator and to the double-tap detector,
     * and returns true so the surface consumes the whole gesture.
     */
    private val onModelTouch: (View, MotionEvent) -> Boolean = { _, event ->
        modelViewer.onTouchEvent(event)
        doubleTapDetector.onTouchEvent(event)
        true
    }

    var nftInfo: NftInfo? = null
    var selectedAddressItem: AddressBookItem? = null
    var sendJob: Job? = null
    var ethPrice = 0.0

    /**
     * Sets up the viewer, the touch handling and the sender address, and prefills the recipient
     * when the params carry one. The queryTransfer call here returns at once unless nftInfo has
     * already been set; onNftLoaded runs the query again once the info arrives.
     */
    override fun initView() {
        LogUtils.d("initView")
        nftDetailParams = nftDetailViewModel.nftDetailParams
        nftDetailViewModel.loadNftInfo(nftDetailParams.mint)

        modelViewer = ModelViewer(binding.svGltf)
        viewerContent.view = modelViewer.view
        viewerContent.sunlight = modelViewer.light
        viewerContent.lightManager = modelViewer.engine.lightManager
        viewerContent.scene = modelViewer.scene
        viewerContent.renderer = modelViewer.renderer
        choreographer = Choreographer.getInstance()
        doubleTapDetector = GestureDetector(requireContext().applicationContext, gestureListener)
        binding.tvAddress.text = AddressProvider.getUserAddress(ParticleNetwork)
        binding.svGltf.setOnTouchListener(onModelTouch)
        // A preset receiver is flagged in the view model before the text is set, so the state is
        // marked as preset before the field changes.
        if (!nftDetailParams.receiverAddress.isNullOrEmpty()) {
            nftDetailViewModel.setPresetReceiver(true)
            binding.etAddress.setText(nftDetailParams.receiverAddress)
        }

        binding.etAddress.hint = HintProvider.addressHint()
        queryTransfer()
        binding.tvClickToAdd.visibility = View.INVISIBLE
        lifecycleScope.launch(block = InitViewCoroutine(this, null))
    }

    var gasLimit = 0
    lateinit var evmGasResult: EvmGasResult
    var gasFeeMode = GasFeeMode.none
    var evmGasParams: EvmGasParams? = null
    var maxPriorityFee = 0.0
    var maxFee = 0.0

    /**
     * Wires all click and text listeners; launcherResult is shared by the QR scanner and the
     * address book, and onActivityResultReceived tells their results apart.
     */
    override fun bindListeners() {
        ViewClickBinder.onClick(binding.ivScan) {
            val intent = Intent(requireActivity(), ScanQrActivity::class.java)
            launcherResult.launch(intent)
        }
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked)
        ViewClickBinder.onClick(binding.btQuery) {
            BrowserUtils.loadURI(
                requireActivity(),
                Uri.parse(UrlUtils.getEvmQueryUrl(QueryEvmType.Address, nftDetailParams.mint))
            )
        }

        // Checks run in order and stop at the first failure: a gas estimate must have arrived
        // (gasLimit is set only by onGasResultUpdated), then the address must be non-empty, then
        // valid, then different from the user's own address.
        ViewClickBinder.onClick(binding.btSend) {
            if (gasLimit == 0) {
                ToastUtils.show(R.string.network_fee_must_set)
                return@onClick
            }
            val address = TextFieldUtils.inputOf(binding.etAddress)
            if (address.isEmpty()) {
                binding.etAddress.requestFocus()
                binding.etAddress.error = getString(R.string.address_is_empty)
                return@onClick
            }
            if (!AddressValidator.isValid(address)) {
                binding.etAddress.requestFocus()
                binding.etAddress.error = getString(R.string.address_not_correct)
                return@onClick
            }
            if (address == AddressProvider.getUserAddress(ParticleNetwork)) {
                binding.etAddress.requestFocus()
                binding.etAddress.error = getString(R.string.trade_failed)
                return@onClick
            }
            // Swaps the button label for a progress bar; resetSendButton or onSendEnabledChanged
            // restores the label.
            binding.btSend.text = ""
            binding.pbSend.visibility = View.VISIBLE
            // With no explicit choice the send uses the standard tier, matching what the fee
            // display shows in that state.
            val mode =
                if (gasFeeMode == GasFeeMode.none) GasFeeMode.standard else gasFeeMode
            sendJob = lifecycleScope.launch(
                block = SendNftCoroutine(this@EvmWalletNftDetailFragment, mode, null)
            )

        }
        binding.ivSend.setOnClickListener(this::onExplorerClicked)
        binding.etAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Re-queries the transfer only for syntactically valid addresses, so partial input
            // does not launch a query on each keystroke.
            override fun afterTextChanged(s: Editable?) {
                val address = binding.etAddress.text.toString().trim()
                if (AddressValidator.isValid(address)) {
                    queryTransfer()
                }
            }

        })
        ViewClickBinder.onClick(binding.clGasFee) {
            // Nothing to configure until the first gas estimate has arrived
            if (::evmGasResult.isInitialized) {
                val gasResult = evmGasResult
                val baseParams = evmGasParams
                // A fee setting the user already chose is reopened as is; otherwise the dialog
                // starts from the latest estimate with the standard tier.
                if (baseParams != null) {
                    evmGasViewModel.gasParams = baseParams
                } else {
                    val mode =
                        if (gasFeeMode == GasFeeMode.none) GasFeeMode.standard else gasFeeMode
                    evmGasViewModel.gasParams = EvmGasParams(gasResult, gasLimit, ethPrice, mode, null, 3)
                }
                // The dialog reads evmGasViewModel.gasParams, so that field must be assigned
                // before show is called.
                val dialog = GasSettingDialog()
                dialog.show(childFragmentManager, "")
            }
        }
        ViewClickBinder.onClick(binding.ivAddressBook) {
            val launcher = launcherResult
            val intent = AddressBookActivity.newIntent(requireActivity(), true)
            launcher.launch(intent)
        }
        ViewClickBinder.onClick(binding.tvRecent) {
            // Fills the field with the remembered recipient; a null item sets empty text.
            val address = selectedAddressItem?.address
            binding.etAddress.setText(address)
            EditTextUtils.moveCursorToEnd(binding.etAddress)
            hideRecentLabel()
        }
        // Opens the add-recipient dialog with the typed address; AddressAddedCallback receives the
        // result.
        ViewClickBinder.onClick(binding.tvClickToAdd) {
            val address = EditTextUtils.textOf(binding.etAddress)
            val dialog = RecipientDialogFactory.newInstance(address)
            dialog.setListener(AddressAddedCallback(this@EvmWalletNftDetailFragment))
            dialog.show(childFragmentManager, "")
        }
        binding.etAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Looks the typed address up in the user's address book for the current chain; the
            // "click to add" label shows only when no entry exists. Cancelling the previous job
            // makes sure only the latest keystroke's lookup can change the label.
            override fun afterTextChanged(s: Editable?) {
                val address = TextFieldUtils.inputOf(binding.etAddress)
                hideRecentLabel()
                if (!AddressValidator.isValid(address)) {
                    addressCheckJob?.cancel()
                    binding.tvClickToAdd.visibility = View.INVISIBLE
                    return
                }
                addressCheckJob?.cancel()
                addressCheckJob = lifecycleScope.launch {
                    val item =
                        DBService.addressInfoDao.getAddressInfoByAddress(
                            AddressProvider.getUserAddress(ParticleNetwork),
                            ParticleNetwork.chainInfo.chain, address
                        )
                    if (item == null) {
                        binding.tvClickToAdd.visibility = View.VISIBLE
                    } else {
                        binding.tvClickToAdd.visibility = View.INVISIBLE
                    }
                }
            }

        })
    }

    private fun hideRecentLabel() {
        binding.tvRecent.visibility = View.INVISIBLE
    }


    /**
     * While a send is in progress, back stops it and restores the button instead of leaving the
     * screen; otherwise it finishes the host activity.
     */
    private fun onBackClicked(v: View) {
        if (nftDetailViewModel.isSending.get() == true) {
            nftDetailViewModel.isSending.set(false)
            resetSendButton()
        } else {
            requireActivity().finish()
        }
    }

    /**
     * Does nothing until the NFT info has loaded.
     */
    private fun onExplorerClicked(v: View) {
        val item = nftInfo ?: return
        val uri = Uri.parse(item.externalUrl)
        BrowserUtils.loadURI(requireActivity(), uri)
    }

    /**
     * Stores the fee setting chosen in the gas dialog and redraws the fee figures; observeData
     * also registers onGasParamsSelected on the same LiveData.
     */
    private val onGasModeUpdated: (EvmGasParams) -> Unit = {
        gasFeeMode = it.mode
        evmGasParams = it
        updateGasFeeDisplay()
    }

    /**
     * Estimates the transfer of the loaded NFT to the current field text. The job runs in the view
     * model's scope and replaces any earlier query, so only the latest address's estimate is
     * computed. Results come back through gasUpdate into onGasResultUpdated.
     */
    fun queryTransfer() {
        if (nftInfo == null) return
        val mint = nftInfo!!.mint
        val address = EditTextUtils.textOf(binding.etAddress)
        val tokenId = nftInfo!!.tokenId
        evmGasViewModel.queryJob?.cancel()
        evmGasViewModel.queryJob = evmGasViewModel.viewModelScope.launch(
            block = TransferQueryCoroutine(
                evmGasViewModel,
                mint,
                address,
                tokenId,
                null
            )
        )
    }

    /**
     * Stores the info before the null check, so nftInfo is null when the exception is thrown.
     */
    private val onNftLoaded: (NftInfo?) -> Unit = {
        nftInfo = it
        if (it == null) throw RuntimeException("No information on NFTs")
        if (it.is3d()) {
            binding.svGltf.visibility = View.VISIBLE
            binding.view3dTag.visibility = View.VISIBLE
            adjustModelSize(binding.svGltf)
            adjustModelSize(binding.ivNFT)
            binding.svGltf.outlineProvider = NftOutlineProvider()
            binding.svGltf.clipToOutline = true
            loadEnvironment()
            nftInfo!!.animationUrl?.let {
                nftDetailViewModel.downloadModel(it)
            }
        } else {
            binding.svGltf.visibility = View.GONE
            binding.ivNFT.visibility = View.VISIBLE
            binding.view3dTag.visibility = View.GONE
            adjustModelSize(binding.ivNFT)
        }
        binding.setNftDetailViewModel(nftDetailViewModel)
        binding.setNftInfo(nftInfo)
        queryTransfer()
    }

    /**
     * Computes the typical and maximum network fee and their fiat values. Once the user has picked
     * a tier it reads evmGasParams and needs its evmGasInfo and baseFee to be non-null. With no
     * pick it reads the medium tier of evmGasResult, so that estimate must have arrived first. It
     * also updates the maxPriorityFee and maxFee fields.
     */
    fun updateGasFeeDisplay() {

        val feeDisplay = if (gasFeeMode != GasFeeMode.none) {
            val gasParams = evmGasParams!!
            val evmGasInfo = gasParams.evmGasInfo
            val gas = gasParams.gasLimit
            maxPriorityFee = evmGasInfo!!.maxPriorityFeePerGas.toDouble()
            maxFee = evmGasInfo.maxFeePerGas.toDouble()
            val price = ethPrice
            var baseFee = evmGasInfo.baseFee!!.toDouble()
            val maxPriority = maxPriorityFee
            val maxFee2 = maxFee
            // The base fee only counts where the network supports it
            if (!NetworkChecker.supportsBaseFee(ParticleNetwork)) {
                baseFee = 0.0
            }
            // Example: gas 21000, baseFee 20 and priority 2 give 21000 * 22 / 10^9 = 0.000462; at
            // a price of 2000 that is about $0.924. The max figure uses maxFee instead of the
            // priority fee.
            val amount = gas * (baseFee + maxPriority) / 10.0.pow(9.0)
            val value = AmountFormatter.format(amount * price, "≈$", "", 3)
            val maxAmount = gas * (baseFee + maxFee2) / 10.0.pow(9.0)
            val maxValue = AmountFormatter.format(maxAmount * price, "≈$", "", 3)
            GasFeeDisplay(amount, value, maxAmount, maxValue)
        } else {
            maxPriorityFee = evmGasResult.medium.maxPriorityFeePerGas.toDouble()
            maxFee = evmGasResult.medium.maxFeePerGas.toDouble()
            val gas = gasLimit
            val price = ethPrice
            var baseFee = evmGasResult.baseFee.toDouble()
            val maxPriority = evmGasResult.medium.maxPriorityFeePerGas.toDouble()
            val maxFee2 = evmGasResult.medium.maxFeePerGas.toDouble()
            // Same as in the chosen-tier branch: networks without base-fee support count only the
            // priority and max fees.
            if (!NetworkChecker.supportsBaseFee(ParticleNetwork)) {
                baseFee = 0.0
            }
            val amount = gas * (baseFee + maxPriority) / 10.0.pow(9.0)
            val value = AmountFormatter.format(amount * price, "≈$", "", 3)
            val maxAmount = gas * (baseFee + maxFee2) / 10.0.pow(9.0)
            val maxValue = AmountFormatter.format(maxAmount * price, "≈$", "", 3)
            GasFeeDisplay(amount, value, maxAmount, maxValue)
        }
        binding.tvGasFeeValue.text = GasFeeFormatter.formatAmount(feeDisplay)
        binding.tvGasFeeUnit.text = feeDisplay.amountText
        binding.tvGasFeeDetail.text = GasFeeFormatter.formatDetail(feeDisplay)
        binding.tvMaxFee.text = feeDisplay.maxAmountText
        // The label shows standard while no mode is chosen, which matches the tier used for
        // sending.
        binding.tvGasMode.text = if (gasFeeMode == GasFeeMode.none) {
            GasFeeMode.standard.toString()
        } else {
            gasFeeMode.toString()
        }
    }

    /**
     * Reads the whole downloaded file into memory and hands it to the viewer; ModelLoadListener is
     * told when loading finishes. A failure only logs and shows a toast, and the fallback image is
     * hidden in either case.
     */
    private val onModelFileReady: (File) -> Unit = { file ->
        try {
            val buffer = ByteBuffer.wrap(file.inputStream().use { it.readBytes() })
            modelViewer.loadModelGltf(buffer, ModelLoadListener(this))
            // Auto-scale fits the model into a unit cube; otherwise any earlier root transform is
            // cleared so the model keeps its own scale.
            if (automationEngine.viewerOptions.autoScaleEnabled) {
                modelViewer.transformToUnitCube()
            } else {
                modelViewer.clearRootTransform()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.show(getString(R.string.model_load_failed))
        }

        binding.ivNFT.visibility = View.GONE
    }

    /**
     * Makes the view a square as wide as the screen minus twice the container's start margin. For
     * example, screen 1080 and margin 48 give 984 by 984. A container without margin params counts
     * as a margin of 0.
     */
    private fun adjustModelSize(v: View) {
        val layoutParams: ViewGroup.LayoutParams = v.layoutParams
        layoutParams.height =
            screenWidth - (binding.flNFT.layoutParams as? ViewGroup.MarginLayoutParams)
                .let { p ->
                    p?.marginStart ?: 0
                } * 2
        layoutParams.width =
            screenWidth - (binding.flNFT.layoutParams as? ViewGroup.MarginLayoutParams)
                .let { p ->
                    p?.marginStart ?: 0
                } * 2
    }

    /**
     * Shows the progress bar on the first update and hides it once progress goes above 99.
     */
    private val onModelProgress: (Int) -> Unit = {
        if (binding.pbLoading.visibility != View.VISIBLE) binding.pbLoading.visibility =
            View.VISIBLE
        binding.pbLoading.progress = it
        if (it > 99) binding.pbLoading.visibility = View.INVISIBLE
    }

    /**
     * Returns an empty buffer for names under models/data and for any read error, so callers
     * always get a buffer, never an exception.
     */
    private fun loadAssetBuffer(name: String): ByteBuffer =
        try {
            if (name.startsWith("models/data")) {
                ByteBuffer.wrap(byteArrayOf())
            } else {
                requireContext().assets.open(name).use { stream ->
                    val buffer = ByteArray(stream.available())
                    stream.read(buffer)
                    ByteBuffer.wrap(buffer)
                }
            }
        } catch (e: Exception) {
            ByteBuffer.wrap(byteArrayOf())
        }


    /**
     * Loads image-based lighting and a skybox from assets, for example
     * envs/default_env/default_env_ibl.ktx. The fixed intensity sets the strength of that
     * lighting, and the light is also passed to the automation content.
     */
    private fun loadEnvironment() {
        val engine = modelViewer.engine
        val scene = modelViewer.scene
        val env = "default_env"

        val iblName = "envs/$env/${env}_ibl.ktx"
        val iblBuffer = loadAssetBuffer(iblName)
        scene.indirectLight = KTXLoader.createIndirectLight(engine, iblBuffer)
        scene.indirectLight!!.intensity = 30_000.0f
        viewerContent.indirectLight = modelViewer.scene.indirectLight

        val skyboxName = "envs/$env/${env}_skybox.ktx"
        val skyboxBuffer = loadAssetBuffer(skyboxName)
        scene.skybox = KTXLoader.createSkybox(engine, skyboxBuffer)
    }

    /**
     * RESULT_OK comes from the QR scanner and carries QR_SCAN_RESULT; code 201 carries
     * ADDRESS_BOOK_ITEM_RESULT. In both cases the cursor goes to the end and any old error is
     * cleared. Setting the text also fires both text watchers.
     */
    private fun onActivityResultReceived(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            val address = intent?.getStringExtra("QR_SCAN_RESULT")
            binding.etAddress.setText(address)
            binding.etAddress.setSelection(binding.etAddress.text.length)
            binding.etAddress.error = null
        } else if (result.resultCode == 201) {
            val intent = result.data
            val address = intent?.getStringExtra("ADDRESS_BOOK_ITEM_RESULT") ?: ""
            binding.etAddress.setText(address)
            binding.etAddress.setSelection(address.length)
            binding.etAddress.error = null
        }
    }

    /**
     * Only restores the label; the progress bar is left as it is.
     */
    private val onSendEnabledChanged: (Boolean) -> Unit = {
        if (it) {
            binding.btSend.text = getString(R.string.text_send)
        }
    }

    /**
     * Cancels the running send job and puts the button back to its idle look.
     */
    private fun resetSendButton() {
        sendJob?.cancel()
        binding.btSend.text = getString(R.string.text_send)
        binding.pbSend.visibility = View.INVISIBLE
    }

    private val onSendCancelled: (Boolean) -> Unit = {
        resetSendButton()
        sendJob?.cancel()
    }

    /**
     * Also registers the activity-result launcher here, during fragment setup. That ordering
     * matters because the launcher has to exist before the scan and address-book clicks can use
     * it.
     */
    override fun observeData() {
        evmGasViewModel.selectedGasParams.observe(this, onGasModeUpdated)
        nftDetailViewModel.nftInfo.observe(this, onNftLoaded)
        nftDetailViewModel.modelFile.observe(this, onModelFileReady)
        nftDetailViewModel.downloadProgress.observe(this, onModelProgress)
        launcherResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onActivityResultReceived)
        nftDetailViewModel.sendReady.observe(this, onSendEnabledChanged)
        nftDetailViewModel.sendStopped.observe(this, onSendCancelled)
        evmGasViewModel.selectedGasParams.observe(this, onGasParamsSelected)
        evmGasViewModel.gasUpdate.observe(this, onGasResultUpdated)
        evmGasViewModel.refreshCountdown.observe(this, onRefreshCountdown)

    }

    /**
     * Besides redrawing the fees, this shows the expected wait time for the chosen tier: slow uses
     * low, standard uses medium, and fastest and customize both use high. Any other mode leaves
     * the time text unchanged.
     */
    private val onGasParamsSelected: (EvmGasParams) -> Unit = {
        gasFeeMode = it.mode
        evmGasParams = it
        updateGasFeeDisplay()
        val maxWaitTime = when (gasFeeMode) {
            GasFeeMode.slow -> {
                binding.tvGasTime.setTextColor(Color.parseColor("#F55F0D"))
                it.gasResult?.low?.maxWaitTime
            }
            GasFeeMode.standard -> {
                binding.tvGasTime.setTextColor(Color.parseColor("#53A351"))
                it.gasResult?.medium?.maxWaitTime
            }
            GasFeeMode.fastest, GasFeeMode.customize -> {
                binding.tvGasTime.setTextColor(Color.parseColor("#53A351"))
                it.gasResult?.high?.maxWaitTime
            }
            else -> {
                null
            }
        }
        maxWaitTime?.let { time ->
            val status = GasTimeFormatter.format(time)
            binding.tvGasTime.text = status
        }
    }

    /**
     * Each new estimate restarts the refresh countdown and replaces price, estimate and gas limit.
     * With no chosen mode, the wait time shown is the medium tier's. Except in customize mode the
     * fee panel fades in again to signal fresh figures.
     */
    private val onGasResultUpdated: (GasUpdateEvent) -> Unit = {
        evmGasViewModel.startRefreshCountdown()
        ethPrice = it.price
        evmGasResult = it.gasResult
        gasLimit = it.gasLimit
        if (gasFeeMode == GasFeeMode.none) {
            val status = GasTimeFormatter.format(evmGasResult.medium.maxWaitTime)
            binding.tvGasTime.setTextColor(Color.parseColor("#53A351"))
            binding.tvGasTime.text = status
        }
        if (gasFeeMode != GasFeeMode.customize) {
            startAnimation()
        }
        updateGasFeeDisplay()
    }

    /**
     * A custom fee is never refreshed, so the countdown is hidden. When it reaches 0 the countdown
     * job is cancelled and the label reads refreshing.
     */
    private val onRefreshCountdown: (Int?) -> Unit = {
        if (gasFeeMode == GasFeeMode.customize) {
            binding.tvRefresh.visibility = View.INVISIBLE
        } else {
            binding.tvRefresh.visibility = View.VISIBLE
            binding.tvRefresh.text = getString(R.string.refresh_in, it.toString())
            if (it != null && it == 0) {
                evmGasViewModel.countdownJob?.cancel()
                binding.tvRefresh.text = getString(R.string.refreshing)

            }
        }
    }

    /**
     * Creates a new animator on each call and keeps only the latest; it fades the fee panel from
     * 0.05 to full opacity over 2.5 s with ease-in-out.
     */
    override fun startAnimation() {
        animator = ValueAnimator.ofFloat(0.05f, 1.0f)
        animator!!.addUpdateListener(onAnimationUpdate)
        animator!!.interpolator = AccelerateDecelerateInterpolator()
        animator!!.duration = 2500
        animator!!.start()
    }

    /**
     * Rendering runs only while the fragment is resumed, so a paused screen draws no frames.
     */
    override fun onResume() {
        super.onResume()
        choreographer?.postFrameCallback(frameRenderer)
    }

    override fun onPause() {
        super.onPause()
        choreographer?.removeFrameCallback(frameRenderer)
    }

    /**
     * Stops any running fade so the update listener does not touch the binding after detach.
     */
    override fun onDetach() {
        super.onDetach()
        animator?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        choreographer?.removeFrameCallback(frameRenderer)

    }
}
