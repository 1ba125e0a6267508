/*
 * RecyclerView adapter for the manage-wallet screen that turns each ManageWalletItem into a title
 * row, a login-entry row or a wallet row, chosen from the ordinal of its itemType. Binding first
 * fills content according to the holder class, then wires clicks according to the view type. All
 * clicks go through the callback and its activity. A wallet row selects that wallet in the
 * activity's lifecycle scope, its option icon opens a rename sheet, and a login entry starts an
 * AuthCore account selection.
 */
package com.zendetor.gui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import auth.core.adapter.ConnectConfigEmail
import coil.load
import coil.transform.CircleCropTransformation
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.isTron
import com.zendetor.base.model.LoginPrompt
import com.zendetor.base.utils.toTronBase58
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.ui.setting.manage_wallet.ManageWalletActivity
import com.zendetor.gui.ui.setting.manage_wallet.model.ManageWalletItem
import kotlinx.coroutines.launch

class WalletListAdapter(context: ManageWalletActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Positions index this list directly, so the view type, the bound content and the click
     * handlers for a row all come from the same element.
     */
    var items: MutableList<ManageWalletItem> = mutableListOf()
    /**
     * When false, the option icon is made INVISIBLE rather than GONE, so the row keeps its layout.
     */
    var showActionIcons = true

    /**
     * Every click handler runs inside callback?.run, so clicks do nothing while this is null. The
     * activity used for coroutines and fragments comes from this callback.
     */
    var callback: ManageWalletHolder? = null

    val existWalletAddresses = mutableMapOf<String, Boolean>()

    /**
     * The index is the position captured when the row was bound. The item is read at click time
     * and passed to selectWalletItem inside a coroutine.
     */
    private fun onItemClicked(index: Int, view: View) {
        callback?.run {
            val walletItem = items[index]
            activity.lifecycleScope.launch {
                ManageWalletAaCoroutine(walletItem, activity).execute()
            }
        }
    }

    /**
     * Publishes the wallet info to the activity's view model before showing
     * ChangeWalletNameFragment2, so the sheet can read it; walletInfo!! throws for an item with no
     * wallet info.
     */
    private fun onItemDetailClicked(index: Int, view: View) {
        callback?.run {
            items[index].apply {
                activity.viewModel.walletInfoLiveData.value = walletInfo!!
                ChangeWalletNameFragment2().show(activity.supportFragmentManager, "javaClass")
            }
        }
    }

    // View types: 0 title, 2 login entries, 1 wallets
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than 0, 2 or 3, including the 1 that getItemViewType gives wallets,
        // inflates a wallet row.
        return when (viewType) {
            0 -> WalletTitleViewHolder2(
                LayoutInflater.from(parent.context).inflate(R.layout.pn_item_wallet_title, parent, false)
            )
            2 -> SimpleViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.pn_item_wallet_pn_login, parent, false),
            )
            3 -> SimpleViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.pn_item_wallet_pn_login, parent, false)
            )
            else -> WalletViewHolder2(LayoutInflater.from(parent.context).inflate(R.layout.pn_item_wallet, parent, false))
        }


    }

    /**
     * SimpleViewHolder rows get no content here, only the click wiring below.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is WalletTitleViewHolder2 -> {
                items[position].apply {
                    holder.titleView.text = name
                }
            }

            is WalletViewHolder2 -> {
                items[position].run{
                    holder.apply {
                        // In AA mode the row shows the wallet's AA name instead of its regular
                        // name.
                        walletName.text = if (ParticleNetwork.isAAModeEnable) {
                                walletInfo?.aaName
                            } else {
                                walletInfo?.name
                            }

                        walletIcon.load(null) {} // Cancel pending requests and clear the image view.
                        // A Tron wallet uses the custom icon from ParticleWalletSetting when one
                        // is set. Every other case uses the image resource derived from the
                        // wallet's name.
                        if (WalletAddressUtils.isParticleWallet(walletInfo) && ParticleWalletSetting.walletIcon != null) {
                            walletIcon.load(ParticleWalletSetting.walletIcon) {
                                transformations(CircleCropTransformation())
                            }

                        } else {
                            walletIcon.load(ChainInfoUtils.getWalletIcon2(walletInfo!!.walletName)) {
                                transformations(CircleCropTransformation())
                            }
                        }



                        // Only an isSelected value of 1 shows the check mark; null or any other
                        // value hides it.
                        selectStatus.visibility = when (walletInfo?.isSelected) {
                            1 -> View.VISIBLE
                            else -> View.GONE
                        }

                        // In AA mode the displayed address becomes the smart address. If that
                        // lookup throws or returns null, the stack trace is printed and the plain
                        // address is kept.
                        var address = WalletAddressUtils.getWalletPublicAddress(walletInfo!!)
                        if (ParticleNetwork.isAAModeEnable){
                            try {
                                address = ParticleNetwork.getAAService().getSmartAddress(address)!!
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // Tron addresses are converted to Base58 before they are shortened for
                        // display.
                        if (ParticleNetwork.getChainInfo().isTron())
                            addressText.text = with(AmountFormatUtils) { address.toTronBase58().shortenAddressSafely() }
                        else
                            addressText.text = with(AmountFormatUtils) { address.shortenAddressSafely() }
                    }
                }

            }
        }

        // Title rows get no click. Type 2, which covers itemType ordinals 2 and 3, starts
        // AuthCore. Every other type selects the wallet.
        when (getItemViewType(position)) {
            0 -> {}

            2 -> {
                holder.itemView.setOnClickListener {
                    onAuthCoreClicked(it)
                }
            }

            else -> {
                holder.itemView.setOnClickListener {
                    onItemClicked(position, it)
                }
                // Only wallet rows have an option icon, so any other holder gets just the row
                // click.
                if (holder is WalletViewHolder2) {
                    holder.optionIcon.visibility = if (showActionIcons) View.VISIBLE else View.INVISIBLE
                    holder.optionIcon.setOnClickListener {
                        onItemDetailClicked(position, it)
                    }
                }

            }
        }

    }

    override fun getItemCount() = items.size

    /**
     * Ordinal 0 maps to 0, ordinals 2 and 3 map to 2, and anything else maps to 1. For example,
     * ordinal 1 or 4 gives a wallet row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position].itemType.ordinal) {

            0 -> 0
            2 -> 2
            3 -> {
                2
            }
            else -> 1
        }
    }

    private fun onAuthCoreClicked(view: View) {
        callback?.run {
            // first throws NoSuchElementException if no adapter named "AuthCore" is registered.
            val provider = ParticleConnect.getAdapters().first { it.name == "AuthCore" }
            // Connects with an email config that prompts for account selection. The result goes to
            // a ManageWalletConnectCallback bound to the activity and the chosen provider.
            provider.connect(
                ConnectConfigEmail(
                    prompt = LoginPrompt.SelectAccount
                ), ManageWalletConnectCallback(activity, provider)
            )
        }


    }

}
