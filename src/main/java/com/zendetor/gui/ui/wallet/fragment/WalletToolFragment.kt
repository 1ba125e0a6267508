/*
 * Offers two batch-send entries. Each opens BatchOperateActivity with the "type" extra set to NFT
 * or Token. Both use startActivity, so no result comes back to this fragment.
 */
package com.zendetor.gui.ui.wallet.fragment

import android.content.Intent
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.gui.BaseBindingFragment2
import com.zendetor.gui.R
import com.zendetor.gui.CardPairBinding
import com.zendetor.gui.ui.batch_operate.BatchOperateActivity
import com.zendetor.gui.ui.batch_operate.BatchSendChoiceType

class WalletToolFragment :
    BaseBindingFragment2<CardPairBinding>(R.layout.pn_fragment_wallet_tool) {

    override fun initView() {

    }

    override fun setListeners() {
        // Runs the base listener setup before adding the two click handlers.
        super.setListeners()
        binding.cardFirst.setSafeOnClickListener {
            val intent = Intent(requireContext(), BatchOperateActivity::class.java)
            intent.putExtra("type", BatchSendChoiceType.NFT)
            requireContext().startActivity(intent)
        }
        binding.cardSecond.setSafeOnClickListener {
            val intent = Intent(requireContext(), BatchOperateActivity::class.java)
            intent.putExtra("type", BatchSendChoiceType.Token )
            requireContext().startActivity(intent)
        }
    }
}
