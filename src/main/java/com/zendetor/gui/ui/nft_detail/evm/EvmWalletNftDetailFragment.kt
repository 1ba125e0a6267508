/*
 * Shows one EVM NFT's details: its name, either a flat image or an interactive 3D glTF model, its
 * description and attributes, plus links to an explorer or an external page. initView builds the
 * Filament ModelViewer over the svGltf surface and asks the activity-scoped NftDetailViewModel to
 * load the NFT. setObserver then drives the screen from that view model's LiveData: NFT info fills
 * the views and, for 3D items, sets up lighting and requests the animation file. The downloaded
 * file is parsed into the viewer, and download progress feeds a progress indicator. Rendering runs
 * through a Choreographer frame callback that is posted in onResume and removed in onPause and
 * onDestroy.
 */
package com.zendetor.gui.ui.nft_detail.evm

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.text.TextUtils
import android.view.Choreographer
import android.view.GestureDetector
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import coil.transform.RoundedCornersTransformation
import com.google.android.filament.utils.AutomationEngine
import com.google.android.filament.utils.ModelViewer
import com.google.android.filament.utils.Utils
import com.google.android.material.appbar.AppBarLayout
import com.zendetor.api.infrastructure.db.table.NftInfo
import com.zendetor.api.infrastructure.net.data.resp.NFTData
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.browser.utils.auth.BrowserUtils
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.base.isTron
import com.zendetor.gui.AmountFormatter
import com.zendetor.gui.BaseBindingFragment2
import com.zendetor.gui.EvmGasViewModel
import com.zendetor.gui.NftAttrItem
import com.zendetor.gui.NftAttrAdapter
import com.zendetor.gui.NftDetailViewModel
import com.zendetor.gui.BaseNftDetailBinding
import com.zendetor.gui.R
import com.zendetor.gui.RoundedOutlineProvider
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.nft_detail.NftDetailParams
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.viewmodel.EvmGasParams
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import network.particle.chains.ChainInfo
import java.io.File
import java.nio.ByteBuffer
import kotlin.math.pow

class EvmWalletNftDetailFragment : BaseBindingFragment2<BaseNftDetailBinding>(
    R.layout.pn_fragment_wallet_nft_detail_evm
) {
    /**
     * Assigned in initView from the shared view model; the query click handler reads it, so it
     * relies on initView having run first.
     */
    internal lateinit var nftDetailParams: NftDetailParams
    internal var nftInfo: NftInfo? = null
    internal val nftDetailViewModel: NftDetailViewModel by activityViewModels()

    private val gasViewModel: EvmGasViewModel by activityViewModels()

    /**
     * Created in initView; the frame callback, touch listener, onNftInfoChanged and loadModel all
     * use it and would throw UninitializedPropertyAccessException if they ran before initView.
     */
    internal lateinit var modelViewer: ModelViewer

    /**
     * Its viewerOptions.autoScaleEnabled decides in loadModel whether the model is fitted to a
     * unit cube or left untransformed.
     */
    internal val automationEngine = AutomationEngine()

    /**
     * Screen width in pixels, read once on first use by fitToScreenWidth.
     */
    val screenWidth by lazy {
        ScreenUtils.getAppScreenWidth()
    }

    /**
     * Reads a whole asset into a ByteBuffer; any exception yields an empty buffer instead of
     * propagating, so callers always get a buffer, possibly of length zero.
     */
    internal fun readAsset(assetName: String): ByteBuffer {
        return try {
            // Resources under models/data resolve to an empty buffer
            if (assetName.startsWith("models/data")) {
                ByteBuffer.wrap(ByteArray(0))
            } else {
                requireContext().getAssets().open(assetName).use { input ->
                    val bytes = ByteArray(input.available())
                    input.read(bytes)
                    ByteBuffer.wrap(bytes)
                }
            }
        } catch (e: Exception) {
            ByteBuffer.wrap(ByteArray(0))
        }
    }

    /**
     * The companion init runs once when the class is first loaded, which is before initView can
     * construct a ModelViewer.
     */
    companion object {
        // Load ModelViewer and utils native libraries.
        init {
            Utils.init()
        }
    }

    /**
     * Collects the viewer's view, sun light, light manager, scene and renderer in initView, and
     * the indirect light in onNftInfoChanged.
     */
    private val viewerContent = AutomationEngine.ViewerContent()
    private lateinit var doubleTapDetector: GestureDetector
    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
    }

    private var choreographer: Choreographer? = null
    /**
     * Re-posts itself before rendering, so a single post in onResume keeps a render on every frame
     * until removeFrameCallback is called; choreographer stays null until initView, and the safe
     * calls skip it before then.
     */
    private val frameCallback = object : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            choreographer?.postFrameCallback(this)
            modelViewer.render(frameTimeNanos)
        }
    }

    internal var evmGasParams: EvmGasParams? = null

    private var maxPriorityFee: Double = 0.0
    private var maxFee: Double = 0.0

    /**
     * Stores the latest params and stops there when the mode is none; evmGasInfo and baseFee are
     * asserted non-null. Fees are per-gas values scaled by 10^9, for example baseFee 20, priority
     * 2 and limit 21000 give (20 + 2) × 21000 / 10^9 = 0.000462.
     */
    private fun onGasParamsChanged(params: EvmGasParams) {
        val mode = params.mode
        evmGasParams = params
        // With no mode chosen there is no tier to price, so only the params are kept.
        if (mode == GasFeeMode.none) {
            return
        }

        val evmGasInfo = params.evmGasInfo!!
        val gasLimit = evmGasParams!!.gasLimit
        maxPriorityFee = evmGasInfo.maxPriorityFeePerGas.toDouble()
        maxFee = evmGasInfo.maxFeePerGas.toDouble()
        var baseFee = evmGasInfo.baseFee!!.toDouble()
        val priorityFeePerGas = maxPriorityFee
        val maxFeePerGas = maxFee
        // On chains without EIP-1559 the base fee is dropped, so only the priority and max fee
        // terms count.
        if (!ParticleNetwork.getChainInfo().isEIP1559Supported()) {
            baseFee = 0.0
        }
        val limit = gasLimit.toDouble()
        val totalGasFee = (baseFee + priorityFeePerGas) * limit / 10.0.pow(9)
        val formattedGasFee = AmountFormatter.formatDoubleSafely(
            totalGasFee * 0.0,
            "\u2248${ParticleNetwork.getFiatCoin().symbol}",
            "", 3
        )

        val totalMaxGasFee = (baseFee + maxFeePerGas) * limit / 10.0.pow(9)
        val formattedMaxGasFee = AmountFormatter.formatDoubleSafely(
            totalMaxGasFee * 0.0,
            "\u2248${ParticleNetwork.getFiatCoin().symbol}",
            "", 3
        )
    }

    internal fun onNftInfoChanged(it: NftInfo) {
        nftInfo = it
        if (nftInfo == null) {
            throw RuntimeException("No information on NFTs")
        }
        with(binding) {
            tvNftName.text = nftInfo!!.nftName
            // For 3D NFTs the surface is shown, sized square, clipped to a rounded outline and lit
            // from bundled KTX environment assets; if an asset read fails, IblLoader receives an
            // empty buffer.
            if (nftInfo!!.is3d()) { // is 3d
                svGltf.visibility = View.VISIBLE
                svFilamentBgScreen.visibility = View.VISIBLE
                fitToScreenWidth(svGltf)
                fitToScreenWidth(mcvNFT)
                svGltf.outlineProvider = RoundedOutlineProvider()
                svGltf.clipToOutline = true

                val engine = modelViewer.engine
                val scene = modelViewer.scene
                scene.indirectLight =
                    com.zendetor.gui.IblLoader.createIndirectLight(
                        engine,
                        readAsset("envs/default_env/default_env_ibl.ktx")
                    )
                scene.indirectLight?.setIntensity(30_000f)
                scene.indirectLight?.let { viewerContent.indirectLight = it }
                scene.setSkybox(
                    com.zendetor.gui.IblLoader.createSkybox(
                        engine,
                        readAsset("envs/default_env/default_env_skybox.ktx")
                    )
                )

                // Starts the model download; the finished file arrives through modelFileLiveData
                // and is handled by onModelFileReady.
                nftInfo!!.animationUrl?.let { url ->
                    nftDetailViewModel.loadAnimation(url)
                }
            } else {
                svGltf.visibility = View.GONE
                ivNFT.visibility = View.VISIBLE
                svFilamentBgScreen.visibility = View.GONE
                fitToScreenWidth(mcvNFT)
            }
            setListener(nftDetailViewModel)
            setNftInfo(nftInfo)
            // When suspicious NFTs are hidden and this one is flagged as a scam, a placeholder
            // drawable replaces the real image.
            if (ParticleWalletSetting.isHideSuspiciousNFT && nftInfo!!.isScamNFT) {
                ivNFT.let { imageView ->
                    imageView.load(R.drawable.pn_ic_nft_scam_nft) {
                        transformations(RoundedCornersTransformation(ConvertUtils.dp2px(25f).toFloat()))
                    }
                }
            } else {
                val info = nftInfo!!
                // Coil loads the image with a 25 dp corner radius converted to pixels, inside a
                // coroutine tied to the fragment's lifecycle.
                lifecycleScope.launch {
                    ivNFT.load(info.image) {
                        transformations(RoundedCornersTransformation(ConvertUtils.dp2px(25f).toFloat()))
                    }
                }
            }
            chainName = ParticleNetwork.getChainInfo().name

            // TextUtils.isEmpty treats both null and "" as empty, so a missing evmData or
            // description shows the placeholder text.
            if (TextUtils.isEmpty(nftInfo!!.evmData?.description)) {
                tvNoDescription.visibility = View.VISIBLE
                expandTextView.visibility = View.GONE
            } else {
                expandTextView.visibility = View.VISIBLE
                expandTextView.text = nftInfo!!.evmData?.description
            }
            // Each trait_type and value pair becomes an NftAttribute; a null evmData or attributes
            // list leaves the list empty.
            val attList: ArrayList<NftAttrItem> = arrayListOf()
            nftInfo?.let {
                val evmData: NFTData? = it.evmData
                evmData?.let {
                    it.attributes?.let {
                        for (att in it) {
                            attList.add(NftAttrItem(att.trait_type, att.value))
                        }
                    }
                }
            }
            // With no attributes, only the placeholder is shown and the RecyclerView gets no
            // adapter.
            if (attList.isEmpty()) {
                tvNoAttributes.visibility = View.VISIBLE
            } else {
                rvAttributes.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                rvAttributes.adapter = NftAttrAdapter(attList)
            }
        }
    }

    /**
     * ivNFT is hidden after loadModel returns, whether or not parsing succeeded, because loadModel
     * catches its own exceptions.
     */
    private fun onModelFileReady(it: File) {
        loadModel(it)
        binding.ivNFT.visibility = View.GONE
    }

    /**
     * The indicator is made visible on the first update and switched to INVISIBLE (keeping its
     * layout space) once progress passes 99.
     */
    private fun onLoadProgress(it: Int) {
        if (binding.ivModelProgress.visibility != View.VISIBLE) binding.ivModelProgress.visibility =
            View.VISIBLE
        binding.ivModelProgress.progress = it.toFloat()
        if (it > 99) {
            binding.ivModelProgress.visibility = View.INVISIBLE
        }
    }

    /**
     * The emitted Boolean is not read; any emission opens the send activity with the view model's
     * detail params as an extra.
     */
    private fun openSendScreen(it: Boolean) {
        val ctx = requireActivity()

        with(Intent(requireActivity(), EvmWalletNftDetailSendActivity::class.java)) {
            putExtra(RouterPath.NftDetails.toString(), nftDetailViewModel.nftDetailParams)
            ctx.startActivity(this)
        }
    }

    /**
     * Reads the whole file into memory and parses it as glTF; external resources the model
     * references are resolved through loadModelBuffer. Any failure prints the stack trace and
     * shows an error toast.
     */
    fun loadModel(file: File) {
        try {
            val buffer = ByteBuffer.wrap(file.inputStream().use { it.readBytes() })
            modelViewer.loadModelGltf(buffer) {
                loadModelBuffer(it)
            }
            if (automationEngine.viewerOptions.autoScaleEnabled) {
                modelViewer.transformToUnitCube()
            } else {
                modelViewer.clearRootTransform()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val msg = getString(R.string.pn_model_load_failed)
            ToastyUtil.showError(msg)
        }
    }

    /**
     * Maps a resource URI from the glTF file to an asset under models/.
     */
    private fun loadModelBuffer(uri: String): ByteBuffer {
        return readAsset("models/${uri}")
    }

    /**
     * Makes the view square with side screenWidth − 2 × flNFT's marginStart; for example 1080 px
     * and a 48 px margin give 984 × 984. Without margin layout params the margin counts as 0.
     */
    fun fitToScreenWidth(view: View) {
        val lyParam = view.layoutParams
        val pxScreen = screenWidth
        val coordinatorLp = binding.flNFT.layoutParams
        val horzMargin =
            if (coordinatorLp is ViewGroup.MarginLayoutParams) coordinatorLp.marginStart else 0
        val sideLength = pxScreen - 2 * horzMargin
        lyParam.width = sideLength
        lyParam.height = sideLength
    }

    /**
     * Order matters: params come first because loadNftDetail needs them, and tokenId must be
     * non-null or the assertion throws; ModelViewer is then built before any observer can use it.
     */
    override fun initView() {
        LogUtils.d("initView")
        nftDetailParams = nftDetailViewModel.nftDetailParams
        nftDetailViewModel.loadNftDetail(
            nftDetailParams.mint,
            nftDetailParams.tokenId!!
        )

        val surfaceView = binding.svGltf
        modelViewer = ModelViewer(surfaceView)
        viewerContent.view = modelViewer.view
        viewerContent.sunlight = modelViewer.light
        viewerContent.lightManager = modelViewer.engine.lightManager
        viewerContent.scene = modelViewer.scene
        viewerContent.renderer = modelViewer.renderer

        choreographer = Choreographer.getInstance()
        doubleTapDetector = GestureDetector(requireContext().applicationContext, gestureListener)

        binding.tvMenu.paint.apply {
            flags = Paint.UNDERLINE_TEXT_FLAG
            isAntiAlias = true
        }

        // Returning true consumes every touch, so all gestures go to the model viewer's camera and
        // the double-tap detector.
        binding.svGltf.setOnTouchListener { _, event ->
            modelViewer.onTouchEvent(event)
            doubleTapDetector.onTouchEvent(event)
            true
        }

        val receiver = nftDetailParams.receiverAddress
        // A non-empty receiver address puts the shared view model into its loading state.
        if (!receiver.isNullOrEmpty()) {
            nftDetailViewModel.setLoading(true)
        }
    }

    override fun setListeners() {
        binding.toolbar.setOnClickListener {
            requireActivity().finish()
        }
        binding.btQuery.setSafeOnClickListener {
            val ctx = requireActivity()
            val tokenAddress = nftDetailParams.mint
            val tokenId = nftDetailParams.tokenId!!
            val blockExplorerUrl = ParticleNetwork.getChainInfo().blockExplorerUrl

            // Solana builds a token page URL whose cluster query is empty on mainnet, testnet on
            // the testnet, and devnet on any other chain id. Tron uses the token20 path. BNB
            // Chain, Ethereum and Polygon go to an external NFT asset page. Every other chain uses
            // its explorer's token page with ?a=tokenId.
            val uri = if (ParticleNetwork.getChainInfo().isSolanaChain()) {
                val base = "$blockExplorerUrl/token/$tokenAddress"
                val chainIdParam = when (ParticleNetwork.getChainId()) {
                    ChainInfo.Solana.id -> ""
                    ChainInfo.SolanaTestnet.id -> "?cluster=testnet"
                    else -> "?cluster=devnet"
                }
                "${base}${chainIdParam}"
            } else if (ParticleNetwork.getChainInfo().isTron()) {
                "$blockExplorerUrl/#/token20/${tokenAddress}"
            } else if (ParticleNetwork.getChainInfo() == ChainInfo.BNBChain) {
                "https://nft.footprint.network/nft/asset/BNB%20Chain/$tokenAddress/$tokenId"
            } else if (ParticleNetwork.getChainInfo() != ChainInfo.Ethereum &&
                ParticleNetwork.getChainInfo() != ChainInfo.Polygon
            ) {
                "$blockExplorerUrl/token/${tokenAddress}?a=$tokenId"
            } else {
                "https://nft.footprint.network/nft/asset/${ParticleNetwork.getChainInfo().name}/$tokenAddress/$tokenId"
            }
            BrowserUtils.loadURI(ctx, Uri.parse(uri))
        }
        binding.tvExternalLink.setOnClickListener {
            nftInfo?.let { nftinfo ->
                val ctx = requireActivity()
                BrowserUtils.loadURI(ctx, Uri.parse(nftinfo.externalUrl))
            }
        }

        // The offset i goes negative as the bar collapses. With a 100 dp threshold of 300 px,
        // i = −300 gives offset 300, collapseFraction 1, scale 0.75 and translationY 150. The
        // background is reset to transparent on every callback.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, i ->
            try {
                val offset = 0 - i
                val threshold = ConvertUtils.dp2px(100f)
                val collapseFraction = offset / threshold.toFloat()
                val scale = 1 - collapseFraction / 4
                binding.flNFT.scaleX = scale
                binding.flNFT.scaleY = scale
                binding.flNFT.translationY = -i / 2f
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.appBarLayout.setBackgroundColor(Color.TRANSPARENT)
        })

        // Copies the displayed, trimmed text, so this reflects whatever data binding last wrote to
        // the view.
        binding.tvContractAddress.setOnClickListener {
            ClipboardUtils.copyText(binding.tvContractAddress.text.toString().trim())
            ToastyUtil.showSuccess(R.string.pn_copied_to_clipboard)
        }
        binding.tvTokenId.setOnClickListener {
            ClipboardUtils.copyText(binding.tvTokenId.text.toString().trim())
            ToastyUtil.showSuccess(R.string.pn_copied_to_clipboard)
        }
    }

    /**
     * Each LiveData is routed to its handler; the observers use the fragment itself as lifecycle
     * owner.
     */
    override fun setObserver() {
        gasViewModel.gasLiveData.observe(this) {
            onGasParamsChanged(it ?: return@observe)
        }

        nftDetailViewModel.nftInfoLiveData.observe(this) {
            onNftInfoChanged(it)
        }
        nftDetailViewModel.modelFileLiveData.observe(this) {
            onModelFileReady(it)
        }
        nftDetailViewModel.modelProgressLiveData.observe(this) {
            onLoadProgress(it)
        }
        nftDetailViewModel.loadingLiveData.observe(this) {
            openSendScreen(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Starts the self-reposting render loop; onPause and onDestroy remove it, so nothing
        // renders while the fragment is not resumed.
        choreographer?.postFrameCallback(frameCallback)
    }

    override fun onPause() {
        super.onPause()
        choreographer?.removeFrameCallback(frameCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        choreographer?.removeFrameCallback(frameCallback)
    }
}
