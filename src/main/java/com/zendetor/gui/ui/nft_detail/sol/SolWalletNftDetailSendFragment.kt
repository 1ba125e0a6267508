/*
 * Screen for sending a Solana NFT: it shows the NFT as an image or as a Filament-rendered 3D
 * model, takes a receiver address, checks it and starts a send. initView creates the ModelViewer
 * and starts MintLoadRoutine in the shared activity view model. setObserver then reacts to that
 * view model's LiveData: NftInfo decides between image and 3D layout, a File triggers loadModel,
 * and an Int drives the progress bar. setListeners wires scanning, the address book, the address
 * dialog and the send button, whose state resetSendButton restores. The Choreographer frame
 * callback is posted in onResume and removed in onPause and onDestroy.
 */
package com.zendetor.gui.ui.nft_detail.sol

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Choreographer
import android.view.GestureDetector
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import coil.load
import coil.transform.RoundedCornersTransformation
import com.google.android.filament.utils.AutomationEngine
import com.google.android.filament.utils.ModelViewer
import com.google.android.filament.utils.Utils
import com.google.android.material.appbar.AppBarLayout
import com.partice.theme.utils.PnThemeUtils
import com.zendetor.api.infrastructure.db.table.NftInfo
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.gui.AddressDialogCallback2
import com.zendetor.gui.AddressTextWatcher
import com.zendetor.gui.BaseBindingFragment2
import com.zendetor.gui.RoundedOutlineProvider
import com.zendetor.gui.DoubleTapGestureListener
import com.zendetor.gui.EditTextUtils
import com.zendetor.gui.IblLoader
import com.zendetor.gui.ModelFrameCallback
import com.zendetor.gui.NewAddressDialog
import com.zendetor.gui.NftDetailViewModel
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.gui.RecentAddress
import com.zendetor.gui.SolNftPriceLoader
import com.zendetor.gui.SendSolNftCoroutine
import com.zendetor.gui.SolAddressTextWatcher
import com.zendetor.gui.SendFragmentBinding
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.nft_detail.NftDetailParams
import com.zendetor.gui.ui.qr.ScanQrActivity
import com.zendetor.gui.ui.setting.address_book.AddressBookActivity
import com.zendetor.gui.utils.Constants
import com.zendetor.gui.utils.ToastyUtil
import java.io.File
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.regex.Pattern
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.zendetor.base.R as BaseR
import network.particle.theme.R as ThemeR

/**
 * Extends BaseBindingFragment2, so views are reached through the generated
 * WalletNftDetailSendSolBinding.
 */
class SolWalletNftDetailSendFragment : BaseBindingFragment2<SendFragmentBinding>(
    R.layout.pn_fragment_wallet_nft_detail_send_sol
) {
    companion object {
        init {
            // Runs once when the class is first loaded, loading Filament's native libraries before
            // any ModelViewer is constructed in initView.
            Utils.init()
        }
    }

    /**
     * Registered in setObserver and shared by the scan and address-book clicks; those clicks throw
     * if they fire before registration.
     */
    internal lateinit var launcherResult: ActivityResultLauncher<Intent>

    /**
     * Shared with the host activity, so coroutines launched in its viewModelScope keep running
     * after this fragment's view is gone.
     */
    internal val viewModel: NftDetailViewModel by activityViewModels()
    private val screenWidth by lazy { ScreenUtils.getAppScreenWidth() }

    internal lateinit var modelViewer: ModelViewer
    private var modelJob: Job? = null
    private val gestureListener = DoubleTapGestureListener()
    private val viewerContent = AutomationEngine.ViewerContent()
    private lateinit var doubleTapDetector: GestureDetector

    internal val automationEngine = AutomationEngine()
    internal var choreographer: Choreographer? = null
    /**
     * Posted to the Choreographer only between onResume and onPause.
     */
    private val frameCallback = ModelFrameCallback(this)

    internal lateinit var nftDetailParams: NftDetailParams
    internal var nftInfo: NftInfo? = null

    internal var address2: RecentAddress? = null
    private var validationJob: Job? = null
    internal var job: Job? = null

    /**
     * Assigned on each send click and read later by SendTransactionRoutine through this fragment.
     */
    internal lateinit var receiver: String

    override fun initView() {
        LogUtils.d("initView")
        nftDetailParams = viewModel.nftDetailParams
        // The mint lookup runs in the view model's scope; its results come back through the
        // LiveData observed in setObserver.
        viewModel.viewModelScope.launch {
            viewModel.loadNftDetail(nftDetailParams.mint, nftDetailParams.tokenId)
        }

        modelViewer = ModelViewer(binding.p)
        // Copies the viewer's Filament objects into viewerContent; the indirect light is added
        // later, once a 3D NFT is known.
        viewerContent.view = modelViewer.view
        viewerContent.sunlight = modelViewer.light
        viewerContent.lightManager = modelViewer.engine.lightManager
        viewerContent.scene = modelViewer.scene
        viewerContent.renderer = modelViewer.renderer


        choreographer = Choreographer.getInstance()

        doubleTapDetector = GestureDetector(requireContext().applicationContext, gestureListener)
        // Disallowing parent interception keeps scrolling containers from taking the drag, so
        // rotate and zoom gestures reach the ModelViewer; returning true consumes every event.
        binding.p.setOnTouchListener { _, event ->
            binding.p.parent.requestDisallowInterceptTouchEvent(true)
            modelViewer.onTouchEvent(event)
            doubleTapDetector.onTouchEvent(event)
            true
        }

        // A receiver passed in the params turns loading on and fills the address field, which also
        // goes through the text watcher once setListeners has attached it.
        if (!nftDetailParams.receiverAddress.isNullOrEmpty()) {
            viewModel.setLoading(true)
            binding.d.setText(nftDetailParams.receiverAddress)
        }

        if (ParticleNetwork.isDarkMode()) {
            binding.k.setAnimation(BaseR.raw.circle_dark)
        } else {
            binding.k.setAnimation(BaseR.raw.circle_light)
        }
    }

    override fun setListeners() {
        binding.i.setSafeOnClickListener {
            launcherResult.launch(Intent(requireActivity(), ScanQrActivity::class.java))
        }
        binding.b.setOnClickListener {
            requireActivity().finish()
        }

        binding.d.addTextChangedListener(SolAddressTextWatcher(this))


        binding.n.setOnClickListener {
            // Trimmed so surrounding spaces neither fail the format check nor slip into the send.
            receiver = binding.d.text.toString().trim()
            if (receiver.isEmpty()) {
                binding.d.requestFocus()
                ToastyUtil.showError(getString(R.string.pn_address_is_empty))
                return@setOnClickListener
            }
            if (!Pattern.matches("^[1-9A-HJ-NP-Za-km-z]{32,44}$", receiver)) {
                binding.d.requestFocus()
                ToastyUtil.showError(getString(R.string.pn_address_incorrect))
                return@setOnClickListener
            }

            // Sending to the wallet's own address is refused.
            if (receiver == ParticleWallet.walletAddress) {
                binding.d.requestFocus()
                ToastyUtil.showError(getString(R.string.pn_trade_failed))
                return@setOnClickListener
            }

            // The button is dimmed and made unclickable so a second tap cannot start a parallel
            // send; resetSendButton undoes all three changes.
            binding.n.alpha = 0.4f
            binding.n.isClickable = false
            binding.k.visibility = View.VISIBLE

            // The job is kept so onDestroyView can cancel an unfinished send.
            validationJob = lifecycleScope.launch {
                SendSolNftCoroutine(this@SolWalletNftDetailSendFragment).run()

            }

        }
        binding.g.setSafeOnClickListener {
            val intent = Intent(requireActivity(), AddressBookActivity::class.java)
            // The extra asks the address book to return a selection, which arrives in
            // launcherResult with result code 201.
            intent.putExtra(RouterPath.AddressBook.toString(), true)
            launcherResult.launch(intent)
        }

        binding.s.setSafeOnClickListener {
            binding.d.setText(address2?.address)
            binding.d.setSelection(binding.d.length())
            binding.s.visibility = View.INVISIBLE
        }
        binding.q.setSafeOnClickListener {
            val address = EditTextUtils.textOrDefault(binding.d, "")
            NewAddressDialog().apply {
                arguments = Bundle().apply {
                    putString("address", address)
                }
                confirmListener = AddressDialogCallback2(this@SolWalletNftDetailSendFragment)
            }.show(this@SolWalletNftDetailSendFragment.childFragmentManager, "")
        }

        // amount is zero or negative as the bar collapses. With dp2px(100) = 300 px and amount =
        // -150, ratio is 0.5, both scales become 0.875 and translationY becomes 75 px; at -300 the
        // scales reach 0.75.
        binding.a.addOnOffsetChangedListener { _: AppBarLayout?, amount: Int ->
            try {
                val ratio: Float = (0 - amount) / ConvertUtils
                    .dp2px(100F)
                    .toFloat()
                binding.e.scaleX = 1 - ratio / 4
                binding.e.scaleY = 1 - ratio / 4
                binding.e.translationY = -amount / 2F
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

            // 透明度
            binding.a.setBackgroundColor(Color.TRANSPARENT)
        }

    }

    override fun setObserver() {
        // A null NftInfo ends in the RuntimeException below; any non-null value returns from the
        // observer early.
        viewModel.nftInfoLiveData.observe(this) { nftInfo: NftInfo? ->
            this.nftInfo = nftInfo
            nftInfo?.also {
                // 3D NFTs show the model surface and size it, the image and the other view to the
                // same square card.
                if (it.is3d()) {
                    binding.p.visibility = View.VISIBLE
                    binding.f.visibility = View.VISIBLE

                    binding.p.sizeToCard()
                    binding.m.sizeToCard()
                    binding.h.sizeToCard()


                    binding.p.outlineProvider = RoundedOutlineProvider()
                    binding.p.clipToOutline = true

                    val engine = modelViewer.engine
                    val scene = modelViewer.scene
                    // The image-based light and skybox come from bundled KTX assets; a missing
                    // asset makes readAsset return an empty buffer.
                    val ibl = readAsset("envs/default_env/default_env_ibl.ktx")
                    scene.indirectLight = IblLoader.createIndirectLight(engine, ibl)
                    scene.indirectLight!!.setIntensity(30_000.0f)
                    // Copied into viewerContent so the automation engine works with the same light
                    // the scene uses.
                    viewerContent.indirectLight = modelViewer.scene.indirectLight

                    val sky = readAsset("envs/default_env/default_env_skybox.ktx")
                    scene.skybox = IblLoader.createSkybox(engine, sky)

                    // The animation file is fetched in the view model's scope, and the resulting
                    // File arrives through modelFileLiveData.
                    nftInfo!!.animationUrl?.let {
                        val viewModel = viewModel
                        viewModel.viewModelScope.launch {
                            viewModel.loadAnimation(it)
                        }
                    }

                } else {
                    binding.p.visibility = View.GONE
                    binding.h.visibility = View.VISIBLE
                    binding.f.visibility = View.GONE

                    binding.m.sizeToCard()
                }

                binding.viewModel = viewModel
                binding.nftInfo = nftInfo

                // With the hide-suspicious setting on, an NFT marked isScam == 1 shows the bundled
                // scam drawable instead of its own image.
                if (ParticleWalletSetting.isHideSuspiciousNFT && it.isScamNFT) {
                    binding.h.load(R.drawable.pn_ic_nft_scam_nft) {
                        transformations(RoundedCornersTransformation(ConvertUtils.dp2px(25f).toFloat()))
                    }
                } else {
                    binding.h.load(it.image) {
                        placeholder(R.drawable.pn_nft_loading_nft)
                        error(R.drawable.pn_nft_loading_nft)
                        // URLs containing "gif" skip the rounded-corner transformation; all others
                        // get 25 dp corners.
                        if (!it.image.orEmpty().contains("gif")) {
                            transformations(RoundedCornersTransformation(ConvertUtils.dp2px(25f).toFloat()))
                        }
                    }
                }

                return@observe
            }
            throw RuntimeException("No information on NFTs")
        }

        // Each File triggers a fresh model load, animated through a delayed transition on
        // binding.e, and hides binding.h.
        viewModel.modelFileLiveData.observe(this) { file: File? ->
            TransitionManager.beginDelayedTransition(binding.e, AutoTransition())
            loadModel(file!!)
            binding.h.visibility = View.GONE
        }
        viewModel.modelProgressLiveData.observe(this) { progress: Int? ->
            if (binding.o.visibility != View.VISIBLE) {
                binding.o.visibility = View.VISIBLE
            }
            // Values above 99 hide the bar again, so 100 counts as finished while 99 still shows
            // it.
            binding.o.progress = progress!!.toFloat()
            if (progress > 99) {
                binding.o.visibility = View.INVISIBLE
            }

        }
        // registerForActivityResult must run before the fragment reaches STARTED, which is why it
        // sits in setup code and not inside a click.
        launcherResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
                if (result!!.resultCode == Activity.RESULT_OK) {
                    val code = result.data?.getStringExtra("QR_SCAN_RESULT")
                    binding.d.setText(code)
                    binding.d.setSelection(binding.d.length())
                } else if (result.resultCode == Constants.ADDRESS_BOOK_ITEM_RESULT_OK) {
                    val item =
                        result.data?.getStringExtra("ADDRESS_BOOK_ITEM_RESULT") ?: ""
                    binding.d.setText(item)
                    binding.d.setSelection(item.length)
                    // Clears any error shown on the address field after an address-book pick.
                    binding.d.error = null
                }
            }

        viewModel.loadingLiveData.observe(this) { isVisible ->
            if (isVisible) {
                binding.c.text = getString(R.string.pn_send)
            }
        }
        viewModel.hiddenLiveData.observe(this) { _ ->
            requireActivity().finish()
        }

        binding.d.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // The outline takes the theme accent while the address field has focus and goes
                // transparent when it loses it.
                binding.l.strokeColor = PnThemeUtils.getThemeColor(
                    requireContext(),
                    ThemeR.attr.pnAccent
                )
            } else {
                binding.l.strokeColor = Color.TRANSPARENT
            }
        }


    }

    override fun onResume() {
        super.onResume()
        // Restarts per-frame rendering; choreographer is set in initView, so the call is skipped
        // if that has not run.
        choreographer?.postFrameCallback(frameCallback)
        binding.q.visibility = View.INVISIBLE

        // The refresh routine runs only while the address field is blank, so an address already
        // typed or scanned is kept.
        if (TextUtils.isEmpty(binding.d.text.toString().trim())) {
            lifecycleScope.launch {
                SolNftPriceLoader(this@SolWalletNftDetailSendFragment).load()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        choreographer?.removeFrameCallback(frameCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        choreographer?.removeFrameCallback(frameCallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels an unfinished send started by the send button.
        validationJob?.cancel()
    }

    /**
     * Makes the view a square as wide as the screen minus twice binding.e's start margin, for
     * example 1080 px with a 40 px margin gives 1000 × 1000.
     */
    fun View.sizeToCard() {
        val params = layoutParams
        var screenWidth = screenWidth
        (binding.e.layoutParams as? ViewGroup.MarginLayoutParams)?.also {
            screenWidth -= (it.marginStart * 2)
        }
        params.width = screenWidth
        params.height = screenWidth
    }

    fun loadModel(file: File) {
        try {
            // Reads the whole file into memory; ModelViewer parses the glTF from this buffer.
            val buffer = ByteBuffer.wrap(file.inputStream().use { it.readBytes() })

            // Resources referenced by the glTF are resolved from the bundled "models/" assets
            modelViewer.loadModelGltf(buffer) { uri: String -> readAsset("models/$uri") }

            // With auto-scale on, the model is fitted into a unit cube; otherwise any earlier root
            // transform is cleared.
            if (automationEngine.viewerOptions.autoScaleEnabled) {
                modelViewer.transformToUnitCube()
            } else {
                modelViewer.clearRootTransform()
            }
        } catch (e: Exception) {
            // Any load failure is logged and shown as a toast instead of being thrown to the
            // observer.
            e.printStackTrace()
            ToastyUtil.showError(getString(R.string.pn_model_load_failed))
        }
    }

    /**
     * Never throws: a failed open or read gives an empty buffer, and so does any name starting
     * with "models/data".
     */
    fun readAsset(assetName: String): ByteBuffer {
        try {
            if (assetName.startsWith("models/data")) {
                return ByteBuffer.wrap(byteArrayOf())
            }
            requireContext().assets.open(assetName).use { input: InputStream ->
                val bytes = ByteArray(input.available())
                input.read(bytes)
                return ByteBuffer.wrap(bytes)
            }
        } catch (e: Exception) {
            return ByteBuffer.wrap(byteArrayOf())
        }
    }

    /**
     * Brings the send button back to full opacity and clickable and hides binding.k; any exception
     * from the views is ignored.
     */
    fun resetSendButton() {
        try {
            binding.n.alpha = 1f
            binding.n.isClickable = true
            binding.k.visibility = View.INVISIBLE
        } catch (_: Exception) {

        }
    }
}
