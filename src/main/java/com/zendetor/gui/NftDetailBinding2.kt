/*
 * Data binding for the NFT detail screen. The public constructor maps the layout's views into a
 * 39-slot array; the private one casts the slots by index and hands most of them to the base
 * binding. setNftName, setNftInfo and setListener each set their own dirty bit (1, 2, 4) and
 * request a rebind, while invalidateAll sets bit 8. executeBindings takes and clears those bits
 * under a lock. It then derives display values from NftInfo when bit 2 or 8 is set, attaches click
 * and copy handlers only on bit 8, and sets the title when bit 1 or 8 is set. onItemClick puts the
 * listener into loading state.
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
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.github.lzyzsd.circleprogresskt.DonutProgress
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.card.MaterialCardView
import com.zendetor.api.infrastructure.db.table.NftInfo
import com.zendetor.api.infrastructure.net.data.resp.NFTData
import com.zendetor.gui.view.expandabletextview.ExpandableTextView

class NftDetailBinding2 private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>,
) : BaseNftDetailBinding(bindingComponent, root,
    bindings[18] as AppBarLayout,
    bindings[28] as AppCompatImageView,
    bindings[29] as ImageView,
    bindings[32] as ExpandableTextView,
    bindings[5] as TextView,
    bindings[21] as RelativeLayout,
    bindings[26] as AppCompatImageView,
    bindings[25] as ImageView,
    bindings[1] as ImageView,
    bindings[24] as MaterialCardView,
    bindings[27] as DonutProgress,
    bindings[36] as RecyclerView,
    bindings[13] as RelativeLayout,
    bindings[23] as SurfaceView,
    bindings[8] as TextView,
    bindings[30] as TextView,
    bindings[3] as TextView,
    bindings[37] as TextView,
    bindings[34] as TextView,
    bindings[10] as TextView,
    bindings[14] as AppCompatTextView,
    bindings[22] as FrameLayout
), OnItemClickListener {

    /**
     * mapBindings fills 39 slots from root, placing views with ids from sViewsWithIds at the
     * listed indices. The private constructor and init cast slots by those indices, so the layout,
     * the table and the casts must agree.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 39, null, sViewsWithIds)
    )

    val tvTokenType: TextView
    val tvTitle: TextView
    val mcvPreview: MaterialCardView
    val tvStandard: TextView
    val rlErc: RelativeLayout
    val tvBalance: TextView
    val rlTokenId: RelativeLayout
    val mCallback60: PositionClickListener
    /**
     * Bits are 1 for the name, 2 for the info, 4 for the listener and 8 for a full rebind. The -1
     * start is replaced by invalidateAll in init.
     */
    var mDirtyFlags: Long = -1L

    /**
     * Each cast throws ClassCastException at creation if the layout's view type differs. Setting
     * the tag to null clears binding tags from the bound views, and setRootTag marks the root as
     * bound.
     */
    init {
        // Type checks for mapped views that the base binding does not keep
        bindings[17] as RelativeLayout
        bindings[19] as CollapsingToolbarLayout
        bindings[33] as TextView
        bindings[16] as ImageView
        bindings[20] as Toolbar
        bindings[35] as TextView
        bindings[31] as TextView
        bindings[38] as TextView
        expandTextView.setTag(null)
        ivNFT.setTag(null)
        (bindings[0] as RelativeLayout).setTag(null)
        // This cast is nullable, so an empty slot 15 does not throw.
        bindings[15] as ImageView?
        tvTokenType = bindings[11] as TextView
        tvTokenType.setTag(null)
        tvTitle = bindings[12] as TextView
        tvTitle.setTag(null)
        mcvPreview = bindings[2] as MaterialCardView
        mcvPreview.setTag(null)
        tvStandard = bindings[4] as TextView
        tvStandard.setTag(null)
        rlErc = bindings[6] as RelativeLayout
        rlErc.setTag(null)
        tvBalance = bindings[7] as TextView
        tvBalance.setTag(null)
        rlTokenId = bindings[9] as RelativeLayout
        rlTokenId.setTag(null)
        rlWebSite.setTag(null)
        tvContractAddress.setTag(null)
        tvNoPreview.setTag(null)
        tvTokenId.setTag(null)
        tvExternalLink.setTag(null)
        setRootTag(root)
        // The preview click callback is built before invalidateAll, so the first rebind, which
        // runs the bit 8 block, can attach it.
        mCallback60 = PositionClickListener(this, 1)
        invalidateAll()
    }

    /**
     * This assigns 8 rather than OR-ing it in, which is enough because every block checks a mask
     * containing 8: 8 and 0xa gives 8, and 8 and 9 gives 8.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    /**
     * Stays true until executeBindings clears the flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Routes variable ids 3, 14 and 27 to their setters. Any other id returns false to tell the
     * caller that this binding has no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (3 == variableId) {
            setNftName(variable as String?)
        } else if (14 == variableId) {
            setNftInfo(variable as NftInfo?)
        } else if (27 == variableId) {
            setListener(variable as NftDetailViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setNftName(NftName: String?) {
        this.mNftName = NftName
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    override fun setNftInfo(NftInfo: NftInfo?) {
        this.mNftInfo = NftInfo
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    /**
     * Bit 4 is not tested in executeBindings, so a new listener redraws nothing; onItemClick reads
     * mListener at click time instead.
     */
    override fun setListener(Listener: NftDetailViewModel?) {
        this.mListener = Listener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(27)
        super.requestRebind()
    }

    /**
     * There are no observable fields to track, so a field change never triggers a rebind.
     */
    protected override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        var flags = 0L
        // The flags are copied and cleared in one locked step. A setter that runs during the
        // rebind then sets a fresh bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            flags = dirtyFlags
            mDirtyFlags = 0L
        }
        var webSiteVisibility = 0
        val nftName = mNftName
        var tokenIdVisibility = 0
        var nftDescription: String? = null
        var standardStr: String? = null
        var ercVisibility = 0
        var nftInfoIsSemiFungible: Boolean? = null
        var nftInfoTokenId: String? = null
        var tokenBalance: Int? = null
        var descriptionVisibility = 0
        var externalUrl: String? = null
        val nftInfo = mNftInfo
        var evmData: NFTData? = null
        var mint: String? = null
        var image: String? = null
        var balance: String? = null
        // The mask 0xa means "NftInfo changed or full rebind". After only setNftInfo the flags are
        // 2, and 2 and 0xa gives 2, so this runs; after only setNftName the flags are 1, so it is
        // skipped.
        if ((dirtyFlags and 0xaL) != 0L) {
            if (nftInfo != null) {
                nftInfoIsSemiFungible = nftInfo.isSemiFungible
                nftInfoTokenId = nftInfo.tokenId
                tokenBalance = nftInfo.tokenBalance
                externalUrl = nftInfo.externalUrl
                evmData = nftInfo.evmData
                mint = nftInfo.mint
                image = nftInfo.image
            }
            // safeUnbox turns a null Boolean into false, so a missing NftInfo is shown as ERC721.
            val isSemi = ViewDataBinding.safeUnbox(nftInfoIsSemiFungible)
            val isTokenIdEmpty = TextUtils.isEmpty(nftInfoTokenId)
            // A tokenBalance of 5 becomes the text "5".
            balance = tokenBalance.toString() + ""
            val isUrlEmpty = TextUtils.isEmpty(externalUrl)
            // The bits OR-ed in here and below only record which branch was taken. None of 0x10 to
            // 0x2000 overlaps the masks 0xa, 8 or 9 tested later, so they never change which
            // blocks run.
            if ((dirtyFlags and 0xaL) != 0L) {
                if (isSemi) {
                    flags = flags or 0xa00L
                } else {
                    flags = flags or 0x500L
                }
            }
            if ((flags and 0xaL) != 0L) {
                if (isTokenIdEmpty) {
                    flags = flags or 0x80L
                } else {
                    flags = flags or 0x40L
                }
            }
            if ((flags and 0xaL) != 0L) {
                if (isUrlEmpty) {
                    flags = flags or 0x20L
                } else {
                    flags = flags or 0x10L
                }
            }
            if (evmData != null) {
                // The description comes only from evmData, so NFTs without it show the description
                // view as gone.
                nftDescription = evmData.description
            }
            standardStr =
                if (isSemi) "ERC1155" else "ERC721"
            // 0 is View.VISIBLE and 8 is View.GONE, so the ERC row shows only for semi-fungible
            // NFTs, and token id and website show only when non-empty.
            ercVisibility = if (isSemi) 0 else 8
            tokenIdVisibility = if (isTokenIdEmpty) 8 else 0
            webSiteVisibility = if (isUrlEmpty) 8 else 0
            val isDescriptionEmpty = TextUtils.isEmpty(nftDescription)
            if ((flags and 0xaL) != 0L) {
                if (isDescriptionEmpty) {
                    flags = flags or 0x2000L
                } else {
                    flags = flags or 0x1000L
                }
            }
            descriptionVisibility =
                if (isDescriptionEmpty) 8 else 0
        }
        if ((flags and 0xaL) != 0L) {
            expandTextView.setVisibility(descriptionVisibility)
            // Loads the NFT image through the IPFS loader and shows the loading drawable until it
            // arrives.
            ImageLoadUtils.loadIpfsImage(
                ivNFT,
                image,
                AppCompatResources.getDrawable(ivNFT.context, R.drawable.pn_nft_loading_nft),
                null
            )
            TextViewBindingAdapter.setText(tvTokenType, standardStr)
            TextViewBindingAdapter.setText(tvStandard, standardStr)
            rlErc.setVisibility(ercVisibility)
            TextViewBindingAdapter.setText(tvBalance, balance)
            rlTokenId.setVisibility(tokenIdVisibility)
            rlWebSite.setVisibility(webSiteVisibility)
            TextViewBindingAdapter.setText(tvContractAddress, mint)
            val nft = nftInfo
            val tvNoPreview1: View = tvNoPreview
            // The no-preview label is hidden for scam NFTs or when an image URL exists. It is
            // shown otherwise, including when NftInfo is null.
            if (nft != null && nft.isScamNFT) {
                tvNoPreview1.setVisibility(View.GONE)
            } else if (!TextUtils.isEmpty(nft?.image)) {
                tvNoPreview1.setVisibility(View.GONE)
            } else {
                tvNoPreview1.setVisibility(View.VISIBLE)
            }
            TextViewBindingAdapter.setText(tvTokenId, nftInfoTokenId)
            TextViewBindingAdapter.setText(tvExternalLink, externalUrl)
        }
        // Runs only after invalidateAll, since no setter sets bit 8, so the preview click and
        // copy-on-click handlers are attached once rather than on every variable change.
        if ((flags and 8L) != 0L) {

                ImageLoadUtils.loadTokenImage(ivNFT, null, null, null, AppCompatResources.getDrawable(
                    ivNFT.getContext(), R.drawable.pn_nft_loading_nft), null, null
                )

            mcvPreview.setOnClickListener(mCallback60)

                TextCopyUtils.setCopyOnClick(tvContractAddress)

                TextCopyUtils.setCopyOnClick(tvTokenId)

        }
        // The mask 9 means "name changed or full rebind".
        if ((flags and 9L) != 0L) {
            TextViewBindingAdapter.setText(tvTitle, nftName)
        }
    }

    /**
     * The position is ignored. Any click sets the listener to loading, and nothing happens if no
     * listener is set.
     */
    override fun onItemClick(pos: Int) {
        val listener = mListener
        listener?.setLoading(true)
    }

    companion object {

        /**
         * Maps view ids to array slots for mapBindings; each index must match the casts in the
         * constructor and init.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.svGltf, 23)
            sViewsWithIds.put(R.id.back, 28)
            sViewsWithIds.put(R.id.tvNftName, 30)
            sViewsWithIds.put(R.id.expand_text_view, 32)
            sViewsWithIds.put(R.id.expand_collapse, 33)
            sViewsWithIds.put(R.id.tvAmount, 35)
            sViewsWithIds.put(R.id.rlTag, 36)
            sViewsWithIds.put(R.id.btQuery, 29)
            sViewsWithIds.put(R.id.ivbgNFTOut, 16)
            sViewsWithIds.put(R.id.bottomLayout, 17)
            sViewsWithIds.put(R.id.appBar, 18)
            sViewsWithIds.put(R.id.collapsingToolbar, 19)
            sViewsWithIds.put(R.id.toolbar, 20)
            sViewsWithIds.put(R.id.flNFT, 21)
            sViewsWithIds.put(R.id.flGltf, 22)
            sViewsWithIds.put(R.id.mcvNFT, 24)
            sViewsWithIds.put(R.id.ivNFT, 25)
            sViewsWithIds.put(R.id.iv_3d, 26)
            sViewsWithIds.put(R.id.progress, 27)
            sViewsWithIds.put(R.id.tvDescription, 31)
            sViewsWithIds.put(R.id.tvNoDescription, 34)
            sViewsWithIds.put(R.id.tvNoAttributes, 37)
            sViewsWithIds.put(R.id.tvExternalLinkTitle, 38)
        }
    }
}
