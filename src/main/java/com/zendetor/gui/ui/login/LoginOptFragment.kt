/*
 * Shows a dialog of login options and reports the user's pick through a LoginTypeCallBack. Email,
 * phone and social buttons pass a LoginType, and wallet buttons pass a connector name string. The
 * companion show method builds the fragment, stores the isDismissActivity flag in its arguments
 * and displays it. initView reads that flag back and hides one chain option row according to the
 * wallet's supported chain type. When the flag is true, dismissing the dialog also finishes the
 * host activity.
 */
package com.zendetor.gui.ui.login

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.annotation.Keep
import androidx.fragment.app.FragmentManager

import com.zendetor.base.model.LoginType
import com.zendetor.gui.BaseBindingBottomSheetFragment
import com.zendetor.gui.BaseLoginOptionsBinding
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.gui.SupportChainType

@Keep
class LoginOptFragment :
    BaseBindingBottomSheetFragment<BaseLoginOptionsBinding>(R.layout.pn_fragment_login_opt) {
    /**
     * Null until setCallBack runs, and the safe calls below drop any taps made before then.
     */
    private var callBack: LoginTypeCallBack? = null

    var isDismissActivity: Boolean? = false

    fun setCallBack(callBack: LoginTypeCallBack) {
        this.callBack = callBack
    }

    override fun initView() {
        // Becomes null when the fragment has no arguments, and the check in onDismiss treats null
        // like false.
        isDismissActivity = arguments?.getBoolean(KEY, false)
        try {
            // If this lookup throws, the exception is only printed and both chain option rows stay
            // visible.
            val supportChainType = ParticleWallet.supportChainType
            // EVM hides chainOptionOne and SOL hides chainOptionTwo, while any other type
            // leaves both rows shown.
            when (supportChainType) {
                SupportChainType.EVM -> {
                    binding.chainOptionOne.visibility = View.GONE
                }

                SupportChainType.SOL -> {
                    binding.chainOptionTwo.visibility = View.GONE
                }

                else -> {

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setListeners() {
        binding.closeButton.setOnClickListener { dismissAllowingStateLoss() }

        binding.emailButton.setOnClickListener { callBack?.onLoginType(LoginType.EMAIL) }

        binding.phoneButton.setOnClickListener { callBack?.onLoginType(LoginType.PHONE) }

        binding.googleButton.setOnClickListener { callBack?.onLoginType(LoginType.GOOGLE) }

        binding.facebookButton.setOnClickListener { callBack?.onLoginType(LoginType.FACEBOOK) }

        binding.twitterButton.setOnClickListener { callBack?.onLoginType(LoginType.TWITTER) }

        binding.appleButton.setOnClickListener { callBack?.onLoginType(LoginType.APPLE) }

        binding.discordButton.setOnClickListener { callBack?.onLoginType(LoginType.DISCORD) }

        binding.githubButton.setOnClickListener { callBack?.onLoginType(LoginType.GITHUB) }

        binding.twitchButton.setOnClickListener { callBack?.onLoginType(LoginType.TWITCH) }

        binding.microsoftButton.setOnClickListener { callBack?.onLoginType(LoginType.MICROSOFT) }

        binding.linkedinButton.setOnClickListener { callBack?.onLoginType(LoginType.LINKEDIN) }

        // Wallet buttons pass these fixed connector names rather than a LoginType, and
        // onLoginConnect receives the exact strings.
        binding.evmConnectButton.setOnClickListener { callBack?.onLoginConnect("EVMConnect") }

        binding.metaMaskButton.setOnClickListener { callBack?.onLoginConnect("MetaMask") }

        binding.rainbowButton.setOnClickListener { callBack?.onLoginConnect("Rainbow") }

        binding.trustButton.setOnClickListener { callBack?.onLoginConnect("Trust") }

        binding.imTokenButton.setOnClickListener { callBack?.onLoginConnect("ImToken") }

        binding.bitKeepButton.setOnClickListener { callBack?.onLoginConnect("BitKeep") }

        binding.walletConnectButton.setOnClickListener { callBack?.onLoginConnect("WalletConnect") }

        binding.phantomButton.setOnClickListener { callBack?.onLoginConnect("Phantom") }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Compared with true because the flag is nullable.
        if(isDismissActivity == true) {
            activity?.finish()
        }
    }

    /**
     * Dismisses without committing saved state, so it also works after the host has saved its
     * state. The dismissal still reaches onDismiss, which may finish the activity.
     */
    fun hide() {
        dismissAllowingStateLoss()
    }

    @Keep
    companion object {

        private val KEY: String = "IsDismissActivity";

        fun show(fm: FragmentManager, isDismissActivity : Boolean = false): LoginOptFragment {
            val frag = LoginOptFragment()
            val bundle = Bundle()
            // initView reads this value back with getBoolean under the same KEY.
            bundle.putSerializable(KEY, isDismissActivity)
            frag.setArguments(bundle);
            frag.show(fm, this::javaClass.name)
            return frag
        }
    }
}
