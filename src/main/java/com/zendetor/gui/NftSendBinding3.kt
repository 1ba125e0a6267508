/*
 * Binds the NFT send layout to an NftInfo and an NftDetailViewModel in the data-binding pattern.
 * The secondary constructor maps 46 views into an array, and the primary constructor passes those
 * slots to NftSendBinding2. Setters record each changed input as a bit in dirtyFlags and request a
 * rebind. executeBindings then reads and clears those bits under the same lock and updates only
 * the dependent views: bit 0x1 marks info, 0x2 marks viewModel, and 0x4 forces a full pass.
 */
package com.zendetor.gui

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.github.lzyzsd.circleprogresskt.DonutProgress
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView
import com.zendetor.api.infrastructure.db.table.NftInfo

/**
 * Each index must match viewIdIndexMap or a tagged view in the layout; a wrong slot fails with
 * ClassCastException during construction.
 */
class NftSendBinding3 private constructor(
    bindingComponent: DataBindingComponent?,
    root2: View,
    bindings: Array<Any?>,
) : NftSendBinding2(
        bindingComponent,
        root2,
        bindings[14] as AppBarLayout,
        bindings[24] as AppCompatImageView,
        bindings[12] as TextView,
        bindings[37] as ConstraintLayout,
        bindings[27] as RecyclerView,
        bindings[31] as AppCompatEditText,
        bindings[34] as AppCompatEditText,
        bindings[17] as RelativeLayout,
        bindings[22] as AppCompatImageView,
        bindings[29] as AppCompatImageView,
        bindings[21] as ImageView,
        bindings[30] as AppCompatImageView,
        bindings[1] as ImageView,
        bindings[7] as LinearLayout,
        bindings[26] as LinearLayout,
        bindings[13] as LottieAnimationView,
        bindings[43] as TextView,
        bindings[28] as MaterialCardView,
        bindings[6] as MaterialCardView,
        bindings[20] as MaterialCardView,
        bindings[11] as MaterialCardView,
        bindings[23] as DonutProgress,
        bindings[19] as SurfaceView,
        bindings[45] as TextView,
        bindings[33] as TextView,
        bindings[40] as TextView,
        bindings[38] as TextView,
        bindings[42] as TextView,
        bindings[5] as TextView,
        bindings[41] as TextView,
        bindings[3] as TextView,
        bindings[39] as TextView,
        bindings[32] as TextView,
        bindings[36] as TextView,
    ),
    OnItemClickListener {

    // Slot 2; this card gets the click listener during a full bind.
    private val nftCard: MaterialCardView
    private val nftLayout: RelativeLayout
    // Created once in init, so every full bind attaches the same listener instance.
    private val clickListener: PositionClickListener
    // Starts with every bit set, but init replaces the value with 0x4 through invalidateAll.
    private var dirtyFlags = -1L

    // mapBindings fills a 46-slot array, indices 0 to 45, from the root view before the primary
    // constructor reads it.
    constructor(bindingComponent: DataBindingComponent?, root2: View) : this(
        bindingComponent,
        root2,
        mapBindings(
            bindingComponent,
            root2,
            46,
            null,
            viewIdIndexMap,
        ),
    )

    // Clears the tags that let mapBindings find tagged views, then tags the root so the binding
    // can be looked up from it.
    init {
        ivNft.tag = null
        llSend.tag = null
        (bindings[0] as RelativeLayout).tag = null
        nftCard = bindings[2] as MaterialCardView
        nftCard.tag = null
        nftLayout = bindings[4] as RelativeLayout
        nftLayout.tag = null
        tvBalanceLabel.tag = null
        tvMax.tag = null
        tvEmptyHint.tag = null
        setRootTag(root2)
        clickListener = PositionClickListener(this, 1)

        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x4 is set in both the 5 and 6 masks, so the next
            // pass refreshes every view whatever else was pending.
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    // Returns false for unknown IDs so the caller knows the variable does not belong here; IDs 14
    // and 27 match the setters' notifyPropertyChanged calls.
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true

        // 14: info, 27: viewModel
        if (variableId == 14) {
            setNftInfo(variable as NftInfo?)
        } else if (variableId == 27) {
            setViewModel(variable as NftDetailViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setNftInfo(info: NftInfo?) {
        this.info = info
        synchronized(this) {
            // ORed under the lock so a concurrent viewModel change keeps its 0x2 bit.
            dirtyFlags = (this@NftSendBinding3.dirtyFlags or 0x1L)
        }
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    override fun setViewModel(viewModel: NftDetailViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(27)
        super.requestRebind()
    }

    // No observable fields are registered, so changes inside info or viewModel never trigger a
    // rebind; only the setters and invalidateAll do.
    override fun onFieldChange(localFieldId: Int, callbackState: Any?, branch: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        // Takes a snapshot and clears it in one locked step, so a setter that runs during this
        // pass sets a fresh bit and gets its own rebind.
        var flags = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        var isSemiFungible: Boolean? = null
        var isEvmNonAa = false
        var llSendVisibility = 0
        var maxBalanceText: String? = null
        var tokenBalance: Int? = null
        val info: NftInfo? = this.info
        var balanceVisibility = 0
        var image: String? = null
        val viewModel: NftDetailViewModel? = this.viewModel
        if (flags and 5L != 0L) {
            if (info != null) {
                isSemiFungible = info.isSemiFungible
                tokenBalance = info.tokenBalance
                image = info.image
            }
            // safeUnbox turns a null flag, as when info is null, into false.
            val isSemiFungible2 = ViewDataBinding.safeUnbox(isSemiFungible)
            // For tokenBalance 3, the text is the pn_max string followed by ":3".
            maxBalanceText = tvMax.resources.getString(R.string.pn_max) + ":" + tokenBalance
            if (flags and 5L != 0L) {
                flags =
                    if (isSemiFungible2) {
                        flags or 64L
                    } else {
                        flags or 32L
                    }
            }
            // Semi-fungible NFTs show the balance row and label; all other NFTs hide them.
            balanceVisibility = if (isSemiFungible2) View.VISIBLE else View.GONE
        }
        if (flags and 6L != 0L) {
            if (viewModel != null) {
                isEvmNonAa = viewModel.evmWithoutAA
            }
            if (flags and 6L != 0L) {
                flags =
                    if (isEvmNonAa) {
                        flags or 16L
                    } else {
                        flags or 8L
                    }
            }
            // The send layout is visible only when the view model reports evmWithoutAA; a null
            // viewModel keeps it hidden.
            llSendVisibility = if (isEvmNonAa) View.VISIBLE else View.GONE
        }
        // Runs when info changed or on a full pass, since mask 5 is 0x1 or 0x4.
        if (flags and 5L != 0L) {
            ImageLoadUtils.loadIpfsImage(
                ivNft,
                image,
                AppCompatResources.getDrawable(ivNft.context, R.drawable.pn_nft_loading_nft),
                null,
            )
            nftLayout.visibility = balanceVisibility
            tvBalanceLabel.visibility = balanceVisibility
            TextViewBindingAdapter.setText(tvMax, maxBalanceText)
            // Hide the empty hint for scam NFTs or when an image is available
            val textView: View = tvEmptyHint
            // With a null info, both tests fail because TextUtils.isEmpty treats null as empty, so
            // the hint shows; a scam NFT hides the hint even without an image.
            if (info != null && info.isScamNFT) {
                textView.visibility = View.GONE
            } else if (!TextUtils.isEmpty(info?.image)) {
                textView.visibility = View.GONE
            } else {
                textView.visibility = View.VISIBLE
            }
        }
        // Only a full pass reaches this block, so the listener is attached once per invalidateAll
        // and not on every setter call.
        if (flags and 4L != 0L) {
            ImageLoadUtils.loadTokenImage(
                ivNft,
                null,
                null,
                null,
                AppCompatResources.getDrawable(
                    ivNft.context,
                    R.drawable.pn_nft_loading_nft,
                ),
                null,
                null,
            )
            nftCard.setOnClickListener(clickListener)
        }
        // Mask 6 is 0x2 or 0x4, so this covers viewModel changes and full passes.
        if (flags and 6L != 0L) {
            this.llSend.visibility = llSendVisibility
        }
    }

    // Calls setLoading(false) on the bound view model, and does nothing while viewModel is null.
    override fun onItemClick(pos: Int) {
        viewModel?.setLoading(false)
    }

    companion object {
        private val viewIdIndexMap: SparseIntArray = initViewIdIndexMap()

        /**
         * Maps view IDs to binding slots 9 to 45; for example, R.id.maxTime maps to 43, which the
         * primary constructor casts to TextView.
         */
        private fun initViewIdIndexMap() =
            SparseIntArray().apply {
                put(R.id.ivbgNFTOut, 9)
                put(R.id.bottomLayout, 10)
                put(R.id.mcvSend, 11)
                put(R.id.btSend, 12)
                put(R.id.lottieLoading, 13)
                put(R.id.appBar, 14)
                put(R.id.collapsingToolbar, 15)
                put(R.id.toolbar, 16)
                put(R.id.flNFT, 17)
                put(R.id.flGltf, 18)
                put(R.id.svGltf, 19)
                put(R.id.mcvNFT, 20)
                put(R.id.ivNFT, 21)
                put(R.id.iv_3d, 22)
                put(R.id.progress, 23)
                put(R.id.back, 24)
                put(R.id.ll_send_nft, 25)
                put(R.id.llTo, 26)
                put(R.id.didRecyclerView, 27)
                put(R.id.mcvAddress, 28)
                put(R.id.iv_address_book, 29)
                put(R.id.iv_scan, 30)
                put(R.id.etAddress, 31)
                put(R.id.tv_recent, 32)
                put(R.id.tv_click_to_add, 33)
                put(R.id.etAmount, 34)
                put(R.id.tv_txt_free, 35)
                put(R.id.tvRefreshIn, 36)
                put(R.id.cl_gas_fee, 37)
                put(R.id.tvEthFeeNormal, 38)
                put(R.id.tvNormalFee, 39)
                put(R.id.tvEthFeeMax, 40)
                put(R.id.tvMaxFee, 41)
                put(R.id.tvGasMode, 42)
                put(R.id.maxTime, 43)
                put(R.id.iv_forward, 44)
                put(R.id.tvAtLeast, 45)
            }
    }
}
