/*
 * Lets the user pick a bridge chain from a list and sends that chain's id back to the calling
 * screen. initData reads the selected and hidden chain ids from the intent. When AA mode is on, it
 * keeps only the supported bridge chains whose ids the AA provider also supports, then drops the
 * hidden chain and fills the adapter. Tapping a row returns the id with RESULT_OK, while the image
 * button closes the screen without setting a result.
 */
package com.zendetor.gui.ui.bridge.network_choice

import android.content.Intent
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.getSupportedBridgeChains
import com.zendetor.gui.BaseImageRecyclerBinding
import com.zendetor.gui.ChainChangeAdapter2
import com.zendetor.gui.R
import com.zendetor.gui.base.activity.BaseActivity
import com.zendetor.gui.ui.bridge.data.NetWorkItemData
import network.particle.chains.ChainInfo

class PNBridgeNetworkChoiceActivity : BaseActivity<BaseImageRecyclerBinding>(R.layout.pn_activity_bridge_network_choice) {

    /**
     * Id of the chain shown as selected; initData always sets it, and a missing extra becomes -1
     * rather than null.
     */
    var selectedChainId: Long? = null
    /**
     * Id of the chain left out of the list, also -1 when the extra is absent.
     */
    var hiddenChainId: Long? = null

    companion object {
        var instanceCount = 0
    }

    override fun initData() {
        super.initData()

        selectedChainId = intent.getLongExtra("selectedChainId", -1)
        hiddenChainId = intent.getLongExtra("hiddenChainId", -1)

        // data
        val chainChangeAdapter = ChainChangeAdapter2()
        var supportedBridgeChains: Iterable<ChainInfo> = ChainInfo.getSupportedBridgeChains()
        if (ParticleNetwork.isAAModeEnable()) {
            // In AA mode only chains supported by the AA provider can be chosen
            val supportedChainIds = ParticleNetwork.getAAService().iaaProvider.supportedChainIds
            supportedBridgeChains = (supportedBridgeChains.filter { supportedChainIds.contains(it.id) })
        }
        // For chains A, B and C with hiddenChainId equal to B's id and selectedChainId equal to
        // A's, only A and C are listed, with A flagged as selected.
        val sourceList = supportedBridgeChains
            .map { NetWorkItemData(it, selectedChainId == it.id, hiddenChainId == it.id) }
            .filter { it.isHidden == false }
        chainChangeAdapter.setList(sourceList)

        // binding
        binding.recyclerView.adapter = chainChangeAdapter

        // listener
        chainChangeAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as NetWorkItemData
            // The caller reads the chosen chain's id under this key.
            val intent = Intent().putExtra("SEARCH_ITEM_RESULT", item.chainInfo.id)
            setResult(RESULT_OK, intent)
            finish();
        }
    }

    override fun setListeners() {
        super.setListeners()
        // listener
        binding.image.setOnClickListener {
            // No result is set here, so the caller receives RESULT_CANCELED.
            finish()
        }
    }


}
