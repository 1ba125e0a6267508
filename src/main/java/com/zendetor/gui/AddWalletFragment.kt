/*
 * Shows a bottom sheet of ways to add a wallet and hides each entry whose connect adapter is not
 * registered or whose chain does not fit. Taps go to a connect-wallet sheet, a private-key import
 * screen or an AuthCore email login. An imported wallet comes back through an activity-result
 * launcher and is written to startState on the activity-scoped WalletStateViewModel. The observer
 * set in setObserver dismisses the sheet once that value is non-null. launcherResult is assigned
 * only in setObserver, so an import tap before then throws.
 */
package com.zendetor.gui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import auth.core.adapter.ConnectConfigEmail
import com.connect.common.IParticleConnectAdapter
import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.base.utils.PnModuleUtils
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.ui.setting.manage_wallet.ManageWalletActivity
import com.zendetor.gui.ui.setting.manage_wallet.private_login.PrivateKeyLoginActivity
import com.zendetor.gui.utils.Constants
import kotlinx.coroutines.launch

class AddWalletFragment :
    BaseBindingBottomSheetFragment<FragmentAddWalletBinding>(R.layout.pn_fragment_add_wallet) {
    companion object {
        var instanceCount = 0
    }

    /**
     * Lateinit, assigned in setObserver; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var launcherResult: ActivityResultLauncher<Intent>
    /**
     * Scoped to the host activity, so startState is shared with other fragments of the same
     * activity.
     */
    val viewModel by activityViewModels<WalletStateViewModel>()
    private fun dismissOnClick(view: View) {
        dismiss()
    }

    /**
     * Shown through childFragmentManager, so the chooser sheet belongs to this fragment.
     */
    private fun showConnectWalletSheet(view: View) {
        val sheet = AddWalletChooseFragment()
        sheet.show(childFragmentManager, "javaClass")
    }

    /**
     * When ManageWalletActivity.canEdit is false, the import screen is locked to the current
     * chain's family: EVM on an EVM chain, otherwise SOL. When it is true, the screen opens with
     * no chain type. The result arrives in onPrivateKeyLoginResult.
     */
    private fun openPrivateKeyLogin(view: View) {
        val intent = if (!ManageWalletActivity.canEdit) {
            if (ParticleNetwork.chainInfo.isEvmChain()) {
                PrivateKeyLoginActivity.newIntent(requireActivity(), SupportChainType.EVM)
            } else {
                PrivateKeyLoginActivity.newIntent(requireActivity(), SupportChainType.SOL)
            }
        } else {
            PrivateKeyLoginActivity.newIntent(requireActivity())
        }
        launcherResult.launch(intent)


    }

    /**
     * Takes the first registered adapter named AuthCore and starts an email connect, with the
     * outcome going to ConnectResultHandler. If no such adapter exists, first throws
     * NoSuchElementException.
     */
    private fun connectAuthCore(view: View) {

        val connectAdapter = ParticleConnect.getAdapters()
            .first { it.getName() == "AuthCore" }

        connectAdapter.connect(
            ConnectConfigEmail(),
            ConnectResultHandler(this, connectAdapter)
        )
    }

    /**
     * A null startState is ignored, so only a real wallet closes the sheet.
     */
    private fun dismissOnWalletResult(info: WalletInfo?) {
        if (null != info) dismiss()
    }

    /**
     * Later blocks override earlier ones, so the order matters. For example, the Phantom entry is
     * first set from its adapter and AA mode, then changed again by the chain checks below.
     */
    override fun initView() {
        val adapters = ParticleConnect.getAdapters()
        // With an IParticleConnectAdapter present, the auth wallet row is handed to
        // ConnectWalletVisibility, which runs in lifecycleScope and is cancelled when this
        // fragment's lifecycle ends. Otherwise the row is hidden at once.
        val isContainInstance = adapters.any { it is IParticleConnectAdapter }
        if (isContainInstance) {
            lifecycleScope.launch {
                ConnectWalletVisibility(this@AddWalletFragment).updateVisibility()
            }
        } else {
            binding.rlParticleAuthWallet.visibility = View.GONE
        }
        // The import row appears when either the Solana or the EVM connect adapter is registered.
        if (ParticleConnect.isAdapterRegister(MobileWCWalletName.SolanaConnect) || ParticleConnect.isAdapterRegister(
                MobileWCWalletName.EVMConnect
            )
        ) {
            binding.rlImportWallet.visibility = ViewGroup.VISIBLE
        } else {
            binding.rlImportWallet.visibility = ViewGroup.GONE
        }
        if (ParticleConnect.isAdapterRegister(MobileWCWalletName.MetaMask)) {
            binding.metaMaskItem.visibility = ViewGroup.VISIBLE
        } else {
            binding.metaMaskItem.visibility = ViewGroup.GONE
        }
        if (ParticleConnect.isAdapterRegister(MobileWCWalletName.Rainbow)) {
            binding.rainbowItem.visibility = ViewGroup.VISIBLE
        } else {
            binding.rainbowItem.visibility = ViewGroup.GONE
        }
        if (ParticleConnect.isAdapterRegister(MobileWCWalletName.Trust)) {
            binding.trustItem.visibility = ViewGroup.VISIBLE
        } else {
            binding.trustItem.visibility = ViewGroup.GONE
        }

        if (ParticleConnect.isAdapterRegister(MobileWCWalletName.ImToken)) {
            binding.imTokenItem.visibility = ViewGroup.VISIBLE
        } else {
            binding.imTokenItem.visibility = ViewGroup.GONE
        }
        if (ParticleConnect.isAdapterRegister(MobileWCWalletName.Bitget)) {
            binding.bitgetItem.visibility = ViewGroup.VISIBLE
        } else {
            binding.bitgetItem.visibility = ViewGroup.GONE
        }
        if (ParticleConnect.isAdapterRegister(MobileWCWalletName.WalletConnect)) {
            binding.walletConnectItem.visibility = ViewGroup.VISIBLE
        } else {
            binding.walletConnectItem.visibility = ViewGroup.GONE
        }
        // Phantom needs its adapter registered and AA mode off, although the chain checks below
        // can still change this.
        if (ParticleConnect.isAdapterRegister(MobileWCWalletName.Phantom) && !ParticleNetwork.isAAModeEnable()) {
            binding.phantomItem.visibility = ViewGroup.VISIBLE
        } else {
            binding.phantomItem.visibility = ViewGroup.GONE
        }
        // Without edit rights the current chain decides. An EVM chain hides Phantom and shows the
        // EVM group. Any other chain hides the EVM group and shows Phantom, overriding the adapter
        // and AA check above.
        if (!ManageWalletActivity.canEdit) {
            if (ParticleNetwork.chainInfo.isEvmChain()) {
                binding.phantomItem.visibility = ViewGroup.GONE
                binding.evmWalletGroup.visibility = ViewGroup.VISIBLE
            } else {
                binding.evmWalletGroup.visibility = ViewGroup.GONE
                binding.phantomItem.visibility = ViewGroup.VISIBLE
            }

        } else {
            // With edit rights, the supported chain type narrows the list: EVM support or AA mode
            // hides Phantom, and Solana support hides the EVM group. In any other case both keep
            // their earlier state.
            val supportChain = ParticleWallet.supportChainType
            if (supportChain.isEvm() || ParticleNetwork.isAAModeEnable()) {
                binding.phantomItem.visibility = ViewGroup.GONE
            } else if (supportChain.isSol()) {
                binding.evmWalletGroup.visibility = ViewGroup.GONE
            }
        }
        // The connect-wallet row depends on whether a WalletConnect adapter implementation is
        // present.
        if (PnModuleUtils.isWalletConnectAdapterImplementation()) {
            binding.rlConnectWallet.visibility = ViewGroup.VISIBLE
        } else {
            binding.rlConnectWallet.visibility = ViewGroup.GONE
        }
    }

    override fun setListeners() {
        binding.close.setSafeOnClickListener(::dismissOnClick)
        binding.rlConnectWallet.setSafeOnClickListener(::showConnectWalletSheet)
        binding.rlImportWallet.setSafeOnClickListener(::openPrivateKeyLogin)
        binding.rlParticleAuthWallet.setSafeOnClickListener(::connectAuthCore)
    }

    override fun setObserver() {
        // The fragment is the lifecycle owner, so observation stops when the fragment is
        // destroyed.
        viewModel.startState.observe(this, this::dismissOnWalletResult)
        // Registration happens during setup, not at click time, because registerForActivityResult
        // must be called before the fragment is started.
        launcherResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onPrivateKeyLoginResult)
    }

    /**
     * Only RESULT_OK is handled. If the WalletInfo extra is missing, null is posted and
     * dismissOnWalletResult leaves the sheet open.
     */
    private fun onPrivateKeyLoginResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data?.getParcelableExtra<WalletInfo>(
                Constants.PRIVATE_KEY_LOGIN_CHAIN_WALLET
            )

            viewModel.startState.value = data
        }
    }


}
