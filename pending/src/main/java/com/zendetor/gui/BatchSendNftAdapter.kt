/*
 * Binds each batch-send NFT entry into a row with its image, 3D badge, name, token standard and a
 * chosen amount with plus and minus buttons. convert looks up the row's entry in data by the
 * holder's position, loads a scam image or the NFT image through Coil, then sets button states,
 * texts and listeners. The amount is stored in the entry's uiAmount field, which the plus and
 * minus handlers change before writing it into the input. An amount text watcher is attached once
 * per holder, tracked in a weak set, while click listeners are simply replaced on each bind.
 */
package com.zendetor.gui

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zendetor.base.ext.statusDisable
import com.zendetor.base.ext.statusEnable
import com.zendetor.gui.ui.batch_operate.BatchSendNftInfo

import com.blankj.utilcode.util.ConvertUtils

import java.util.Collections
import java.util.WeakHashMap

class BatchSendNftAdapter :
    BaseQuickAdapter<BatchSendNftInfo, BaseDataBindingHolder<BatchSendItemBinding>>(R.layout.pn_item_batch_send_choice_nft) {

    /**
     * When true, entries whose nftInfo is flagged as scam show a fixed scam drawable instead of
     * their own image.
     */
    var showScamWarning = false

    /**
     * Holders that already carry an amount watcher; the WeakHashMap backing lets holders the
     * RecyclerView drops be garbage collected without removal here.
     */
    private val watchedHolders: MutableSet<BaseDataBindingHolder<BatchSendItemBinding>> =
        Collections.newSetFromMap(WeakHashMap())

    public override fun createBaseViewHolder(view: View) = BaseDataBindingHolder<BatchSendItemBinding>(view)

    public override fun convert(holder: BaseDataBindingHolder<BatchSendItemBinding>, item: BatchSendNftInfo) {
        val ac = holder.dataBinding ?: return

        val position = holder.bindingAdapterPosition
        // The entry is read from data at the holder's current position, so amounts written to
        // data[position] by the plus and minus handlers are what a rebind shows.
        val itemData = data[position]
        val nftInfo = itemData.nftInfo

        // Load NFT Image
        if (showScamWarning && nftInfo.isScamNFT) {
            // Scam entries get no placeholder or error image; both branches round the corners by
            // 18dp converted to pixels.
            val request = ImageRequest.Builder(ac.ivIcon.context)
                .data(R.drawable.pn_ic_nft_scam)
                .target(ac.ivIcon)
                .transformations(RoundedCornersTransformation(ConvertUtils.dp2px(18f).toFloat()))
                .build()
            Coil.imageLoader(ac.ivIcon.context).enqueue(request)
        } else {
            // The loading drawable doubles as the error image, so a failed load looks the same as
            // one still in progress.
            val request = ImageRequest.Builder(ac.ivIcon.context)
                .data(nftInfo.image)
                .target(ac.ivIcon)
                .placeholder(R.drawable.pn_nft_loading)
                .error(R.drawable.pn_nft_loading)
                .transformations(RoundedCornersTransformation(ConvertUtils.dp2px(18f).toFloat()))
                .build()
            Coil.imageLoader(ac.ivIcon.context).enqueue(request)
        }

        // Set 3D Badge Visibility
        ac.threeDBadge.visibility = if (nftInfo.is3d) View.VISIBLE else View.GONE

        // Update button states based on amount limits
        updateButtonStates(ac, holder)

        // Set NFT Details
        ac.maxText.text = itemData.uiAmountMax.toString()
        ac.nameText.text = itemData.nftInfo.nftName
        // isSemiFungible is nullable; only true gives the ERC-1155 label, while false and null
        // both give ERC-721.
        ac.typeText.text = if (nftInfo.isSemiFungible == true) {
            context.getString(R.string.pn_erc1155)
        } else {
            context.getString(R.string.pn_erc721)
        }

        // Set Amount Input
        ac.amountInput.setText(itemData.uiAmount.toString())

        // Set Click Listeners
        setListeners(ac, holder)
    }

    fun setListeners(ac: BatchSendItemBinding, holder: BaseDataBindingHolder<BatchSendItemBinding>) {
        // add returns false for a holder already in the set, so a recycled holder keeps one
        // watcher instead of gaining another on every bind.
        if (watchedHolders.add(holder)) {
            ac.amountInput.addTextChangedListener(BatchSendAmountWatcher(holder, ac, this))
        }
        // setOnClickListener replaces the previous listener, so these need no tracking across
        // rebinds.
        ac.tvAdd.setOnClickListener { view ->
            incrementAmount(holder, this, ac, view)
        }

        ac.tvMinus.setOnClickListener { view ->
            decrementAmount(holder, this, ac, view)
        }
    }

    /**
     * Checks the maximum first: e.g. amount 3 of max 3 disables plus and enables minus, amount 0
     * of max 5 does the reverse, and amount 2 of max 5 enables both; amount 0 of max 0 hits the
     * first branch.
     */
    fun updateButtonStates(ac: BatchSendItemBinding, holder: BaseDataBindingHolder<BatchSendItemBinding>) {
        val position = holder.bindingAdapterPosition
        // A holder no longer attached to the adapter has no entry to read, so its buttons are left
        // unchanged.
        if (position == RecyclerView.NO_POSITION) return

        val uiAmount = data[position].uiAmount
        val uiAmountMax = data[position].uiAmountMax

        if (uiAmount >= uiAmountMax) {
            ac.tvAdd.statusDisable()
            ac.tvMinus.statusEnable()
        } else if (uiAmount <= 0) {
            ac.tvAdd.statusEnable()
            ac.tvMinus.statusDisable()
        } else {
            ac.tvAdd.statusEnable()
            ac.tvMinus.statusEnable()
        }
    }

    /**
     * Adds one only if the result stays within the maximum, e.g. 2 of max 3 becomes 3 while 3
     * stays 3; the stored amount is set before the input text.
     */
    private fun incrementAmount(holder: BaseDataBindingHolder<BatchSendItemBinding>, adapter: BatchSendNftAdapter, ac: BatchSendItemBinding, view: View) {
        val position = holder.bindingAdapterPosition
        val currentAmount = adapter.data[position].uiAmount
        val maxAmount = adapter.data[position].uiAmountMax

        if (currentAmount + 1 <= maxAmount) {
            adapter.data[position].uiAmount = currentAmount + 1
            ac.amountInput.setText((currentAmount + 1).toString())
            // Puts the cursor after the last digit of the new number.
            ac.amountInput.setSelection(ac.amountInput.text!!.length)
        }
    }

    /**
     * Subtracts one only if the result is not negative, so 0 stays 0; there is no check against
     * the maximum here.
     */
    private fun decrementAmount(holder: BaseDataBindingHolder<BatchSendItemBinding>, adapter: BatchSendNftAdapter, ac: BatchSendItemBinding, view: View) {
        val position = holder.bindingAdapterPosition
        val currentAmount = adapter.data[position].uiAmount

        if (currentAmount - 1 >= 0) {
            adapter.data[position].uiAmount = currentAmount - 1
            ac.amountInput.setText((currentAmount - 1).toString())
            ac.amountInput.setSelection(ac.amountInput.text!!.length)
        }
    }
}
