/*
 * Fills the batch-send NFT choice screen. It reads every NFT stored for the current chain name and
 * id, wraps each one in a BatchSendNftInfo and hands the list to the fragment's adapter. It then
 * stores the sum of their maximum amounts on the fragment and shows either the list or an
 * empty-state message. All output is written straight into the fragment's adapter, binding and
 * totalAmount, so the fragment's view must exist when this runs.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.ui.batch_operate.BatchSendNftInfo
import com.zendetor.gui.ui.batch_operate.choice.BatchSendNFTChoiceFragment

class LoadNftListCoroutine(private val fragment: BatchSendNFTChoiceFragment) {

    suspend fun load() {
        val items = ArrayList<BatchSendNftInfo>()
        val nftInfos = DBService.nftInfoDao.getAllNfts(
            ParticleNetwork.getChainName(),
            ParticleNetwork.getChainId()
        )
        for (nftInfo in nftInfos) {
            // A null tokenBalance counts as 1, so an NFT with no stored balance becomes an entry
            // whose balance argument is 1.
            items.add(BatchSendNftInfo(0, nftInfo.tokenBalance ?: 1, nftInfo))
        }
        fragment.adapter.setList(items)
        fragment.adapter.scamFilterEnabled = ParticleWalletSetting.isHideSuspiciousNFT
        fragment.binding.recyclerView.adapter = fragment.adapter
        // The sum runs over adapter.data, which is the list just set: two entries with uiAmountMax
        // 1 and 3 give a totalAmount of 4, and an empty list gives 0.
        fragment.totalAmount = fragment.adapter.data.sumOf { it.uiAmountMax }

        // 没有数据
        if (items.isEmpty()) {
            // INVISIBLE, unlike GONE, keeps the llAll row's space in the layout while it is
            // hidden.
            fragment.binding.llAll.visibility = View.INVISIBLE
            fragment.binding.recyclerView.visibility = View.GONE
            fragment.binding.emptyView.root.visibility = View.VISIBLE
            fragment.binding.emptyView.setMessage(fragment.getString(R.string.pn_no_record))
            fragment.binding.emptyView.setSubtitle(fragment.getString(R.string.pn_no_nft_record))
        } else {
            fragment.binding.llAll.visibility = View.VISIBLE
            fragment.binding.recyclerView.visibility = View.VISIBLE
            fragment.binding.emptyView.root.visibility = View.GONE
        }
    }
}
