/*
 * Manages the wallet the user has selected, keeping it in three places at once: the DAO table, a
 * JSON copy in SharedPreferences under KEY_WALLET_SELECTED, and the in-memory state of
 * ParticleNetwork, ParticleWallet and ParticleConnect. selectedWallet writes the first two places,
 * initWalletChain reads the JSON back at startup, and isWalletLogin checks whether the JSON
 * parses. setWalletChain and startOrSyncAAMode change the chain, and the second also picks the AA
 * service. The logout overloads delete wallets and either promote a remaining wallet or clear the
 * selection and broadcast an exit.
 */
package com.zendetor.gui.utils

import android.content.Intent
import android.text.TextUtils
import androidx.annotation.Keep
import com.connect.common.IConnectAdapter
import com.connect.common.IParticleConnectAdapter
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.base.utils.isHexStr
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.ChainInfoUtils
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.gui.WalletAddressUtils
import com.zendetor.gui.WalletExitEvent
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import network.particle.chains.ChainInfo
import org.greenrobot.eventbus.EventBus

@Keep
object WalletUtils {

    /**
     * Preference key whose value is the selected wallet as Gson JSON; an empty value means there
     * is no selection, and both initWalletChain and isWalletLogin test for that.
     */
    val KEY_WALLET_SELECTED = "wallet_selected"

    /**
     * Persists the given wallet as the selected one, first in the database and then as JSON in
     * preferences, so both stores describe the same wallet afterwards. The passed object is
     * changed in place.
     */
    suspend fun selectedWallet(wallet: WalletInfo) {
        // The DAO status update runs before this wallet is marked and inserted, so it only touches
        // rows as they stood before the insert.
        DBService.walletInfoDao.updateSelectedStatus()
        wallet.isSelected = 1
        DBService.walletInfoDao.addWallet(wallet)
        // The JSON is taken after isSelected is set to 1, so the stored copy carries the selected
        // flag that initWalletChain later restores.
        val wJson = GsonUtils.toJson(wallet)
        SPUtils.getInstance().put(KEY_WALLET_SELECTED, wJson)
    }

    /**
     * Fills wallet.chainId from a network label such as "Mainnet" or "Goerli", with the mapping
     * chosen by wallet.chainName. For example, chainName "Ethereum" with "Goerli" gives 5, and
     * "Polygon" with "Mumbai" gives 80001. If the chain name is known but the label is not listed,
     * chainId is left unchanged.
     */
    private fun setChainId(wallet: WalletInfo, chainIdName: JsonElement) {
        // Chain names are compared exactly, including case, so "solana" falls through to the final
        // else branch.
        if (wallet.chainName == "Solana") {
            when (chainIdName.asString) {
                "Mainnet" -> {
                    wallet.chainId = 101;
                }
                "Testnet" -> {
                    wallet.chainId = 102;
                }
                "Devnet" -> {
                    wallet.chainId = 103;
                }
            }
        } else if (wallet.chainName == "Ethereum") {
            when (chainIdName.asString) {
                "Mainnet" -> {
                    wallet.chainId = 1;
                }
                "Goerli" -> {
                    wallet.chainId = 5;
                }
                "Sepolia" -> {
                    wallet.chainId = 11155111;
                }
            }
        } else if (wallet.chainName == "BSC") {
            when (chainIdName.asString) {
                "Mainnet" -> {
                    wallet.chainId = 56;
                }
                "Testnet" -> {
                    wallet.chainId = 97;
                }
            }
        } else if (wallet.chainName == "Polygon") {
            when (chainIdName.asString) {
                "Mainnet" -> {
                    wallet.chainId = 137;
                }
                "Mumbai" -> {
                    wallet.chainId = 80001;
                }
            }
        } else if (wallet.chainName == "Avalanche") {
            when (chainIdName.asString) {
                "Mainnet" -> {
                    wallet.chainId = 43114;
                }
                "Testnet" -> {
                    wallet.chainId = 43113;
                }
            }
        } else if (wallet.chainName == "Fantom") {
            when (chainIdName.asString) {
                "Mainnet" -> {
                    wallet.chainId = 250;
                }
                "Testnet" -> {
                    wallet.chainId = 4002;
                }
            }
        } else if (wallet.chainName == "Arbitrum") {
            when (chainIdName.asString) {
                "One" -> {
                    wallet.chainId = 42161;
                }
                "Nova" -> {
                    wallet.chainId = 42170;
                }
                "Goerli" -> {
                    wallet.chainId = 421613;
                }
            }
        } else if (wallet.chainName == "Moonbeam") {
            when (chainIdName.asString) {
                "Mainnet" -> {
                    wallet.chainId = 1284;
                }
                "Testnet" -> {
                    wallet.chainId = 1287;
                }
            }
        }  else if (wallet.chainName == "Moonriver") {
            when (chainIdName.asString) {
                "Mainnet" -> {
                    wallet.chainId = 1285;
                }
                "Testnet" -> {
                    wallet.chainId = 1287;
                }
            }
        } else if (wallet.chainName == "Heco") {
            when (chainIdName.asString) {
                "Mainnet" -> {
                    wallet.chainId = 128;
                }
            }
        } else if (wallet.chainName == "Aurora") {
            when (chainIdName.asString) {
                "Mainnet" -> {
                    wallet.chainId = 1313161554;
                }
                "Testnet" -> {
                    wallet.chainId = 1313161555;
                }
            }
        } else if (wallet.chainName == "Optimism") {
            when (chainIdName.asString) {
                "Mainnet" -> {
                    wallet.chainId = 10;
                }
                "Goerli" -> {
                    wallet.chainId = 420;
                }
            }
        }  else if (wallet.chainName == "KCC") {
            when (chainIdName.asString) {
                "Mainnet" -> {
                    wallet.chainId = 321;
                }
                "Testnet" -> {
                    wallet.chainId = 322;
                }
            }
        } else if (wallet.chainName == "Harmony") {
            when (chainIdName.asString) {
                "Mainnet" -> {
                    wallet.chainId = 1666_600_000;
                }
                "Testnet" -> {
                    wallet.chainId = 1666_700_000;
                }
            }
        } else if (wallet.chainName == "PlatON") {
            when (chainIdName.asString) {
                "Mainnet" -> {
                    wallet.chainId = 210425;
                }
                "Testnet" -> {
                    wallet.chainId = 2206132;
                }
            }
        } else if (wallet.chainName == "Tron") {
            when (chainIdName.asString) {
                "Mainnet" -> {
                    wallet.chainId = 728126428;
                }
                "Shasta" -> {
                    wallet.chainId = 2494104990;
                }
                "Nile" -> {
                    wallet.chainId = 3448148188;
                }
            }
        } else if (wallet.chainName == "OKC") {
            when (chainIdName.asString) {
                "Mainnet" -> {
                    wallet.chainId = 66;
                }
                "Testnet" -> {
                    wallet.chainId = 65;
                }
            }
        }   else if (wallet.chainName == "ThunderCore") {
            when (chainIdName.asString) {
                "Mainnet" -> {
                    wallet.chainId = 108;
                }
                "Testnet" -> {
                    wallet.chainId = 18;
                }
            }
        }   else if (wallet.chainName == "Cronos") {
            when (chainIdName.asString) {
                "Mainnet" -> {
                    wallet.chainId = 25;
                }
                "Testnet" -> {
                    wallet.chainId = 338;
                }
            }
        }  else if (wallet.chainName == "OasisEmerald") {
            when (chainIdName.asString) {
                "Mainnet" -> {
                    wallet.chainId = 42262;
                }
                "Testnet" -> {
                    wallet.chainId = 42261;
                }
            }
        }  else if (wallet.chainName == "Gnosis") {
            when (chainIdName.asString) {
                "Mainnet" -> {
                    wallet.chainId = 100;
                }
                "Testnet" -> {
                    wallet.chainId = 10200;
                }
            }
        } else if (wallet.chainName == "Celo") {
            when (chainIdName.asString) {
                "Mainnet" -> {
                    wallet.chainId = 42220;
                }
                "Testnet" -> {
                    wallet.chainId = 44787;
                }
            }
        } else if (wallet.chainName == "Klaytn") {
            when (chainIdName.asString) {
                "Mainnet" -> {
                    wallet.chainId = 8217;
                }
                "Testnet" -> {
                    wallet.chainId = 1001;
                }
            }
        }else {
            // Any chain name that is not listed gets chainId 1, whatever the label says.
            wallet.chainId = 1;
        }
    }


    /**
     * Maps a stored "type" value to the adapter name now used as walletName. Any value not listed,
     * including an empty one, becomes "Particle".
     */
    private fun oldWalletType2Name(type: String): String {
        return when (type) {
            "CONNET_TRUST" -> "Trust"
            "CONNET_BITKEEP" -> "BitKeep"
            "CONNET_METAMASK" -> "MetaMask"
            "ETH_IMPORT" -> "EVMConnect"
            "CONNET_RAINBOW" -> "Rainbow"
            "CONNET_WALLET" -> "WalletConnect"
            "SOL_IMPORT" -> "SolanaConnect"
            "CONNET_IMTOKEN" -> "ImToken"
            "CONNET_PHANTOM" -> "Phantom"
            else -> "Particle"
        }
    }

    /**
     * Writes an empty string rather than removing the key, which isWalletLogin and initWalletChain
     * both treat as no selection.
     */
    fun cleanSelectedWallet() {
        SPUtils.getInstance().put(KEY_WALLET_SELECTED, "")
    }


    /**
     * Makes the wallet's chain current everywhere in a fixed order: the network chain info, the
     * wallet state, the connect chain, and finally persistence through selectedWallet. Both
     * branches currently run the same steps, so the AA flag does not change the result.
     */
    suspend fun setWalletChain(wallet: WalletInfo) {
        //new chain
        val newChain = ChainInfoUtils.getChainInfo(wallet.chainName, wallet.chainId)
        if (ParticleNetwork.isAAModeEnable()) {
            //update ParticleNetwork
            ParticleNetwork.setChainInfo(newChain)
            //update ParticleWallet
            ParticleWallet.setWalletInfo(wallet)
            //update connect chain.
            ParticleConnect.setChain(newChain)
            selectedWallet(wallet)
        } else {
            //update ParticleNetwork
            ParticleNetwork.setChainInfo(newChain)
            //update ParticleWallet
            ParticleWallet.setWalletInfo(wallet)
            //update connect chain.
            ParticleConnect.setChain(newChain)
            selectedWallet(wallet)
        }
    }

    /**
     * Returns null when AA mode is off. Otherwise it makes sure the current chain is served by a
     * registered AA service and asks that service whether any known hex address has smart
     * accounts. It returns true if the result list is non-empty and false otherwise, and on false
     * it disables AA mode.
     */
    suspend fun startOrSyncAAMode(currWallet: WalletInfo): Boolean? {
        if (!ParticleNetwork.isAAModeEnable()) {
            return null
        }

        // The chain is worked out from the wallet's stored name and id, not read from
        // ParticleNetwork, so a wallet on another chain is judged by its own chain.
        val currentChainInfo = ChainInfoUtils.getChainInfo(currWallet.chainName, currWallet.chainId)
        //check iaa from 3rd party.
        val supportedChain3rdIds = ArrayList<Long>()
        // Pools the chain ids of every registered AA provider, so the test below asks "does any
        // provider support this chain", not only the active one.
        ParticleNetwork.registerAAServices.values.toList().forEach {
            supportedChain3rdIds.addAll(it.iaaProvider.supportedChainIds)
        }

        // Takes the first branch when no provider supports the current chain. It then moves the
        // wallet to a chain that some provider supports; the second branch keeps the chain and may
        // only swap the service.
        val isAASwitchSuccess = if (!supportedChain3rdIds.contains(
                currentChainInfo.id
            )
        ) {
            // Picks the first entry of ParticleWallet.supportChainInfos, in list order, that some
            // provider supports. For example, with supported ids [1, 137] and a list ordered [56,
            // 137, 1], the result is 137.
            val afterChain =
                ParticleWallet.supportChainInfos.firstOrNull { supportedChain3rdIds.contains(it.id) }
            if (afterChain == null) {
                // No supported chain exists, so the result is false, which disables AA mode below.
                false
            } else {
                // The connect chain, the wallet fields, the wallet state and the stored selection
                // all switch to the new chain before the service lookup. The lookup reads
                // ParticleNetwork.chainId rather than afterChain.
                ParticleConnect.setChain(afterChain)
                currWallet.chainName = afterChain.name
                currWallet.chainId = afterChain.id
                ParticleWallet.setWalletInfo(currWallet)
                selectedWallet(currWallet)
                //change iaa
                val service = ParticleNetwork.registerAAServices.values.toList()
                    .first { it.iaaProvider.supportedChainIds.contains(ParticleNetwork.chainId) }
                // The service chosen is the first registered one, in map value order, whose
                // provider lists the current network chain id.
                ParticleNetwork.setAAService(service)

                // selectedWallet has already stored currWallet, so this query includes it and it
                // need not be added by hand as in the other branch.
                val allWallets = DBService.walletInfoDao.getAllWallets()
                val allAddresses = allWallets.filter { WalletAddressUtils.getWalletPublicAddress(it).isHexStr() }
                    .map { WalletAddressUtils.getWalletPublicAddress(it) }
                // Only addresses for which isHexStr() is true are sent, so wallets without a hex
                // address are skipped.
                ParticleNetwork.getAAService().getAllProvidersSmartAccounts(allAddresses).isNotEmpty()
            }
        } else {
            // The current chain is supported by at least one provider here; this checks whether it
            // is the active service's provider.
            val supportedChainIds = ParticleNetwork.getAAService().iaaProvider.supportedChainIds
            val isAASupport3rdChain = supportedChainIds.contains(currentChainInfo.id)

            //change iaa
            if (!isAASupport3rdChain) {
                // Swaps to the first registered service whose provider lists
                // ParticleNetwork.chainId. The chain itself is not changed in this branch.
                val service = ParticleNetwork.registerAAServices.values.toList()
                    .first { it.iaaProvider.supportedChainIds.contains(ParticleNetwork.chainId) }
                ParticleNetwork.setAAService(service)
            }

            // The list is made mutable so the current wallet's address can be added. That wallet
            // may not be in the database yet, for example when it was just built by
            // createSelectedWallet.
            val allWallets = DBService.walletInfoDao.getAllWallets()
            val allAddresses = allWallets.filter { WalletAddressUtils.getWalletPublicAddress(it).isHexStr() }
                .map { WalletAddressUtils.getWalletPublicAddress(it) }
                .toMutableList()
            // This address may duplicate one already taken from the database. Like all the others,
            // it is dropped by the isHexStr filter if it is not hex.
            allAddresses.add(currWallet.address)
            ParticleNetwork.getAAService()
                .getAllProvidersSmartAccounts(allAddresses.filter { it.isHexStr() })
                .isNotEmpty()
        }

        // Both branches reach this point, so a failed chain switch or an empty account list turns
        // AA mode off on the active service.
        if (!isAASwitchSuccess) {
            ParticleNetwork.getAAService().disableAAMode()
        }
        return isAASwitchSuccess
    }

    /**
     * Restores the selected wallet from the preference JSON into ParticleWallet and
     * ParticleConnect at startup. It does nothing when the stored string is empty. Values filled
     * in here change only the in-memory object, not the preference or the database.
     */
    fun initWalletChain() {
        val wJson = SPUtils.getInstance().getString(KEY_WALLET_SELECTED)
        if (wJson.isNotEmpty()) {
            val wallet = GsonUtils.fromJson<WalletInfo>(wJson, WalletInfo::class.java)
            // A JSON without walletName is read again as a raw object to recover the fields "type"
            // and "chainIdName". For example, type "CONNET_METAMASK" with chainName "Ethereum" and
            // chainIdName "Goerli" gives walletName "MetaMask" and chainId 5.
            if (TextUtils.isEmpty(wallet.walletName)) {
                val jsonObj = GsonUtils.fromJson(wJson, JsonObject::class.java)
                val typeJson = jsonObj.get("type")
                if (typeJson != null) {
                    val type = typeJson.asString
                    wallet.walletName = oldWalletType2Name(type)
                }

                // setChainId runs only when the label is present, so a JSON without it keeps
                // whatever chainId Gson parsed.
                val chainIdName = jsonObj.get("chainIdName")
                if (chainIdName != null) {
                    setChainId(wallet, chainIdName)
                }
            }
            // An empty AA name is given a fixed default so later display code always has a label.
            if (TextUtils.isEmpty(wallet.aaName)) {
                wallet.aaName = "Smart Account"
            }
            //update class static instance.
            ParticleWallet.setWalletInfo(wallet)
            // The chain is derived after any chainId repair above, so the connect layer gets the
            // corrected chain.
            val chainInfo = ChainInfoUtils.getChainInfo(wallet.chainName, wallet.chainId)
            //update connect chain.
            ParticleConnect.setChain(chainInfo)
        }
    }

    /**
     * Returns true only when the stored string is non-empty and Gson parses it without throwing.
     * The parsed wallet is thrown away, and no database check is made.
     */
    fun isWalletLogin(): Boolean {
        val wJson = SPUtils.getInstance().getString(KEY_WALLET_SELECTED)
        if (TextUtils.isEmpty(wJson))
            return false
        return try {
            GsonUtils.fromJson(wJson, WalletInfo::class.java)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Resolves chain info from the wallet's stored name and id, the same lookup used by
     * setWalletChain and initWalletChain.
     */
    fun getChainInfo(wallet: WalletInfo): ChainInfo =
        ChainInfoUtils.getChainInfo(wallet.chainName, wallet.chainId)

    /**
     * Finds the registered connect adapter whose name exactly equals walletName, taking the first
     * one if several match. It returns null when none match.
     */
    fun getConnectAdapter(walletName: String): IConnectAdapter? {
        val adapters = ParticleConnect.getAdapters()
        val filter = adapters.filter { it.name == walletName }
        return filter.firstOrNull()
    }

    fun getConnectAdapter(wallet: WalletInfo) =
        getConnectAdapter(wallet.walletName)

    /**
     * False both when no adapter matches the wallet's name and when the matching adapter is not an
     * IParticleConnectAdapter.
     */
    fun isParticleAdapter(wallet: WalletInfo) =
        getConnectAdapter(wallet) is IParticleConnectAdapter

    /**
     * Builds a display name from a localized prefix, the localized "wallet" word, and a count one
     * higher than the number of stored wallets of that type. For example, "EVMConnect" with two
     * stored wallets gives "<pn_eth> <pn_wallet> 3".
     */
    suspend fun getWalletName(walletName: String): String {
        val list = DBService.walletInfoDao.getAllWalletsByType(walletName)
        // The "Particle" and "AuthCore" branches return at once with prefix plus "wallet" and no
        // number, so the DAO count is unused for them. Unknown names use the raw walletName as the
        // prefix.
        val prefix = when (walletName) {
            "EVMConnect" -> ParticleNetwork.context.getString(R.string.pn_eth)
            "SolanaConnect" -> ParticleNetwork.context.getString(R.string.pn_sol)
            "Particle" -> return "${ParticleNetwork.context.getString(R.string.pn_particle_prefix)} ${
                ParticleNetwork.context.getString(
                        R.string.pn_wallet
                    )
                }"

            "AuthCore" -> return "${ParticleNetwork.context.getString(R.string.pn_particle_prefix)} ${
                ParticleNetwork.context.getString(
                        R.string.pn_wallet
                    )
                }"

            else -> walletName
        }
        // This local name shadows the parameter from here on; the parameter's value was already
        // used for the DAO query and the prefix.
        val walletName = "$prefix ${ParticleNetwork.context.getString(R.string.pn_wallet)} ${
            list.size + 1
        }"

        LogUtils.d("walletName:$walletName")
        return walletName
    }

    /**
     * Builds, but does not store, a wallet for the address on the network's current chain, named
     * through getWalletName. The adapter name is used as the wallet type.
     */
    suspend fun createSelectedWallet(address: String, adapter: IConnectAdapter): WalletInfo {
        // Particle adapters keep only one stored wallet: earlier rows of that type are deleted
        // before the new one is built.
        if (adapter is IParticleConnectAdapter) {
            DBService.walletInfoDao.deleteWalletByType(adapter.name)
        }
        // Chain name and id are read from ParticleNetwork at call time, so the caller must set the
        // chain first if the new wallet should be on another chain.
        val chainName = ParticleNetwork.chainInfo.name
        val chainId = ParticleNetwork.chainInfo.id

        val walletName = getWalletName(adapter.name)

        return WalletInfo.createWallet(
            address, chainName, chainId, 1, walletName, adapter.name
        )
    }

    /**
     * Same as the adapter overload, but it takes a plain wallet type name and never deletes
     * earlier rows.
     */
    suspend fun createSelectedWallet(address: String, walletName: String): WalletInfo {
        val chainName = ParticleNetwork.chainInfo.name
        val chainId = ParticleNetwork.chainInfo.id

        val realWalletName = getWalletName(walletName)

        return WalletInfo.createWallet(
            address, chainName, chainId, 1, realWalletName, walletName
        )
    }

    /**
     * Reads the selected row from the database, not the preference JSON, so the two can differ if
     * only one store was written.
     */
    suspend fun getCurrentWallet(): WalletInfo? {
        return DBService.walletInfoDao.getSelectedWallet()
    }

    /**
     * Looks a wallet up by its address together with its wallet name; either field alone is not
     * enough to identify it.
     */
    suspend fun getWallet(address: String, walletName: String): WalletInfo? {
        return DBService.walletInfoDao.getWallet(address, walletName)
    }

    /**
     * Removes one wallet and clears the kv store. If no connect wallets are left, it clears the
     * selection, optionally opens the exit action, and posts WalletExitEvent. Otherwise, when the
     * removed wallet was selected, it selects its neighbour instead.
     */
    suspend fun logout(wallet: WalletInfo, openIntent: Boolean = true) {
        // Connect wallets are the rows whose names are among the MobileWCWalletName enum names.
        val mobileWCWalletName = MobileWCWalletName.values().map { it.name }
        val connectWallets = DBService.walletInfoDao.getConnectWallet(mobileWCWalletName)
        // The position is taken before deletion so the neighbour can be found afterwards, using
        // WalletInfo's equality.
        val indexOf = connectWallets.indexOf(wallet)

        // The database row is deleted by address and name, while newWallets is an in-memory copy
        // of the list read earlier.
        DBService.walletInfoDao.deleteWallet(wallet.address, wallet.walletName)

        val newWallets = connectWallets.toMutableList()
        newWallets.removeAt(indexOf)

        // The kv store is cleared on every logout, whether or not wallets remain.
        DBService.kvDao.cleanAll()

        // The emptiness test uses the in-memory list after removal, so it reflects the state right
        // after this deletion.
        if (newWallets.isEmpty()) {
            cleanSelectedWallet()
            if (openIntent) {
                try {
                    val intent = Intent()
                    // The implicit intent is started from the application context, which needs
                    // FLAG_ACTIVITY_NEW_TASK. A failure to resolve or start it is only printed, so
                    // the event below is still posted.
                    intent.action = "network.particle.action.allwallet_exit"
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    ParticleNetwork.context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            EventBus.getDefault().post(WalletExitEvent())
            return
        }

        // An unselected wallet can be removed without moving the selection.
        if (wallet.isSelected == 1) {
            // Selects the wallet that slid into the removed slot, or the first one when the last
            // slot was removed. For example, removing B from [A,B,C] selects C, and removing C
            // selects A.
            val targetWallet = if (newWallets.size > indexOf) {
                newWallets[indexOf]
            } else {
                newWallets.first()
            }
            targetWallet.isSelected = 1
            DBService.walletInfoDao.updateWallet(targetWallet)
            ParticleWallet.setWallet(targetWallet)
        }
    }

    /**
     * Removes every wallet of this connect type when address is null, or only the matching one
     * otherwise. The remaining list is then read again after the deletion.
     */
    suspend fun logout(
        walletName: MobileWCWalletName, address: String? = null, openIntent: Boolean = true
    ) {
        if (address == null) {
            DBService.walletInfoDao.deleteWalletByType(walletName.name)
        } else {
            DBService.walletInfoDao.deleteWallet(address, walletName.name)
        }
        // Unlike the other overload, the list here is fetched after deletion, so no index needs to
        // be tracked.
        val mobileWCWalletName = MobileWCWalletName.values().map { it.name }
        val connectWallets = DBService.walletInfoDao.getConnectWallet(mobileWCWalletName)

        DBService.kvDao.cleanAll()

        // When no connect wallet remains, the same teardown as the other overload runs: clear the
        // selection, start the exit action if asked, and post WalletExitEvent.
        if (connectWallets.isEmpty()) {
            cleanSelectedWallet()
            if (openIntent) {
                try {
                    val intent = Intent()
                    intent.action = "network.particle.action.allwallet_exit"
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    ParticleNetwork.context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            EventBus.getDefault().post(WalletExitEvent())
            return
        } else {
            // The first remaining wallet is always promoted, even if the removed wallet was not
            // the selected one.
            val targetWallet = connectWallets[0]
            targetWallet.isSelected = 1
            DBService.walletInfoDao.updateWallet(targetWallet)
            ParticleWallet.setWallet(targetWallet)
        }
    }
}
