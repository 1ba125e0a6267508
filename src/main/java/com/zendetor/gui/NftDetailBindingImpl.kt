/*
 * Binds an NftInfo to the NFT detail screen, filling in the name, mint, website, image and seller
 * fee as a percent, and showing or hiding views depending on which of these fields are empty.
 * Setters record bits in dirtyFlags and request a rebind. executeBindings later takes a snapshot
 * of those bits, clears them under a lock, and updates only the views the bits cover. All views
 * come from one 32-slot array built by mapBindings, where slots 11 to 31 are the id-mapped entries
 * of sViewsWithIds. The handler view model drives no view; it is read only when onPositionSelected
 * fires.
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
 * Callers use the two-argument constructor, which builds the os array. Each index here must hold a
 * view of the cast type, or construction fails with ClassCastException.
 */
class NftDetailBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : NftDetailBindingBase(
    component,
    view,
    os[13] as AppBarLayout,
    os[22] as AppCompatImageView,
    os[23] as ImageView,
    os[24] as ExpandableTextView,
    os[5] as TextView,
    os[16] as FrameLayout,
    os[15] as RelativeLayout,
    os[20] as AppCompatImageView,
    os[19] as ImageView,
    os[1] as ImageView,
    os[18] as MaterialCardView,
    os[21] as DonutProgress,
    os[29] as RelativeLayout,
    os[27] as RecyclerView,
    os[8] as RelativeLayout,
    os[17] as SurfaceView,
    os[6] as TextView,
    os[3] as TextView,
    os[28] as TextView,
    os[26] as TextView,
    os[9] as TextView
), IntValueListener {
    @JvmField
    val nftCard: MaterialCardView
    @JvmField
    val nameText: TextView
    @JvmField
    val valueText: TextView
    @JvmField
    val clickListener: ClickListener
    /**
     * Bit 0x1 marks an nftInfo change, 0x2 a handler change and 0x4 a full invalidate. The field
     * starts at -1, but the init block replaces it with 0x4 before any binding pass runs.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    /**
     * The array has 32 slots because the highest mapped index in sViewsWithIds is 31.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 32, null, sViewsWithIds)
    )

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so any pending 0x1 or 0x2 bits are replaced. Because
            // 0x4 falls inside the 0x5 mask, the next pass still rebinds every NftInfo view and
            // also attaches the click listener.
            dirtyFlags = 0x4.toLong()
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // This returns true even when only the handler bit 0x2 is set, although
            // executeBindings updates no view for that bit.
            return dirtyFlags != 0.toLong()
        }
    }

    /**
     * Ids 14 and 27 route to setNftInfo and setHandler. Any other id returns false, telling the
     * caller the variable is not part of this layout. A value of the wrong type throws
     * ClassCastException.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (14 == variableId) {
            setNftInfo(variable as NftInfo?)
        } else if (27 == variableId) {
            setHandler(variable as NftDetailViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setNftInfo(Variable: NftInfo?) {
        // The field is stored before the bit is set and the rebind is requested, so the pass that
        // follows reads the new value.
        nftInfo = Variable
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1.toLong()
        }
        notifyPropertyChanged(14)
        requestRebind()
    }

    override fun setHandler(Variable: NftDetailViewModel?) {
        handler = Variable
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2.toLong()
        }
        notifyPropertyChanged(27)
        requestRebind()
    }

    /**
     * No observable fields are tracked, so a field change never triggers a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var handlerLoadingJava: Boolean
        var empty2 = false
        var empty3 = false
        var textViewE = 0
        var textViewO = 0
        var textViewR = 0
        var nftInfoSellerFeeBasisPointsBoxed: Int? = null
        var nftInfoSellerFeeBasisPoints = 0
        var nftInfoName : String? = null
        var nftInfoExternalUrl : String?  = null
        var nftInfoDescription : String?  = null
        var stringJ : String?  = null
        var _old_dirtyFlags = 0L
        var _old_dirtyFlags_ = 0L
        var _old_dirtyFlags__ = 0L
        var nftInfoImage : String?  = null
        // The snapshot and clear happen under the lock, so a setter that runs during this pass
        // sets its bit afresh and gets another rebind instead of being lost.
        synchronized(this) {
            _old_dirtyFlags = dirtyFlags
            _old_dirtyFlags_ = _old_dirtyFlags
            dirtyFlags = 0x0
        }
        val nftInfo: NftInfo? = this.nftInfo
        // This covers an nftInfo change or a full invalidate. With a null nftInfo every string
        // stays null and the fee unboxes to 0, so the page shows "0%" with empty texts.
        if (_old_dirtyFlags and 0x5L != 0L) {
            if (nftInfo != null) {
                nftInfoSellerFeeBasisPointsBoxed = nftInfo!!.sellerFeeBasisPoints
                nftInfoName = nftInfo!!.name
                nftInfoExternalUrl = nftInfo!!.externalUrl
                nftInfoDescription = nftInfo!!.description
                stringJ = nftInfo!!.mint
                nftInfoImage = nftInfo!!.image
            }
            nftInfoSellerFeeBasisPoints = ViewDataBinding.safeUnbox(nftInfoSellerFeeBasisPointsBoxed)
            // TextUtils treats both null and length 0 as empty, and each result chooses a
            // visibility further down.
            empty2 = TextUtils.isEmpty(nftInfoExternalUrl)
            empty3 = TextUtils.isEmpty(nftInfoDescription)
            val empty1 = TextUtils.isEmpty(nftInfoImage)
            // The extra bits 0x8 to 0x100 only record which branch was taken. Later checks test
            // just 0x5 and 0x4, so these bits do not change which views update.
            if (_old_dirtyFlags and 0x5L != 0L) {
                _old_dirtyFlags_ =
                    _old_dirtyFlags_ or (if (empty2) 0x10L else 0x8L)
            }
            if (_old_dirtyFlags_ and 0x5L != 0L) {
                _old_dirtyFlags__ =
                    _old_dirtyFlags_ or (if (empty3) 0x40L else 0x20L)
            }
            if (_old_dirtyFlags__ and 0x5L != 0L) {
                _old_dirtyFlags_ =
                    _old_dirtyFlags__ or (if (empty1) 0x100L else 0x80L)
                handlerLoadingJava = empty1
            } else {
                _old_dirtyFlags_ = _old_dirtyFlags__
                handlerLoadingJava = empty1
            }
            // 0x8 is View.GONE and 0x0 is View.VISIBLE. The description title and website row hide
            // when their text is empty, while noImageText shows only when the image URL is empty.
            textViewE = if (empty3) 0x8 else 0x0
            textViewO = if (empty2) 0x8 else 0x0
            textViewR = if (handlerLoadingJava) 0x0 else 0x8
        }
        val mboundView7Kt = valueText
        if (_old_dirtyFlags_ and 0x5L != 0L) {
            descriptionTitle.setVisibility(textViewE)

            // The same loading drawable is passed for both drawable arguments, looked up again
            // from the image view's context on every pass.
            ImageLoadUtils.loadIpfsImage(
                ivNFT,
                nftInfoImage,
                AppCompatResources.getDrawable(
                    ivNFT.getContext(),
                    R.drawable.pn_nft_loading_nft
                ),
                AppCompatResources.getDrawable(
                    ivNFT.getContext(),
                    R.drawable.pn_nft_loading_nft
                )
            )
            TextViewBindingAdapter.setText(nameText, nftInfoName)
            // seller fee basis points shown as a percentage, keeping any fraction
            val sellerFeePercent = BigDecimal.valueOf(nftInfoSellerFeeBasisPoints.toDouble())
                .divide(BigDecimal(10000))
                .multiply(BigDecimal.valueOf(100L))
                .stripTrailingZeros()
                .toPlainString()
            // For example, 250 basis points gives 250.0 / 10000 = 0.025, times 100 = 2.5, so the
            // text is "2.5%". A fee of 50 basis points shows "0.5%".
            mboundView7Kt.setText("$sellerFeePercent%")
            externalUrlLayout.setVisibility(textViewO)
            TextViewBindingAdapter.setText(tvAddress, stringJ)
            noImageText.setVisibility(textViewR)
            TextViewBindingAdapter.setText(tvExternalUrl, nftInfoExternalUrl)
        }
        // Only a full invalidate sets 0x4, so the listener is attached in the first pass after
        // construction and not again on later data changes.
        if (_old_dirtyFlags_ and 0x4L != 0L) {
            nftCard.setOnClickListener(clickListener)
        }
    }

    /**
     * The handler is read at call time instead of through the binding pass, so the selection is
     * ignored while no handler is set.
     */
    override fun onPositionSelected(position: Int) {
        val handler: NftDetailViewModel? = this.handler
        if (handler != null) {
            handler!!.setLoading(true)
        }
    }

    companion object {
        /**
         * Maps layout view ids to the slot each view takes in the os array. Slots 0 to 10 are not
         * listed here, so those views are not id-mapped.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.ivbgNFTOut, 11)
            sViewsWithIds.put(R.id.bottomLayout, 12)
            sViewsWithIds.put(R.id.appBar, 13)
            sViewsWithIds.put(R.id.collapsingToolbar, 14)
            sViewsWithIds.put(R.id.flNFT, 15)
            sViewsWithIds.put(R.id.flGltf, 16)
            sViewsWithIds.put(R.id.svGltf, 17)
            sViewsWithIds.put(R.id.mcvNFT, 18)
            sViewsWithIds.put(R.id.ivNFT, 19)
            sViewsWithIds.put(R.id.iv_3d, 20)
            sViewsWithIds.put(R.id.progress, 21)
            sViewsWithIds.put(R.id.back, 22)
            sViewsWithIds.put(R.id.btQuery, 23)
            sViewsWithIds.put(R.id.expandTextView, 24)
            sViewsWithIds.put(R.id.expand_collapse, 25)
            sViewsWithIds.put(R.id.tvNoDescription, 26)
            sViewsWithIds.put(R.id.rlTag, 27)
            sViewsWithIds.put(R.id.tvNoAttributes, 28)
            sViewsWithIds.put(R.id.rlAddress, 29)
            sViewsWithIds.put(R.id.ivCopyAddress, 30)
            sViewsWithIds.put(R.id.tv_webSite_title, 31)
        }
    }

    /**
     * Clears the tags on the bound views and tags the root with this binding. invalidateAll runs
     * last, once clickListener and every view field it depends on are assigned.
     */
    init {
        this.descriptionTitle.tag = null
        this.ivNFT.tag = null
        (os[0] as RelativeLayout).tag = null
        // bound view without a field; only its type is checked
        val view20 = os[10]
        if (view20 != null) {
            view20 as ImageView
        }
        nftCard = os[2] as MaterialCardView
        nftCard.tag = null
        nameText = os[4] as TextView
        nameText.tag = null
        valueText = os[7] as TextView
        valueText.tag = null
        externalUrlLayout.tag = null
        tvAddress.tag = null
        noImageText.tag = null
        tvExternalUrl.tag = null
        this.setRootTag(view)
        // listeners
        clickListener = ClickListener(this, 1)
        invalidateAll()
    }
}
