/*
 * Lists stored wallets, showing each one's name, icon and shortened Base58 address, and marks the
 * row that matches the current wallet. A row click acts only when clickListener is a
 * MyWalletsAddressClickListener. In the fragment's select mode it returns the address as an
 * activity result and finishes. Otherwise it copies the address and shows a toast. Setting items
 * does not notify the adapter, so callers must refresh it themselves.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.CircleCropTransformation
import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.toTronBase58
import com.zendetor.gui.utils.Constants
import com.zendetor.gui.utils.ToastyUtil
import com.blankj.utilcode.util.ClipboardUtils

class WalletAddressAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<WalletInfo> = arrayListOf()

    var clickListener: OnWalletAddressClickListener? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.pn_item_wallet_address_my_wallets, viewGroup, false)
        return WalletViewHolder2(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder builds a WalletViewHolder2 for every view
        // type.
        val viewHolder = holder as WalletViewHolder2
        val item = items[position]
        viewHolder.walletName.text = item.name
        var address = WalletAddressUtils.getWalletPublicAddress(item)
        if (ParticleNetwork.getChainInfo().isEvmChain) {
            if (ParticleNetwork.isAAModeEnable) {
                try {
                    // With AA mode on an EVM chain, the smart address replaces the stored one. If
                    // the lookup throws, or returns null and trips the assertion, the exception is
                    // caught and the stored address stays.
                    val smartAddress = ParticleNetwork.getAAService().getSmartAddress(address)!!
                    address = smartAddress
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // A row is marked only when both the address and the wallet name match. The same
            // address under two wallet names therefore marks just one row, and a null current
            // wallet throws.
            if (address == ParticleWallet.walletAddress && ParticleWallet.wallet!!.walletName == item.walletName) {
                viewHolder.selectStatus.visibility = View.VISIBLE
            } else {
                viewHolder.selectStatus.visibility = View.INVISIBLE
            }
        } else {
            if (address == ParticleWallet.walletAddress && ParticleWallet.wallet!!.walletName == item.walletName) {
                viewHolder.selectStatus.visibility = View.VISIBLE
            } else {
                viewHolder.selectStatus.visibility = View.INVISIBLE
            }
        }
        val icon = ChainInfoUtils.getWalletIcon2(item.walletName)
        viewHolder.walletIcon.load(icon) { transformations(CircleCropTransformation()) }
        val addressBase58 = address.toTronBase58()
        viewHolder.addressText.text = AmountFormatUtils.shortenAddressSafely(addressBase58)
        holder.itemView.setOnClickListener {
            clickListener?.let {
                // This recomputes the same Base58 value shown in the row, using the address as it
                // stood at bind time.
                val address = address.toTronBase58()
                // Any other OnWalletAddressClickListener type fails this cast when the row is
                // clicked.
                val fragment = (it as MyWalletsAddressClickListener).fragment
                if (fragment.viewModel.isSelectMode) {
                    fragment.requireActivity().run {
                        val intent = Intent().also { intent ->
                            intent.putExtra("ADDRESS_BOOK_ITEM_RESULT", address)
                        }
                        // The address goes back to the caller under ADDRESS_BOOK_ITEM_RESULT, then
                        // the activity closes.
                        setResult(Constants.ADDRESS_BOOK_ITEM_RESULT_OK, intent)
                        finish()
                    }
                } else {
                    ClipboardUtils.copyText(address)
                    ToastyUtil.showSuccess(R.string.pn_copied_to_clipboard)
                }
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
