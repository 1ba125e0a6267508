/*
 * Lists the sites connected to the current wallet address, with an empty state when there are
 * none. If the wallet is not valid, nothing loads and the empty state shows. Otherwise the address
 * is resolved, as the smart account address when AA mode is on or the uppercased wallet address
 * when it is off, and the adapter loads the sites for it in a coroutine. The returned count
 * decides between list and empty state.
 */
package com.zendetor.gui.ui.setting.connected_site

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ActivityHolder
import com.zendetor.gui.ConnectedSiteSessionLoadJob
import com.zendetor.gui.ConnectedSitesAdapter
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.gui.WalletAddressUtils
import com.zendetor.gui.ImageRecyclerBinding
import com.zendetor.gui.base.activity.BaseActivity
import kotlinx.coroutines.launch
import java.util.Locale

class ConnectedSiteActivity :
    BaseActivity<ImageRecyclerBinding>(R.layout.pn_activity_connected_site) {
    companion object {
        /**
         * Held in the companion, so it is shared across instances. It holds the count from the
         * latest load.
         */
        var siteCount = 0
    }

    val siteAdapter = ConnectedSitesAdapter()
    override fun initView() {
        super.initView()
        binding.itemList.adapter = siteAdapter
        // Returning early on an invalid wallet means the non-null assertions in loadSmartAddress
        // are only reached after this check passes.
        if (!WalletAddressUtils.isParticleWallet(ParticleWallet.wallet)) {
            showEmptyState(0)
        } else {
            loadSmartAddress()
            // The click listener is attached only when a valid wallet has sites to load.
            siteAdapter.listener = ActivityHolder(this)
        }
    }

    override fun setListeners() {
        binding.backIcon.setOnClickListener {
            finish()
        }
    }

    fun showEmptyState(count: Int) {
        // Counts of zero or below show the empty text. The empty action is made INVISIBLE rather
        // than GONE, so it keeps its layout space.
        if (count <= 0) {
            binding.itemList.visibility = View.GONE
            binding.headerBinding.root.visibility = View.VISIBLE
            binding.headerBinding.titleView.text = getString(R.string.pn_connect_sites_empyt)
            binding.headerBinding.subtitleView.visibility = View.INVISIBLE
        } else {
            binding.headerBinding.root.visibility = View.GONE
            binding.itemList.visibility = View.VISIBLE
        }
    }

    fun loadSmartAddress() { // Get AA address or main account address
        val currentWalletAddress: String
        if (ParticleNetwork.isAAModeEnable()) {
            val smartAccount = ParticleNetwork.getAAService().getSmartAddress(
                WalletAddressUtils.getWalletPublicAddress(ParticleWallet.wallet!!)
            )
            currentWalletAddress = smartAccount!!
        } else {
            // Without AA mode the address is uppercased with Locale.ROOT, so the result does not
            // depend on the device language.
            currentWalletAddress = WalletAddressUtils.getWalletPublicAddress(ParticleWallet.wallet!!).uppercase(Locale.ROOT)
        }
        // Load site connection status
        lifecycleScope.launch(block = ConnectedSiteSessionLoadJob(currentWalletAddress, this))
    }
}
