/*
 * A settings screen that shows or hides its menu rows based on wallet configuration and the
 * current chain, and sends each row tap to a target screen, an external app or an in-app browser
 * page. initView sets the visibility of rows that depend on global settings and registered
 * services. onResume refreshes the labels and the rows that depend on the current wallet and
 * chain, so choices made in child screens appear when the user returns. The security and
 * master-password actions cast the current wallet's connect adapter to a specific adapter type and
 * pass it callbacks. Refresh and check work runs in coroutines launched on lifecycleScope, which
 * are cancelled when the activity is destroyed.
 */
package com.zendetor.gui.ui.setting

import android.content.Intent
import android.view.View
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import auth.core.adapter.AuthCoreAdapter
import com.connect.common.IParticleConnectAdapter
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ThemeEnum
import com.zendetor.base.browser.utils.auth.BrowserUtils
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.gui.LogoutAndFinish
import com.zendetor.gui.SelectedWalletIconUpdater
import com.zendetor.gui.SettingErrorCallback
import com.zendetor.gui.SettingWalletCheckCoroutine
import com.zendetor.gui.SettingWebServiceCallback
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.gui.WalletCheckCoroutine
import com.zendetor.gui.SettingBinding
import com.zendetor.gui.ToastErrorCallback
import com.zendetor.gui.WalletAddressUtils
import com.zendetor.gui.base.activity.BaseActivity
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.router.PNRouter
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.setting.appearance.AppearenceActivity
import com.zendetor.gui.ui.setting.connected_site.ConnectedSiteActivity
import com.zendetor.gui.ui.setting.currency.CurrencyUnitActivity
import com.zendetor.gui.ui.setting.experimental.ExperimentalActivity
import com.zendetor.gui.ui.setting.language.LanguageActivity
import com.zendetor.gui.ui.setting.manage_wallet.ManageWalletActivity
import com.zendetor.gui.utils.WalletUtils
import kotlinx.coroutines.launch

class SettingActivity : BaseActivity<SettingBinding>(R.layout.pn_activity_setting) {

    companion object {
        @JvmField
        var count: Int = 0
    }

    /**
     * Each hide flag maps to GONE rather than INVISIBLE, so a hidden row takes no layout space.
     */
    override fun initView() {
        binding.tvVersion.text = "V 2.7.0"
        if (ParticleWalletSetting.isManageWalletHidden) {
            binding.rlCurrWallet.visibility = View.GONE
        } else {
            binding.rlCurrWallet.visibility = View.VISIBLE
        }
        if (ParticleWalletSetting.hideLanguage) {
            binding.rlLanguage.visibility = View.GONE
        } else {
            binding.rlLanguage.visibility = View.VISIBLE
        }
        if (ParticleWalletSetting.hideAppearance) {
            binding.rlAppearance.visibility = View.GONE
        } else {
            binding.rlAppearance.visibility = View.VISIBLE
        }
        // Experimental settings are shown only when a registered AA service supports one of the wallet's chains
        val registeredAAService = ParticleNetwork.getRegisterAAServices().values.toList()
        // Solana chains are left out entirely. For other chains, the nested loops look for any
        // wallet-supported chain id in any registered service's supported list. For example, a
        // service that supports ids 5 and 7, with wallet chains 3 and 7, makes the row visible.
        if (registeredAAService.isNotEmpty() && !ParticleNetwork.getChainInfo().isSolanaChain()) {
            // shouldBreak carries the inner loop's match out to the outer loop, because a plain
            // break only leaves the inner loop.
            var shouldBreak = false
            var isGasSponsorChain = false
            for (service in registeredAAService) {
                val enable = service.iaaProvider.supportedChainIds
                for (chainInfo in ParticleWallet.getSupportChainInfos()) {
                    if (enable.contains(chainInfo.id)) {
                        isGasSponsorChain = true
                        shouldBreak = true
                        break
                    }
                }
                if (shouldBreak) {
                    break
                }
            }
            if (isGasSponsorChain) {
                binding.rlExperimental.visibility = View.VISIBLE
            } else {
                binding.rlExperimental.visibility = View.GONE
            }
        } else {
            binding.rlExperimental.visibility = View.GONE
        }
    }

    override fun setListeners() {
        binding.back.setOnClickListener {
            finish()
        }
        binding.rlAddressBook.setSafeOnClickListener {
            PNRouter.build(RouterPath.AddressBook).navigation()
        }
        binding.rlCurrency.setSafeOnClickListener {
            startActivity(Intent(this, CurrencyUnitActivity::class.java))
        }
        binding.rlCurrWallet.setSafeOnClickListener {
            startActivity(Intent(this, ManageWalletActivity::class.java).apply {
                putExtra("canEdit", true)
            })
        }
        binding.rlConnectedSite.setSafeOnClickListener {
            startActivity(Intent(this, ConnectedSiteActivity::class.java))
        }
        binding.rlLanguage.setSafeOnClickListener {
            startActivity(Intent(this, LanguageActivity::class.java))
        }
        binding.rlAppearance.setSafeOnClickListener {
            startActivity(Intent(this, AppearenceActivity::class.java))
        }
        binding.rlSecurity.setSafeOnClickListener {
            // This assumes a wallet is selected and that its adapter implements
            // IParticleConnectAdapter. A null wallet throws at !!, and any other adapter type
            // throws ClassCastException.
            val adapter = WalletUtils.getConnectAdapter(ParticleWallet.getWallet()!!) as IParticleConnectAdapter
            adapter.openAccountAndSecurity(SettingWebServiceCallback(this))
            // The dot is hidden as soon as the security page is opened. The follow-up security
            // check runs only for wallets that isParticleWallet accepts.
            binding.securityDot.setVisibility(View.INVISIBLE)
            if (WalletAddressUtils.isParticleWallet(ParticleWallet.getWallet())) {
                lifecycleScope.launch { WalletCheckCoroutine().run() }
            }
        }
        binding.mcvMasterPassword.setSafeOnClickListener {
            // This requires an AuthCoreAdapter. If it is not connected, the tap only starts the
            // connect coroutine and returns, so setting or changing the password takes a second
            // tap after connecting.
            val adapter = WalletUtils.getConnectAdapter(ParticleWallet.getWallet()!!) as AuthCoreAdapter
            if (!adapter.isConnected) {
                lifecycleScope.launch { LogoutAndFinish(this@SettingActivity).run() }
                return@setSafeOnClickListener
            }
            val userInfo = adapter.getUserInfo()
            // The safe-call chain gives null when user info or its security account is missing.
            // Comparing with true treats null as not set, so the user is sent to set a password
            // rather than change it.
            val hasSetMasterPassword = userInfo?.securityAccount?.hasSetMasterPassword
            if (hasSetMasterPassword == true) {
                adapter.changeMasterPassword(SettingErrorCallback(this))
            } else {
                adapter.setMasterPassword(ToastErrorCallback(), true)
            }
        }
        binding.mcvContactUs.setSafeOnClickListener {
            // Uses an implicit ACTION_VIEW intent, so the system chooses which installed app opens
            // the contact address.
            Intent().apply {
                action = Intent.ACTION_VIEW
                data =
                    "https://discord.gg/exampleinvite".toUri()
                startActivity(this)
            }
        }
        binding.rlExperimental.setSafeOnClickListener {
            startActivity(Intent(this, ExperimentalActivity::class.java))
        }
        binding.rlPrivacy.setSafeOnClickListener {
            // The legal pages open through BrowserUtils.loadURI with the current activity as
            // context, not through an implicit intent like the contact row.
            BrowserUtils.loadURI(
                this,
                "https://docs.wallet.example/resources/terms-and-conditions/privacy-policy".toUri(),
            )
        }
        binding.rlTerms.setSafeOnClickListener {
            BrowserUtils.loadURI(
                this,
                "https://docs.wallet.example/resources/terms-and-conditions/terms-of-use".toUri(),
            )
        }
    }

    override fun onResume() {
        super.onResume()
        binding.tvCurrency.text = ParticleNetwork.getFiatCoin().toString()
        binding.tvLanguage.text = ParticleNetwork.getLanguage().value
        // Any theme value other than light or dark falls through to the follow-system label.
        binding.tvAppearance.text = when(ParticleNetwork.getAppearence()) {
            ThemeEnum.light -> {
                getString(R.string.pn_appearence_light)
            }
            ThemeEnum.dark -> {
                getString(R.string.pn_appearence_dark)
            }
            else -> {
                getString(R.string.pn_appearence_follow_system)
            }
        }
        // The connected-sites row needs all three conditions: wallet-connect support, an EVM
        // current chain and a wallet accepted by isParticleWallet. If any one fails, the row is
        // hidden.
        if (ParticleWallet.isSupportWalletConnect() && ParticleNetwork.getChainInfo().isEvmChain() && WalletAddressUtils.isParticleWallet(ParticleWallet.getWallet())) {
            binding.rlConnectedSite.visibility = View.VISIBLE
        } else {
            binding.rlConnectedSite.visibility = View.GONE
        }
        // Every resume launches a new wallet refresh, and later an account refresh, both tied to
        // this activity's lifecycleScope.
        lifecycleScope.launch { SelectedWalletIconUpdater(this@SettingActivity).update() }
        if (WalletAddressUtils.isParticleWallet(ParticleWallet.getWallet())) {
            binding.rlSecurity.visibility = View.VISIBLE
        } else {
            binding.rlSecurity.visibility = View.GONE
        }
        val wallet = ParticleWallet.getWallet()
        // The master-password card appears only when walletName exactly equals this literal. A
        // null wallet makes the safe call give null, which hides the card.
        if (wallet?.walletName == "AuthCore") {
            binding.mcvMasterPassword.visibility = View.VISIBLE
        } else {
            binding.mcvMasterPassword.visibility = View.GONE
        }
        lifecycleScope.launch { SettingWalletCheckCoroutine(this@SettingActivity).execute() }
    }
}
