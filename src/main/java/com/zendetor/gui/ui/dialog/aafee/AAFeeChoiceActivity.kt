/*
 * Hosts a fee-quote choice dialog. The activity reads a chain id and a parcelable FeeQuotesResult
 * from the intent that launched it. It copies both into the arguments of an AaFeeChoiceFragment
 * and shows that fragment over the common full-screen dialog layout. The close button finishes the
 * activity.
 */
package com.zendetor.gui.ui.dialog.aafee

import android.os.Bundle
import android.view.View

import com.zendetor.base.data.FeeQuotesResult
import com.zendetor.gui.AaFeeChoiceFragment
import com.zendetor.gui.RelativeRootBinding
import com.zendetor.gui.R
import com.zendetor.gui.base.activity.BaseFullScreenActivity

class AAFeeChoiceActivity : BaseFullScreenActivity<RelativeRootBinding>(R.layout.pn_activity_common_dialog) {

    companion object {

        @JvmField
        var defaultFeeIndex = 0

        private fun closeActivity(activity: AAFeeChoiceActivity, view: View): Unit {
            activity.finish()
        }
    }


    override fun initView() {
        super.initView()

        binding.rootLayout.setOnClickListener { closeActivity(this, it) }

        val chainId = intent.getLongExtra("chainId", 0)

        val feeQuotesResult: FeeQuotesResult? = intent.getParcelableExtra("FeeQuotesResult")

        // When the FeeQuotesResult extra is absent, no fragment is shown and the activity stays
        // open until the close button is pressed.
        if (feeQuotesResult != null) {
            val frag = AaFeeChoiceFragment()
            val bundle = Bundle()
            bundle.putParcelable("FeeQuotesResult", feeQuotesResult)
            bundle.putLong("chainId", chainId)
            frag.arguments = bundle
            frag.show(supportFragmentManager, this::javaClass.name)
        }
    }

}
