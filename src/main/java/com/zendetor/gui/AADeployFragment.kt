/*
 * Shows a bottom sheet that deploys the account and reports the outcome to `presenter`. A launched
 * activity's result code picks a `FeeMode`, built from the shared `feeQuotes`. `deployAccount`
 * then sends `encodedDeployTransaction` through the resolved connect adapter. Success or failure
 * comes back as `EventBus` events, which hide the loading dialog and forward the result to
 * `presenter`. The launcher is registered in `initView`, and the fragment stays subscribed to
 * events from `onViewCreated` to `onDestroyView`.
 */
package com.zendetor.gui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.connect.common.IParticleConnectAdapter
import com.connect.common.model.ConnectError
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.FeeQuote
import com.zendetor.base.data.FeeQuotesResult
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.base.iaa.FeeMode
import com.zendetor.base.iaa.FeeModeGasless
import com.zendetor.base.iaa.FeeModeNative
import com.zendetor.base.iaa.FeeModeToken
import com.zendetor.base.model.WCPeerMeta
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.data.event.AAModeChangeEvent
import com.zendetor.gui.data.event.AADeployFailedEvent
import com.zendetor.gui.data.event.AADeploySuccessEvent
import com.zendetor.gui.utils.Constants
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.gui.view.LoadingDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AADeployFragment :
    BaseBindingBottomSheetFragment<AaDeployBindingBase>(R.layout.pn_fragment_aadeploy) {

    companion object {
        /**
         * Held in the companion, so it is shared by every instance; the result callback reads it
         * to build each fee mode.
         */
        var feeQuotes: FeeQuotesResult? = null
        /**
         * Must be non-null by the time `deployAccount` runs, because it is dereferenced with `!!`.
         */
        var encodedDeployTransaction: String? = null
    }

    /**
     * Assigned by `registerLauncher`, which `initView` calls.
     */
    lateinit var activityLauncher: ActivityResultLauncher<Intent>
    var presenter: ConnectCallback2? = null

    private fun dismissDialog(view: View) {
        dismiss()
    }

    private fun disableSheetHideable() {
        // The sheet's parent sits in a `CoordinatorLayout` whose behavior is a
        // `BottomSheetBehavior`; turning off hideable stops the sheet being dragged away.
        val layoutParams = (requireView().parent as View).layoutParams
        val behavior = (layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<*>?
        behavior?.isHideable = false
    }

    override fun initView() {
        super.initView()
        arguments?.also {
            it.getParcelable<WCPeerMeta>("DATA_KEY")
        }
        // `registerForActivityResult` has to be called before the fragment reaches the started
        // state, so it runs during view setup.
        registerLauncher()
    }

    override fun setListeners() {
        binding.ivClose.setOnClickListener { dismissDialog(it) }
        binding.btDeploy.setSafeOnClickListener(LoadingSheetClickListener(this))
        binding.btCancel.setSafeOnClickListener(DismissDialogClickListener(this))
    }

    override fun onStart() {
        super.onStart()
        // Posted so that the view is attached to its parent before the parent's layout params are
        // read.
        view?.post {
            disableSheetHideable()
        }
        // With this and the non-hideable sheet, only the close and cancel buttons dismiss the
        // sheet.
        isCancelable = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEventAAMode(event: AAModeChangeEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEventSuccess(event: AADeploySuccessEvent) {
        LoadingDialog.hide()
        // Passes the deploy transaction's id back to whoever opened the sheet.
        presenter?.onConnectMessage(event.transId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEventFailed(event: AADeployFailedEvent) {
        LoadingDialog.hide()
        presenter?.onConnectError(event.error)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Paired with the unregister in `onDestroyView`, so events reach the fragment only while
        // its view exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    fun registerLauncher() {
        activityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result: ActivityResult ->
            // The result code selects the fee mode; 502 only hides the loading dialog
            if (result.resultCode == Constants.ChoiceERC4337FeeQuotesNO) {
                LoadingDialog.hide()
                return@registerForActivityResult
            }
            if (result.resultCode == Constants.ChoiceERC4337TokenPaid) {
                val info = result.data?.getParcelableExtra<FeeQuote>(Constants.ChoiceERC4337FeeQuoteInfo)
                // Token payment needs both the quote chosen in the launched activity and the token
                // paymaster address from `feeQuotes`.
                deployAccount(
                    FeeModeToken(
                        info!!,
                        feeQuotes?.tokenPaymaster?.tokenPaymasterAddress!!
                    )
                )
            } else if (result.resultCode == Constants.ChoiceERC4337Gasless) {
                deployAccount(FeeModeGasless(feeQuotes?.verifyingPaymasterGasless))
            } else if (result.resultCode == Constants.ChoiceERC4337NativePaid) {
                deployAccount(FeeModeNative(feeQuotes?.verifyingPaymasterNative))
            }
        }
    }

    private fun deployAccount(feeMode: FeeMode) {
        val connectAdapter =
            WalletConnectAdapterResolver.resolveConnectAdapter(ParticleWallet, WalletUtils)

        // The chain is set before sending, so the transaction targets the network currently
        // selected.
        ParticleConnect.setChain(ParticleNetwork.getChainInfo())

        try {
            // For any adapter that is not an `IParticleConnectAdapter`, the loading dialog is
            // hidden before sending, but the send still goes ahead.
            if (connectAdapter !is IParticleConnectAdapter) {
                LoadingDialog.hide()
            }

            connectAdapter?.signAndSendTransaction(
                ParticleWallet.getEOAPublicAddress(),
                encodedDeployTransaction!!,
                feeMode,
                AADeployCallback(this)
            )
        } catch (e: Exception) {
            // Any exception thrown while sending becomes a failed event with code 500, so it
            // follows the same path as other failures: the dialog is hidden and the presenter is
            // told.
            EventBus.getDefault()
                .post(AADeployFailedEvent(ConnectError.Custom(500, "Net Error")))
            e.printStackTrace()
        }
    }
}
