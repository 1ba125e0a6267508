/*
 * Forwards a chain-change request to a bottom sheet. The activity reads a serializable
 * ChainChangeType and an isAAMode flag from its intent. It puts them in the arguments of a
 * ChainChangeBottomSheet and shows that sheet. Tapping the rlMain layout finishes the activity.
 */
package com.zendetor.gui.ui.dialog.chain_change

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import com.zendetor.gui.ChainChangeBottomSheet
import com.zendetor.gui.ChainChangeType
import com.zendetor.gui.RelativeRootBinding
import com.zendetor.gui.R
import com.zendetor.gui.base.activity.BaseFullScreenActivity

class ChainChangeActivity : BaseFullScreenActivity<RelativeRootBinding>(R.layout.pn_activity_common_dialog) {

    companion object {

        @JvmField
        var chainChangeCounter = 0

        private fun closeActivity(activity: ChainChangeActivity, view: View): Unit {
            activity.finish()
        }
    }


    override fun initView() {
        super.initView()
        findViewById<RelativeLayout>(R.id.rlMain).setOnClickListener { closeActivity(this, it) }

        // This non-null cast throws when the ChainChangeType extra is missing or of another type,
        // so every launch must supply it.
        val chainChangeType = intent.getSerializableExtra("ChainChangeType") as ChainChangeType
        // A missing isAAMode extra is read as false.
        val isAAMode = intent.getBooleanExtra("isAAMode", false)

        val frag = ChainChangeBottomSheet()
        val bundle = Bundle()
        bundle.putSerializable("ChainChangeType", chainChangeType)
        bundle.putBoolean("isAAMode", isAAMode)
        frag.arguments = bundle
        frag.show(supportFragmentManager, this::javaClass.name)
    }

}
