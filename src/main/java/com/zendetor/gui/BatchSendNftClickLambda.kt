/*
 * Click handler for the NFT batch-send choice screen that passes the chosen NFTs on and opens the
 * confirm screen.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.batch_operate.BatchSendChoiceType
import com.zendetor.gui.ui.batch_operate.choice.BatchSendNFTChoiceFragment
import com.zendetor.gui.ui.batch_operate.confirm.BatchSendConfirmActivity

class BatchSendNftClickLambda(private val fragment: BatchSendNFTChoiceFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // 只留下数量不为0的nft
        BatchSendNFTChoiceFragment.selectedNfts =
            fragment.adapter.data.filterTo(ArrayList()) { it.uiAmount != 0 }
        // filterTo builds a new list, and entries whose uiAmount is 0 are dropped. The list goes
        // through a static field, and only the NFT type goes in the intent. An empty list still
        // opens the screen.
        val context = fragment.requireContext()
        val intent = Intent(context, BatchSendConfirmActivity::class.java)
        intent.putExtra("type", BatchSendChoiceType.NFT)
        context.startActivity(intent)
    }
}
