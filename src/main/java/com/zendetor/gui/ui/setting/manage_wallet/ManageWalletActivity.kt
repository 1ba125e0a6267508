/*
 * Builds and shows the list of stored wallets, grouped under section headers, and lets the user
 * act on them or add more. initView wires the WalletListAdapter and starts loadWallets.
 * loadWallets reads WalletInfo rows from DBService by wallet name and picks which sections to show
 * from the registered ParticleConnect adapters, the current chain, AA mode and the canEdit flag.
 * Row clicks go to ChooseWalletViewModel, whose startState LiveData is observed so that every
 * non-null value reloads the list. The add button clears startState and then opens
 * AddWalletFragment.
 */
package com.zendetor.gui.ui.setting.manage_wallet

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import auth.core.adapter.AuthCoreAdapter
import com.connect.common.IParticleConnectAdapter
import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.AddWalletFragment
import com.zendetor.gui.ManageWalletHolder
import com.zendetor.gui.ManageWalletItemHandler
import com.zendetor.gui.ManageWalletItemType
import com.zendetor.gui.R
import com.zendetor.gui.WalletListAdapter
import com.zendetor.gui.WalletListBindingBase
import com.zendetor.gui.WalletStateViewModel
import com.zendetor.gui.base.activity.BaseActivity
import com.zendetor.gui.ui.setting.manage_wallet.model.ManageWalletItem
import kotlinx.coroutines.launch

class ManageWalletActivity : BaseActivity<WalletListBindingBase>(R.layout.pn_activity_manage_wallet) {

    companion object {
        /**
         * Lives in the companion, so one value is shared by every instance and Java sees it as a
         * static field; the last activity to run initView sets it, and loadWallets reads it to
         * choose sections and whether action icons show.
         */
        @JvmField
        var canEdit = true
    }

    val viewModel: WalletStateViewModel by viewModels()
    private val adapter by lazy { WalletListAdapter(this) }

    override fun initView() {
        // A missing extra falls back to the editable mode.
        canEdit = intent.getBooleanExtra("canEdit", true)

        binding.recyclerView.adapter = adapter
        // The activity does no handling of its own here: the clicked WalletInfo and its item type
        // go straight to the view model.
        adapter.callback = ManageWalletHolder(this)

        // loadWallets is suspend and queries the database, so it runs in lifecycleScope and is
        // cancelled when the activity is destroyed.
        lifecycleScope.launch {
            loadWallets()
        }

        // the add button is only offered when some adapter other than the particle auth one exists
        val adapters = ParticleConnect.getAdapters()
        if (adapters.any { it !is IParticleConnectAdapter }) {
            binding.btAddNewWallet.visibility = View.VISIBLE
        } else {
            binding.btAddNewWallet.visibility = View.GONE
        }
    }

    override fun setListeners() {
        binding.ivClose.setOnClickListener { finish() }
        binding.btAddNewWallet.setSafeOnClickListener {
            // Setting null notifies the observer, which returns early for null, so the list only
            // reloads once a real WalletInfo is posted after the fragment opens.
            viewModel.startState.value = null
            AddWalletFragment().show(
                supportFragmentManager,
                "javaClass"
            )
        }
    }

    override fun setObserver() {
        // The observer is tied to this activity's lifecycle and receives the current value when
        // started as well as each later change.
        viewModel.startState.observe(this) {
            onWalletLoginClicked(it)
        }
        viewModel.walletInfoSignal.observe(this, ManageWalletItemHandler(this))
    }

    fun onWalletLoginClicked(walletInfo: WalletInfo?) {
        walletInfo ?: return
        lifecycleScope.launch {
            loadWallets()
        }
    }

    suspend fun loadWallets() {
        val items = mutableListOf<ManageWalletItem>()

        // particle auth wallet
        val authWalletTitle = ParticleNetwork.getContext().getString(R.string.pn_particle_auth_wallet)
        // The header is added when either auth adapter kind is registered, even if no wallet row
        // ends up under it.
        val hasParticleAuth =
            ParticleConnect.getAdapters().any { it is IParticleConnectAdapter || it is AuthCoreAdapter }
        if (hasParticleAuth) {
            items.add(
                ManageWalletItem(
                    itemType = ManageWalletItemType.TITLE,
                    name = authWalletTitle,
                    walletInfo = null
                )
            )
        }
        if (ParticleConnect.getAdapters().any { it is IParticleConnectAdapter }) {
            // With an IParticleConnectAdapter registered, stored Particle wallets are listed. If
            // there are none and an AuthCoreAdapter is also registered, a PN_LOGIN row appears
            // only when no AuthCore wallets are stored either. Otherwise a PN_LOGIN row always
            // appears. Example: no Particle rows but one AuthCore row gives no login row, because
            // the next block lists that AuthCore wallet under the same header.
            val wallets = DBService.walletInfoDao.getWalletByName("Particle")
            if (wallets.isNotEmpty()) {
                for (walletInfo in wallets) {
                    items.add(
                        ManageWalletItem(
                            itemType = ManageWalletItemType.WALLET,
                            walletInfo = walletInfo
                        )
                    )
                }
            } else if (ParticleConnect.getAdapters().any { it is AuthCoreAdapter }) {
                val authCoreWallets = DBService.walletInfoDao.getWalletByName("AuthCore")
                if (authCoreWallets.isEmpty()) {
                    items.add(
                        ManageWalletItem(
                            itemType = ManageWalletItemType.PN_LOGIN,
                            name = authWalletTitle,
                            walletInfo = null
                        )
                    )
                }
            } else {
                items.add(
                    ManageWalletItem(
                        itemType = ManageWalletItemType.PN_LOGIN,
                        name = authWalletTitle,
                        walletInfo = null
                    )
                )
            }
        }

        // auth core wallet
        if (ParticleConnect.getAdapters().any { it.name == "AuthCore" }) {
            // The adapter is matched by name, not type, and its rows follow the auth header
            // without a title of their own.
            val wallets = DBService.walletInfoDao.getWalletByName("AuthCore")
            if (wallets.isNotEmpty()) {
                for (walletInfo in wallets) {
                    items.add(
                        ManageWalletItem(
                            itemType = ManageWalletItemType.WALLET,
                            walletInfo = walletInfo
                        )
                    )
                }
            }
        }

        // import eth wallet
        if (!canEdit && ParticleNetwork.getChainInfo().isEvmChain() || canEdit || ParticleNetwork.getChainInfo().isEvmChain()) {
            // The condition reduces to canEdit or an EVM chain, so read-only mode on a non-EVM
            // chain hides imported EVM wallets; the header is added only when rows exist.
            val wallets = DBService.walletInfoDao.getWalletByName("EVMConnect")
            if (wallets.isNotEmpty()) {
                val title = this@ManageWalletActivity.getString(R.string.pn_import_eth_wallet)
                items.add(
                    ManageWalletItem(
                        itemType = ManageWalletItemType.TITLE,
                        name = title,
                        walletInfo = null
                    )
                )
                for (walletInfo in wallets) {
                    items.add(
                        ManageWalletItem(
                            itemType = ManageWalletItemType.WALLET,
                            walletInfo = walletInfo
                        )
                    )
                }
            }
        }

        // import sol wallet
        if ((canEdit || !ParticleNetwork.getChainInfo().isEvmChain()) && !ParticleNetwork.isAAModeEnable()) {
            // Imported Solana wallets are hidden in AA mode, and also in read-only mode on an EVM
            // chain.
            val wallets = DBService.walletInfoDao.getWalletByName("SolanaConnect")
            if (wallets.isNotEmpty()) {
                val title = this@ManageWalletActivity.getString(R.string.pn_import_sol_wallet)
                items.add(
                    ManageWalletItem(
                        itemType = ManageWalletItemType.TITLE,
                        name = title,
                        walletInfo = null
                    )
                )
                for (walletInfo in wallets) {
                    items.add(
                        ManageWalletItem(
                            itemType = ManageWalletItemType.WALLET,
                            walletInfo = walletInfo
                        )
                    )
                }
            }
        }

        // wallet connect
        val names = listOf("MetaMask", "Rainbow", "Trust", "ImToken", "BitKeep", "Bitget", "OKX", "WalletConnect")
        // A single query covers every listed name, and the Solana section below reuses the result
        // to decide whether a connect header is already there.
        val connectWallets = DBService.walletInfoDao.getConnectWallet(names)
        if (connectWallets.isNotEmpty() && (canEdit || ParticleNetwork.getChainInfo().isEvmChain())) {
            val title = this@ManageWalletActivity.getString(R.string.pn_connect_wallet)
            items.add(
                ManageWalletItem(
                    itemType = ManageWalletItemType.TITLE,
                    name = title,
                    walletInfo = null
                )
            )
            for (walletInfo in connectWallets) {
                items.add(
                    ManageWalletItem(
                        itemType = ManageWalletItemType.WALLET,
                        walletInfo = walletInfo
                    )
                )
            }
        }

        // solana connect wallet
        if (ParticleNetwork.isAAModeEnable().not()) {
            val solNames = listOf("Phantom")
            val solWallets = DBService.walletInfoDao.getConnectWallet(solNames)
            if (solWallets.isNotEmpty() && !ParticleNetwork.isAAModeEnable() &&
                (canEdit || !ParticleNetwork.getChainInfo().isEvmChain())
            ) {
                // When canEdit is true and EVM connect rows exist, their header already tops this
                // section, so none is added. When canEdit is false, the EVM section needs an EVM
                // chain and this one needs a non-EVM chain, so at most one shows and this one
                // needs its own header.
                if (connectWallets.isEmpty() || !canEdit) {
                    val title = this@ManageWalletActivity.getString(R.string.pn_connect_wallet)
                    items.add(
                        ManageWalletItem(
                            itemType = ManageWalletItemType.TITLE,
                            name = title,
                            walletInfo = null
                        )
                    )
                }
                for (walletInfo in solWallets) {
                    items.add(
                        ManageWalletItem(
                            itemType = ManageWalletItemType.WALLET,
                            walletInfo = walletInfo
                        )
                    )
                }
            }
        }

        // The adapter's items are replaced wholesale and fully redrawn on every load, so nothing
        // from the earlier list is kept.
        adapter.showActionIcons = canEdit
        adapter.items = items
        adapter.notifyDataSetChanged()
        adapter.notifyDataSetChanged()
    }
}
