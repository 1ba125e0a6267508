/*
 * Binds an NFT detail screen's views to an NftInfo and an NftDetailViewModel using Android data
 * binding. The secondary constructor maps the inflated layout into a 32-slot view array, the
 * primary one passes typed views to the base class and keeps three more, and init schedules the
 * first pass. Setters store a value, set a bit in mDirtyFlags under a lock and request a rebind.
 * executeBindings later takes and clears those bits, derives text and visibilities from the
 * NftInfo, loads the image and, on a full invalidation only, attaches the card's click listener.
 */
package com.zendetor.gui

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.github.lzyzsd.circleprogresskt.DonutProgress
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView
import com.zendetor.api.infrastructure.db.table.NftInfo
import com.zendetor.gui.view.expandabletextview.ExpandableTextView
import java.math.BigDecimal

/**
 * Each index must match the slot where mapBindings placed that view: a view of another type throws
 * ClassCastException, and an empty slot cast to a non-null type throws NullPointerException.
 */
class NftDetailBinding private constructor(
    bindingComponent: DataBindingComponent,
    root: View,
    bindings: Array<Any?>
) :
    NftDetailBindingBase(
        bindingComponent,
        root,
        bindings[13] as AppBarLayout,
        bindings[22] as AppCompatImageView,
        bindings[23] as ImageView,
        bindings[24] as ExpandableTextView,
        bindings[5] as TextView,
        bindings[16] as FrameLayout,
        bindings[15] as RelativeLayout,
        bindings[20] as AppCompatImageView,
        bindings[19] as ImageView,
        bindings[1] as ImageView,
        bindings[18] as MaterialCardView,
        bindings[21] as DonutProgress,
        bindings[29] as RelativeLayout,
        bindings[27] as RecyclerView,
        bindings[8] as RelativeLayout,
        bindings[17] as SurfaceView,
        bindings[6] as TextView,
        bindings[3] as TextView,
        bindings[28] as TextView,
        bindings[26] as TextView,
        bindings[9] as TextView
    ),
    NftDetailBindingContract {

    /**
     * mapBindings fills slots 11 to 31 by looking up view ids in viewIndexMap and the lower slots
     * from the layout's binding tags, which init then clears.
     */
    constructor(bindingComponent: DataBindingComponent, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 32, null, viewIndexMap)
    )

    companion object {
        // Static lookup from layout view id to slot index, filled once when the companion object
        // is initialised.
        @JvmField
        val viewIndexMap: SparseIntArray = SparseIntArray()

        init {
            viewIndexMap.put(R.id.ivbgNFTOut, 11)
            viewIndexMap.put(R.id.bottomLayout, 12)
            viewIndexMap.put(R.id.appBar, 13)
            viewIndexMap.put(R.id.collapsingToolbar, 14)
            viewIndexMap.put(R.id.flNFT, 15)
            viewIndexMap.put(R.id.flGltf, 16)
            viewIndexMap.put(R.id.svGltf, 17)
            viewIndexMap.put(R.id.mcvNFT, 18)
            viewIndexMap.put(R.id.ivNFT, 19)
            viewIndexMap.put(R.id.iv_3d, 20)
            viewIndexMap.put(R.id.progress, 21)
            viewIndexMap.put(R.id.back, 22)
            viewIndexMap.put(R.id.btQuery, 23)
            viewIndexMap.put(R.id.expandTextView, 24)
            viewIndexMap.put(R.id.expand_collapse, 25)
            viewIndexMap.put(R.id.tvNoDescription, 26)
            viewIndexMap.put(R.id.rlTag, 27)
            viewIndexMap.put(R.id.tvNoAttributes, 28)
            viewIndexMap.put(R.id.rlAddress, 29)
            viewIndexMap.put(R.id.ivCopyAddress, 30)
            viewIndexMap.put(R.id.tv_webSite_title, 31)
        }
    }

    /**
     * Bits of pending work: 0x1 for a new NftInfo, 0x2 for a new action handler and 0x4 for a full
     * invalidation. It starts with every bit set until invalidateAll in init replaces it with 4.
     */
    var mDirtyFlags: Long = -1L

    val cardView: MaterialCardView

    val nameText: TextView

    val royaltyText: TextView

    /**
     * Created in init with this binding and the number 1, and attached to cardView on a full
     * rebind.
     */
    val mClickListener: PositionClickListener

    /**
     * The position is ignored; a click only puts the current handler, if any, into the loading
     * state.
     */
    override fun onItemClick(position: Int) {
        val viewModel = mActionHandler
        viewModel?.setLoadingState(true)
    }

    /**
     * Clearing the tags that mapBindings used keeps later lookups from mistaking these views for
     * unbound layout views.
     */
    init {
        descriptionTitle.tag = null
        backgroundImage.tag = null
        (bindings[0] as RelativeLayout).tag = null
        bindings[10]?.let { it as ImageView }
        cardView = bindings[2] as MaterialCardView
        cardView.tag = null
        nameText = bindings[4] as TextView
        nameText.tag = null
        royaltyText = bindings[7] as TextView
        royaltyText.tag = null
        websiteLayout.tag = null
        mintText.tag = null
        noImageText.tag = null
        websiteText.tag = null
        setRootTag(root)
        mClickListener = PositionClickListener(this, 1)
        // Queues the first binding pass so that the views show the initial null NftInfo state and
        // the card gets its listener.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. The value 4 passes both the (flags and 5L) and (flags and
            // 4L) tests in executeBindings, so one pass rebinds everything.
            mDirtyFlags = 4
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // True whenever any bit is set, for example right after construction, until
            // executeBindings clears them.
            return mDirtyFlags != 0L
        }
    }

    /**
     * Known ids return true after storing the value; a value of the wrong type throws
     * ClassCastException, and any other id returns false so the caller knows it was not handled.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            14 -> {
                setNftInfo(variable as NftInfo?)
                return true
            }
            27 -> {
                setActionHandler(variable as NftDetailViewModel?)
                return true
            }
            else -> return false
        }
    }

    override fun setNftInfo(nftInfo: NftInfo?) {
        mNftInfo = nftInfo
        synchronized(this) {
            // ORing keeps bits that other setters set before the next pass.
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(14)
        requestRebind()
    }

    override fun setActionHandler(actionHandler: NftDetailViewModel?) {
        mActionHandler = actionHandler
        synchronized(this) {
            // executeBindings tests only bits 0x1 and 0x4, so this bit alone makes
            // hasPendingBindings true but updates no view; onItemClick reads mActionHandler at
            // click time.
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(27)
        requestRebind()
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    public override fun executeBindings() {
        var flags = 0L
        // The flags are read and cleared in one locked step, so a setter that runs during this
        // pass sets its bit for the next pass instead of losing it.
        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0
        }
        var nftInfoSellerFeeBasisPoints: Int? = null
        var websiteVisibility: Int = 0
        var nftInfoName: String? = null
        var nftInfoExternalUrl: String? = null
        var nftInfoExternalUrlIsEmpty: Boolean = false
        var sellerFeeBasisPoints: Int = 0
        var imageEmptyVisibility: Int = 0
        var nftInfoDescriptionIsEmpty: Boolean = false
        var descriptionVisibility: Int = 0
        val nftInfo: NftInfo? = mNftInfo
        var nftInfoDescription: String? = null
        var nftInfoMintAddress: String? = null
        var nftInfoImage: String? = null
        var nftInfoImageIsEmpty: Boolean = false

        // Any NftInfo change or a full invalidation recomputes all derived values. With a null
        // NftInfo every string stays null, so the website and description are hidden and the
        // no-image text is shown.
        if ((flags and 5L) != 0L) {
            if (nftInfo != null) {
                nftInfoSellerFeeBasisPoints = nftInfo.sellerFeeBasisPoints
                nftInfoName = nftInfo.name
                nftInfoExternalUrl = nftInfo.externalUrl
                nftInfoDescription = nftInfo.description
                nftInfoMintAddress = nftInfo.mint
                nftInfoImage = nftInfo.image
            }
            // A null fee becomes 0, which the royalty text below shows as "0%".
            sellerFeeBasisPoints = ViewDataBinding.safeUnbox(nftInfoSellerFeeBasisPoints)
            nftInfoExternalUrlIsEmpty = TextUtils.isEmpty(nftInfoExternalUrl)
            nftInfoDescriptionIsEmpty = TextUtils.isEmpty(nftInfoDescription)
            nftInfoImageIsEmpty = TextUtils.isEmpty(nftInfoImage)
            if ((flags and 5L) != 0L) {
                flags = if (nftInfoExternalUrlIsEmpty) flags or 0x10L else flags or 0x8L
            }
            if ((flags and 5L) != 0L) {
                flags = if (nftInfoDescriptionIsEmpty) flags or 0x40L else flags or 0x20L
            }
            if ((flags and 5L) != 0L) {
                flags = if (nftInfoImageIsEmpty) flags or 0x100L else flags or 0x80L
            }
            // The website row shows only when the external URL is non-empty; TextUtils.isEmpty
            // treats null and "" alike.
            if (nftInfoExternalUrlIsEmpty) {
                websiteVisibility = View.GONE
            } else {
                websiteVisibility = View.VISIBLE
            }
            if (nftInfoDescriptionIsEmpty) {
                descriptionVisibility = View.GONE
            } else {
                descriptionVisibility = View.VISIBLE
            }
            // The no-image text has the opposite sense to the others: it appears only when there
            // is no image URI.
            if (nftInfoImageIsEmpty) {
                imageEmptyVisibility = View.VISIBLE
            } else {
                imageEmptyVisibility = View.GONE
            }
        }
        // The same mask as the computation above, so views are written only when their values were
        // just derived.
        if ((flags and 5L) != 0L) {
            this.descriptionTitle.visibility = descriptionVisibility
            val imageViewRoot = this@NftDetailBinding.backgroundImage
            val imageViewImageUri = nftInfoImage
            // Placeholder and second drawable come from the same loading resource but are separate
            // instances, each loaded from the image view's context.
            val imageViewPlaceholder = AppCompatResources.getDrawable(
                imageViewRoot.context,
                R.drawable.pn_nft_loading_nft
            )
            val imageViewDrawable = AppCompatResources.getDrawable(
                this@NftDetailBinding.backgroundImage.context,
                R.drawable.pn_nft_loading_nft
            )
            ImageLoadUtils.loadIpfsImage(
                imageViewRoot,
                imageViewImageUri,
                imageViewPlaceholder,
                imageViewDrawable
            )
            TextViewBindingAdapter.setText(this.nameText, nftInfoName)
            // Seller fee is given in basis points; shown as a whole percentage
            val sellerFeeDecimal = BigDecimal.valueOf(sellerFeeBasisPoints.toDouble())
            // For example, 500 basis points gives 500 / 10000 × 100 = 5, shown as "5%", and 250
            // gives "2.5%". Dividing by 10000 always terminates, so divide without a scale cannot
            // throw.
            val textViewTextValue = "${
                sellerFeeDecimal.divide(
                    BigDecimal(
                        10000
                    )
                ).multiply(BigDecimal.valueOf(100L)).stripTrailingZeros().toPlainString()
            }%"
            this.royaltyText.text = textViewTextValue
            this.websiteLayout.visibility = websiteVisibility
            TextViewBindingAdapter.setText(this.mintText, nftInfoMintAddress)
            this.noImageText.visibility = imageEmptyVisibility
            TextViewBindingAdapter.setText(this.websiteText, nftInfoExternalUrl)
        }
        // The listener is attached only on a full invalidation, not on each NftInfo change.
        if ((flags and 4L) != 0L) {
            this@NftDetailBinding.cardView.setOnClickListener(this@NftDetailBinding.mClickListener)
        }
    }
}
