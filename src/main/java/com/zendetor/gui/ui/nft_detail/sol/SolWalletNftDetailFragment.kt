/*
 * Shows the details of one Solana NFT, either as a flat image or as a glTF 3D model rendered by
 * Filament's ModelViewer. initView builds the viewer, routes touch input to it and starts loading
 * the mint through the view model. setObserver reacts to the view model's LiveData: NFT info lays
 * out the page and may start an animation routine, a delivered File is loaded as a model, an
 * integer drives a progress bar, and a visible event opens the send screen. A Choreographer frame
 * callback is registered only between onResume and onPause. Asset reads return an empty buffer on
 * any failure instead of throwing.
 */
package com.zendetor.gui.ui.nft_detail.sol

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.text.TextUtils
import android.view.Choreographer
import android.view.GestureDetector
import android.view.View
import com.google.android.filament.Fence
import androidx.core.view.marginStart
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import coil.load
import coil.transform.RoundedCornersTransformation
import com.google.android.filament.utils.AutomationEngine
import com.google.android.filament.utils.ModelViewer
import com.google.android.filament.utils.Utils
import com.google.android.material.appbar.AppBarLayout
import com.zendetor.api.infrastructure.db.table.NftInfo
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.browser.utils.auth.BrowserUtils
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.gui.NftAttrAdapter
import com.zendetor.gui.NftAttrItem
import com.zendetor.gui.BaseBindingFragment2
import com.zendetor.gui.DoubleTapGestureListener
import com.zendetor.gui.IblLoader
import com.zendetor.gui.LiveDataObserver
import com.zendetor.gui.SolWalletNftDetailFragmentCallback10
import com.zendetor.gui.NftDetailBindingBase
import com.zendetor.gui.NftDetailViewModel
import com.zendetor.gui.R
import com.zendetor.gui.RoundedOutlineProvider
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.nft_detail.NftDetailParams
import com.zendetor.gui.utils.QueryType
import com.zendetor.gui.utils.ToastyUtil
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import kotlin.io.readBytes
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import network.particle.chains.ChainInfo

class SolWalletNftDetailFragment : BaseBindingFragment2<NftDetailBindingBase>(R.layout.pn_fragment_wallet_nft_detail_sol) {

    companion object {
        /**
         * Runs once, when the class is first loaded, so Filament's utilities are set up before
         * initView constructs any ModelViewer.
         */
        init {
            Utils.init()
        }
    }

    val viewModel: NftDetailViewModel by activityViewModels()

    /**
     * Pixel width is read once, on first use; fitViewToScreenWidth keeps reusing it, so later
     * changes in screen width are not picked up.
     */
    private val screenWidth by lazy {
        ScreenUtils.getAppScreenWidth()
    }

    internal lateinit var modelViewer: ModelViewer

    private val gestureListener = DoubleTapGestureListener()

    /**
     * Filled with the viewer's view, light, scene and renderer in initView, and with the indirect
     * light once a 3D NFT sets one up.
     */
    private val viewerContent = AutomationEngine.ViewerContent()

    private lateinit var doubleTapDetector: GestureDetector

    internal val automationEngine = AutomationEngine()

    /**
     * Null until initView runs; the lifecycle methods use safe calls, so they do nothing before
     * that.
     */
    internal var choreographer: Choreographer? = null
    internal var filamentFence: Fence? = null
    private val frameCallback = SolWalletNftDetailFragmentCallback10(this)

    internal lateinit var nftDetailParams: NftDetailParams

    /**
     * Latest NftInfo from the view model; while it is null, a tap on the external URL does
     * nothing.
     */
    internal var nftInfo: NftInfo? = null

    override fun initView() {
        LogUtils.d("initView")

        // The params must be read first, because their mint drives both the load started here and
        // the explorer link in setListeners.
        nftDetailParams = viewModel.nftDetailParams
        viewModel.loadNftDetail(nftDetailParams.mint, nftDetailParams.tokenId)

        // Must exist before the touch listener and observers run, or the lateinit access throws.
        modelViewer = ModelViewer(binding.svGltf)

        viewerContent.view = modelViewer.view
        viewerContent.sunlight = modelViewer.light
        viewerContent.lightManager = modelViewer.engine.lightManager
        viewerContent.scene = modelViewer.scene
        viewerContent.renderer = modelViewer.renderer

        choreographer = Choreographer.getInstance()

        doubleTapDetector =
            GestureDetector(
                requireContext().applicationContext,
                gestureListener
            )

        // Asks the parent not to intercept, so drags rotate the model instead of scrolling the
        // page; each event goes to both the viewer and the double-tap detector, and returning true
        // consumes it.
        binding.svGltf.setOnTouchListener { _, event ->
            binding.svGltf.parent.requestDisallowInterceptTouchEvent(true)
            modelViewer.onTouchEvent(event)
            doubleTapDetector.onTouchEvent(event)
            true
        }

        binding.tvExternalUrl.apply {
            paint.flags = Paint.UNDERLINE_TEXT_FLAG // 下划线
            paint.isAntiAlias = true // 抗锯齿
        }

        // Loading is switched on here only when a non-empty receiver address was passed in.
        if (nftDetailParams.receiverAddress?.isNotEmpty() == true) {
            viewModel.setLoading(true)
        }

        binding.rlAddress.setSafeOnClickListener {
            val address = binding.tvAddress.text
            ClipboardUtils.copyText(address.trim().toString())
            ToastyUtil.showSuccess(R.string.pn_copied_to_clipboard)
        }
    }

    override fun setListeners() {
        binding.btBack.setOnClickListener {
            requireActivity().finish()
        }

        binding.btQuery.setSafeOnClickListener {
            // The URL is explorer base, Account query path, then mint. Mainnet gets no suffix, the
            // testnet chain id gets "?cluster=testnet", and every other chain id falls through to
            // "?cluster=devnet".
            BrowserUtils.loadURI(
                requireActivity(),
                // 这里寻找URL需要确定链，需要判断cluster。如果不是主网需要加上cluster参数
                Uri.parse(
                    "${ChainInfo.solana.blockExplorerUrl}/${QueryType.Account.value}/${nftDetailParams.mint}" + (if (ParticleNetwork.getChainId() == ChainInfo.solana.id) {
                        ""
                    } else "?cluster=" + (if (ParticleNetwork.getChainId() == ChainInfo.solanaTestnet.id) {
                        "testnet"
                    } else {
                        "devnet"
                    }))
                )
            )
        }

        binding.externalUrlLayout.setOnClickListener {
            nftInfo?.let {
                BrowserUtils.loadURI(requireActivity(), Uri.parse(it.externalUrl))
            }
        }

        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            try {
                // verticalOffset is 0 when expanded and turns negative as the bar collapses.
                // Example with dp2px(100f) = 300: offset -150 gives y 150, percent 0.5, scale
                // 0.875 and translationY 75, so the card shrinks and sinks at half the scroll
                // speed.
                val y = (0 - verticalOffset).toFloat()
                val percent = y / (ConvertUtils.dp2px(100f))
                val scale = 1 - percent / 4
                binding.flNFT.scaleX = scale
                binding.flNFT.scaleY = scale
                binding.flNFT.translationY = -verticalOffset / 2f
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Reset on every offset change, so the bar stays see-through at every position.
            binding.appBarLayout.setBackgroundColor(Color.TRANSPARENT)
        })
    }

    override fun setObserver() {
        viewModel.nftInfoLiveData.observe(
            this,
            LiveDataObserver {
                // Stored before layout so the external URL click handler can use it.
                nftInfo = it

                nftInfo?.let { nftInfo ->
                    if (nftInfo.is3d()) {
                        binding.svGltf.visibility = View.VISIBLE
                        binding.gltfIndicator.visibility = View.VISIBLE

                        // All three views become equal squares, so the model surface and the
                        // fallback image line up.
                        fitViewToScreenWidth(binding.flGltf)
                        fitViewToScreenWidth(binding.svGltf)
                        fitViewToScreenWidth(binding.ivNFT)
                        binding.svGltf.outlineProvider = RoundedOutlineProvider()
                        binding.svGltf.clipToOutline = true

                        val engine = modelViewer.engine
                        val scene = modelViewer.scene

                        // Image-based lighting comes from bundled KTX assets; a missing asset
                        // yields an empty buffer rather than an exception here.
                        scene.indirectLight = IblLoader.createIndirectLight(
                            engine,
                            loadAssetBuffer("envs/default_env/default_env_ibl.ktx")
                        )
                        scene.indirectLight?.setIntensity(30_000f)

                        scene.indirectLight?.let {
                            viewerContent.indirectLight = it
                        }

                        scene.skybox = IblLoader.createSkybox(
                            engine,
                            loadAssetBuffer("envs/default_env/default_env_skybox.ktx")
                        )

                        // Only NFTs with an animation URL start an AnimationLoadRoutine on the
                        // view model scope.
                        nftInfo.animationUrl?.let {
                            viewModel.loadAnimation(it)
                        }
                    } else {
                        binding.svGltf.visibility = View.GONE
                        binding.ivNFT.visibility = View.VISIBLE
                        binding.gltfIndicator.visibility = View.GONE
                        fitViewToScreenWidth(binding.mcvNFT)
                    }

                    binding.setHandler(viewModel)

                    binding.setNftInfo(nftInfo)

                    // With the hide-suspicious setting on, a scam NFT shows the bundled scam
                    // drawable instead of its own image.
                    if (ParticleWalletSetting.isHideSuspiciousNFT && nftInfo.isScamNFT) {
                        binding.ivNFT.load(R.drawable.pn_ic_nft_scam_nft) {
                            transformations(RoundedCornersTransformation(ConvertUtils.dp2px(25f).toFloat()))
                        }
                    } else {
                        binding.ivNFT.load(nftInfo.image) {
                            placeholder(R.drawable.pn_nft_loading_nft)
                            error(R.drawable.pn_nft_loading_nft)

                            // Case-sensitive substring test anywhere in the URL; any URL
                            // containing "gif" skips the rounded-corner transform.
                            if (!nftInfo.image.orEmpty().contains("gif")) {
                                transformations(RoundedCornersTransformation(ConvertUtils.dp2px(25f).toFloat()))
                            }
                        }
                    }

                    binding.tvExternalUrl.text = nftInfo.externalUrl
                    if (TextUtils.isEmpty(nftInfo.description)) {
                        binding.emptyDescriptionView.visibility = View.VISIBLE
                        binding.tvDescription.visibility = View.GONE
                    } else {
                        binding.tvDescription.visibility = View.VISIBLE
                        binding.tvDescription.text = nftInfo.description
                    }

                    // A null at any step of the solData chain leaves the list empty, which shows
                    // the empty-attributes view.
                    val mutableList = arrayListOf<NftAttrItem>()
                    nftInfo.solData?.data?.uriData?.attributes?.forEach {
                        mutableList.add(NftAttrItem(it.trait_type, it.value))
                    }
                    if(mutableList.isEmpty()){
                        binding.emptyAttributesView.visibility = View.VISIBLE
                    }else{
                        // Attributes scroll horizontally, one AttributeItem per trait type and
                        // value.
                        binding.rvAttributes.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                        binding.rvAttributes.adapter = NftAttrAdapter(mutableList)
                    }
                } ?: throw RuntimeException("No information on NFTs")
            })

        viewModel.modelFileLiveData.observe(
            this,
            LiveDataObserver {
                // The layout change is animated when the downloaded file arrives; the flat image
                // is then hidden so the model surface shows.
                TransitionManager.beginDelayedTransition(binding.flNFT, AutoTransition())

                loadModel(it)
                binding.ivNFT.visibility = View.GONE
            })

        viewModel.modelProgressLiveData.observe(
            this,
            LiveDataObserver {
                // download progress
                if (binding.progressBar.visibility != View.VISIBLE) {
                    binding.progressBar.visibility = View.VISIBLE
                }
                binding.progressBar.progress = it.toFloat()

                // At 100 the bar becomes INVISIBLE, keeping its space so the layout does not jump.
                if (it > 99) {
                    binding.progressBar.visibility = View.INVISIBLE
                }
            })

        // Registered with an empty body, so its events cause no change.
        viewModel.hiddenLiveData.observe(this, LiveDataObserver { })

        viewModel.loadingLiveData.observe(
            this,
            LiveDataObserver {
                // Opens the send screen, passing the params fetched again from the view model
                // under the RouterPath.NftDetails key.
                requireActivity().startActivity(
                    Intent(
                        requireActivity(),
                        SolWalletNftDetailSendActivity::class.java
                    ).apply {
                        putExtra(RouterPath.NftDetails.toString(), viewModel.nftDetailParams)
                    }
                )
            })
    }

    override fun onResume() {
        super.onResume()
        // Posted on resume and removed on pause and destroy, so it is only registered while the
        // fragment is resumed.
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

    /**
     * Width and height are both set to the screen width minus twice flNFT's start margin. Example:
     * 1080 px with a 16 px margin gives a 1048 by 1048 square.
     */
    fun fitViewToScreenWidth(view: View) {
        view.layoutParams.let {
            it.width = screenWidth - binding.flNFT.marginStart * 2
            it.height = it.width
        }
    }

    /**
     * The whole file is read into memory; resources the glTF refers to by URI are resolved from
     * assets under "models/".
     */
    private fun loadModel(buffer: File) {
        try {
            modelViewer.loadModelGltf(
                ByteBuffer.wrap(FileInputStream(buffer).use { it.readBytes() })
            ) { uri ->
                val resourcePath = "models/$uri"
                loadAssetBuffer(resourcePath)
            }

            // Auto scale fits the model into a unit cube; otherwise any earlier root transform is
            // cleared.
            if (automationEngine.viewerOptions.autoScaleEnabled) {
                modelViewer.transformToUnitCube()
            } else {
                modelViewer.clearRootTransform()
            }
        } catch (e: Exception) {
            // Any failure while reading or parsing is logged and shown as an error toast, and the
            // flat image stays hidden.
            e.printStackTrace()
            ToastyUtil.showError(getString(R.string.pn_model_load_failed))
        }
    }

    internal fun loadAssetBuffer(fileName: String): ByteBuffer {
        return try {
            // Paths under "models/data" get an empty buffer without touching assets.
            if (fileName.startsWith("models/data")) return ByteBuffer.wrap(byteArrayOf())

            requireContext().assets.open(fileName).use { inputStream ->
                // The buffer is sized from available() and filled with a single read; any exception
                // yields an empty buffer, so callers never see a failure.
                val buffer = ByteArray(inputStream.available())
                inputStream.read(buffer)
                ByteBuffer.wrap(buffer)
            }
        } catch (e: Exception) {
            ByteBuffer.wrap(byteArrayOf())
        }
    }
}
