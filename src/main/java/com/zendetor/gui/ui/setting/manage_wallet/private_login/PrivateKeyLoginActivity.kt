/*
 * Screen for importing a wallet from a private key as either EVM or Solana. initView picks the
 * chain family in this order: the intent extra, then the globally supported chain type, then the
 * current chain, and AA mode overrides all three by forcing EVM. That choice is kept in isEvm,
 * which sets the chain label shown on screen and decides which adapter getAdapter returns.
 * setObserver registers the chain-picker result launcher, which can change isEvm later. It also
 * registers the keyboard listener that hides and shows the bottom area. launcherResult must be
 * registered before the network row can be tapped.
 */
package com.zendetor.gui.ui.setting.manage_wallet.private_login

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.Keep
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import coil.load
import com.connect.common.ILocalAdapter
import com.evm.adapter.EVMConnectAdapter
import com.partice.theme.utils.PnThemeUtils
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.base.utils.isHexStr
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.importWallet as importWalletTask
import com.zendetor.gui.AbstractPrivateKeyLoginBinding
import com.zendetor.gui.PrivateKeyLoginWatcher
import com.zendetor.gui.PrivateKeyWalletNameLoader
import com.zendetor.gui.PrivateKeyTextWatcher
import com.zendetor.gui.R
import com.zendetor.gui.PrivateKeyLoginRevealTask
import com.zendetor.gui.SupportChainType
import com.zendetor.gui.WalletAddressUtils
import com.zendetor.gui.base.activity.BaseActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog
import com.solana.adapter.SolanaConnectAdapter
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import network.particle.chains.ChainInfo
import network.particle.theme.R.attr

@Keep
class PrivateKeyLoginActivity :
    BaseActivity<AbstractPrivateKeyLoginBinding>(R.layout.pn_activity_private_key_login) {
    @Keep
    companion object {
        /**
         * Without the extra, supportChainType stays null and initView falls back to
         * ParticleWallet.supportChainType.
         */
        fun newIntent(activity: Activity): Intent {
            return Intent(
                activity,
                PrivateKeyLoginActivity::class.java,
            )
        }

        fun newIntent(activity: Activity, supportChainType: SupportChainType): Intent {
            return Intent(
                activity,
                PrivateKeyLoginActivity::class.java,
            ).apply {
                // The key must match the one initView reads. The enum travels as a Serializable
                // and is cast back there.
                putExtra("supportChainType", supportChainType)
            }
        }
    }

    /**
     * Assigned in setObserver. Launching the picker before that throws, because the property is
     * lateinit.
     */
    lateinit var launcherResult: ActivityResultLauncher<Intent>
    /**
     * True means the Ethereum label and EVMConnectAdapter; false means the Solana label and
     * SolanaConnectAdapter.
     */
    var isEvm: Boolean = true
    /**
     * Set to true whenever the soft keyboard opens. Here it is only logged.
     */
    var isShow: Boolean = true
    var supportChainType: SupportChainType? = null
    /**
     * Captured once in initView. It only decides the default family when neither the extra nor the
     * global type fixes it.
     */
    lateinit var currChainInfo: ChainInfo


    override fun initView() {
        super.initView()
        currChainInfo = ParticleNetwork.getChainInfo()

        // A missing extra leaves supportChainType null. Any other Serializable here would fail the
        // cast.
        intent.getSerializableExtra("supportChainType")?.let {
            supportChainType = it as SupportChainType
        }

        // A chain type from the caller wins over the global setting. EVM or SOL locks the picker
        // by hiding the arrow and disabling the row. Any other value shows EVM but leaves the row
        // enabled.
        if (supportChainType != null) {
            when (supportChainType) {
                SupportChainType.EVM -> {
                    selectEvm()
                    hideArrow()
                    isEvm = true
                    binding.rlChooseNetwork.isEnabled = false
                }

                SupportChainType.SOL -> {
                    selectSol()
                    hideArrow()
                    isEvm = false
                    binding.rlChooseNetwork.isEnabled = false
                }

                else -> {
                    selectEvm()
                    isEvm = true
                }
            }
        } else {
            // Same rules, using the global type. In the mixed case the default follows the current
            // chain, so a non-EVM current chain gives isEvm = false and the Solana label.
            when (ParticleWallet.supportChainType) {
                SupportChainType.EVM -> {
                    selectEvm()
                    hideArrow()
                    isEvm = true
                    binding.rlChooseNetwork.isEnabled = false
                }

                SupportChainType.SOL -> {
                    selectSol()
                    hideArrow()
                    isEvm = false
                    binding.rlChooseNetwork.isEnabled = false
                }

                else -> {
                    when (currChainInfo.isEvmChain()) {
                        true -> {
                            selectEvm()
                            isEvm = true
                        }

                        false -> {
                            selectSol()
                            isEvm = false
                        }
                    }
                }
            }
        }

        // This runs last, so AA mode overrides every earlier branch and leaves EVM selected and
        // locked.
        if (ParticleNetwork.isAAModeEnable()) {
            isEvm = true
            hideArrow()
            binding.rlChooseNetwork.isEnabled = false
            selectEvm()
        }
    }


    override fun onResume() {
        super.onResume()

        // Launched again on every resume. The coroutine belongs to lifecycleScope, so it is
        // cancelled when the activity is destroyed.
        lifecycleScope.launch {
            PrivateKeyWalletNameLoader(this@PrivateKeyLoginActivity).loadWalletName()
        }
    }

    override fun setListeners() {
        super.setListeners()
        binding.apply {
            ivBack.setOnClickListener {
                finish()
            }
            rlChooseNetwork.setSafeOnClickListener {
                // The picker opens only when the global type is EVMSOL. In every other case taps
                // do nothing, even when the row is enabled.
                when (ParticleWallet.supportChainType) {
                    SupportChainType.EVMSOL -> {
                        launcherResult.launch(
                            Intent(
                                this@PrivateKeyLoginActivity,
                                PrivateKeyLoginSelectChainActivity::class.java
                            ).apply {
                                // Sends the current selection to the picker: 1 for EVM, 0 for
                                // Solana.
                                putExtra(
                                    "KEY_CHAIN_INDEX",
                                    if (this@PrivateKeyLoginActivity.isEvm) 1 else 0
                                )
                            },
                        )
                    }

                    else -> {
                    }
                }

            }
            btLogin.setSafeOnClickListener {
                // Trimming means a whitespace-only key shows the error instead of importing. The
                // trimmed text is what gets imported.
                val privateKey = binding.etPrivateKey.text!!.trim()
                if (privateKey.isNotEmpty()) {
                    importWallet(privateKey.toString())
                } else {
                    ToastyUtil.showError(getString(R.string.pn_import_wallet_error_tips))
                }
            }
            etWalletName.addTextChangedListener(
                PrivateKeyLoginWatcher(
                    this@PrivateKeyLoginActivity
                )
            )
            etPrivateKey.addTextChangedListener(
                PrivateKeyTextWatcher(
                    this@PrivateKeyLoginActivity
                )
            )
            // Sets the button state once for the current field contents. For example, with both
            // fields empty it is disabled at alpha 0.4.
            initLoginBtnStatus()
            etPrivateKey.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // A focused field gets a stroke in the theme's pnAccent colour. The stroke
                    // turns transparent when focus leaves.
                    cardPrivateKey.setStrokeColor(PnThemeUtils.getThemeColor(this@PrivateKeyLoginActivity, attr.pnAccent))
                } else {
                    cardPrivateKey.setStrokeColor(Color.TRANSPARENT)
                }
            }
            etWalletName.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    cardWalletName.setStrokeColor(PnThemeUtils.getThemeColor(this@PrivateKeyLoginActivity, attr.pnAccent))
                } else {
                    cardWalletName.setStrokeColor(Color.TRANSPARENT)
                }
            }
        }
    }

    override fun setObserver() {
        super.setObserver()
        // Registered during setup because registerForActivityResult has to be called before the
        // activity is started. An OK result must carry data. If the boolean extra is missing it
        // reads false, which selects Solana.
        launcherResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data!!
                    isEvm = data.getBooleanExtra(
                        "PRIVATE_KEY_LOGIN_CHAIN_ISEVM",
                        false
                    )
                    if (isEvm) selectEvm() else selectSol()
                }
            }
        // A height of 0 means the keyboard closed, so the bottom area is restored. Any positive
        // height hides the login button and the bottom bar.
        KeyboardUtils.registerSoftInputChangedListener(this) { height: Int ->
            LogUtils.d("KeyboardUtils", "isShow:$isShow")
            if (height == 0) {
                showBottom()
            } else {
                isShow = true
                hiddenBottom()
            }
        }
    }

    // Loads the smart accounts of every stored wallet whose address is hex (EVM)
    suspend fun syncSmartAddress(eoaAddress: String) {
        // Does nothing unless AA mode is on.
        if (!ParticleNetwork.isAAModeEnable()) {
            return
        }
        // getAddress is called once in the filter and again in the map. The resulting list may be
        // empty and is passed on unchanged.
        val list = DBService.walletInfoDao.getAllWallets().filter {
            WalletAddressUtils.getWalletPublicAddress(it).isHexStr()
        }.map {
            WalletAddressUtils.getWalletPublicAddress(it)
        }
        ParticleNetwork.getAAService().getAllProvidersSmartAccounts(list)
    }

    fun hiddenBottom() {
        binding.apply {
            // Both views are hidden directly, while restoring them is handed to ShowBottomTask
            // inside a coroutine.
            btLogin.isVisible = false
            contentLayout.isVisible = false
        }
    }

    fun showBottom() {
        lifecycleScope.launch {
            PrivateKeyLoginRevealTask(this@PrivateKeyLoginActivity).run()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the keyboard listener registered in setObserver.
        KeyboardUtils.unregisterSoftInputChangedListener(window)
    }

    private fun hideArrow() {
        binding.ivArrow.isInvisible = true
    }

    fun initLoginBtnStatus() {
        // Both fields are trimmed, so a whitespace-only name or key counts as empty.
        val enable = binding.etWalletName.text!!.trim().isNotEmpty() && binding.etPrivateKey.text!!.trim().isNotEmpty()
        binding.btLogin.isEnabled = enable
        if (enable) {
            binding.btLogin.alpha = 1.0f
        } else {
            binding.btLogin.alpha = 0.4f
        }
    }

    fun importWallet(secret: String) {
        try {
            // The loading dialog appears before the import coroutine starts. If an error has no
            // message, its toString() is shown instead.
            LoadingDialog.show(this)
            lifecycleScope.launch {
                importWalletTask(secret)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastyUtil.showError(e.message ?: e.toString())
        }
    }

    private fun selectEvm() {
        // The icons always come from the fixed Ethereum and Solana ChainInfo entries, whatever the
        // current chain is.
        val evm = ChainInfo.Ethereum
        binding.ivChainIcon.load(evm.icon)
        binding.tvChainName.text = getString(R.string.pn_eth_wallet)
    }

    private fun selectSol() {
        val sol = ChainInfo.Solana
        binding.ivChainIcon.load(sol.icon)
        binding.tvChainName.text = getString(R.string.pn_solana_wallet)
    }

    /**
     * Returns the first registered adapter of the matching type. If none is registered, first
     * throws NoSuchElementException.
     */
    fun getAdapter(): ILocalAdapter {
        return if (this.isEvm) {
            ParticleConnect.getAdapters().first {
                it is EVMConnectAdapter
            } as ILocalAdapter
        } else {
            ParticleConnect.getAdapters().first {
                it is SolanaConnectAdapter
            } as ILocalAdapter
        }
    }
}
