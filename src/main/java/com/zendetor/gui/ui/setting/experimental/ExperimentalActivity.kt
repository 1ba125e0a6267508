/*
 * Lets the user switch the account-abstraction mode on or off in this view and pick among the
 * registered smart-account services. initView reads the current mode, then calls
 * updateAccountList. That method sets the switch and, when the mode is on, rebuilds the item list
 * with the active service marked as selected; when the mode is off, it hides the list. A switch
 * click flips the local flag and redraws, and an item click moves the selection to the tapped row.
 * Only the enabled branch fills the list field and attaches the adapter, so item clicks, which
 * read that field, can only happen after the mode has been on.
 */
package com.zendetor.gui.ui.setting.experimental

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.gui.WalletSettingBindingBase
import com.zendetor.gui.R
import com.zendetor.gui.SelectSmartAccountCoroutine
import com.zendetor.gui.SmartAccountAdapter
import com.zendetor.gui.ToggleAaModeCoroutine
import com.zendetor.gui.base.activity.BaseActivity
import com.zendetor.gui.ui.setting.experimental.adapter.SmartAccountItem
import com.zendetor.gui.utils.ToastyUtil
import kotlinx.coroutines.launch

class ExperimentalActivity :
    BaseActivity<WalletSettingBindingBase>(R.layout.pn_activity_experimental) {

    var aaModeEnabled = false
    var showSwitchToast = false
    val smartAccountAdapter = SmartAccountAdapter()
    /**
     * Taken once when the activity is built, so services registered later do not appear until a
     * new instance is created.
     */
    private val registeredServices = ParticleNetwork.getRegisterAAServices().values.toList()
    lateinit var data: MutableList<SmartAccountItem>

    companion object {

        private var counter = 0

        private fun onBackClick(activity: ExperimentalActivity, view: View) {
            activity.finish()
        }

        @SuppressLint("NotifyDataSetChanged")
        private fun onAAModeSwitchClick(activity: ExperimentalActivity, it: View) {
            activity.lifecycleScope.launch { ToggleAaModeCoroutine(activity).run() }
        }

        @SuppressLint("NotifyDataSetChanged")
        private fun onItemClick(
            activity: ExperimentalActivity,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            activity.lifecycleScope.launch { activity.SelectSmartAccountCoroutine(position) }
        }
    }

    override fun initView() {
        super.initView()
        aaModeEnabled = ParticleNetwork.isAAModeEnable()
        updateAccountList()
    }

    override fun setListeners() {
        super.setListeners()
        binding.iconView.setOnClickListener { onBackClick(this, it) }
        binding.switchView.setSafeOnClickListener { onAAModeSwitchClick(this, it) }
        smartAccountAdapter.setOnItemClickListener { _adapter, view, position ->
            onItemClick(this, _adapter, view, position)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateAccountList() {
        binding.switchView.setSwitchState(aaModeEnabled)
        if (aaModeEnabled) {
            binding.walletList.visibility = View.VISIBLE
            val aaService = ParticleNetwork.getAAService()
            val tmpItems = mutableListOf<SmartAccountItem>()

            // A service counts as the active one when its API name followed by its version equals
            // the same text for the current service, so matching is by text, not by object
            // identity.
            registeredServices.forEach {
                val serviceName = aaService.iaaProvider.apiName + aaService.iaaProvider.version
                val iServiceName = it.iaaProvider.apiName + it.iaaProvider.version
                val selected = serviceName == iServiceName
                tmpItems.add(SmartAccountItem(selected, true, it))
            }
            data = tmpItems.toMutableList()
            data = data.filter { it.canSelect }.toMutableList()
            smartAccountAdapter.setList(data)
            binding.walletList.adapter = smartAccountAdapter

            if (showSwitchToast) {
                showNetworkSwitchToast()
            }
        } else {
            binding.walletList.visibility = View.GONE
        }
    }

    fun showNetworkSwitchToast() {
        val iaaService = ParticleNetwork.getAAService()
        ToastyUtil.showSuccess(getString(
                R.string.pn_aa_switch_network,
                iaaService.iaaProvider.uiDisplayName,
                ParticleNetwork.getChainInfo().getFullname(),
            )
        )
    }
}
