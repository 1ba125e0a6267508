/*
 * Reads a ChainChangeType from the launching intent, passes it under the same key in an argument
 * bundle to a ChainChangeDialog, and shows that bottom sheet; clicks on the root layout finish the
 * activity.
 */
package com.zendetor.gui.ui.chain_change

import android.os.Bundle
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zendetor.gui.ChainChangeDialog
import com.zendetor.gui.ChainChangeType
import com.zendetor.gui.R

class ChainChangeActivity : FragmentActivity() {

    companion object

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pn_activity_common_dialog)
        findViewById<RelativeLayout>(R.id.rlMain).apply {
            setOnClickListener { finish() }
        }
        // The cast throws if the extra is absent or of another type, since null cannot be cast to
        // non-null ChainChangeType.
        val chainChangeType =
            intent.getSerializableExtra("ChainChangeType") as ChainChangeType
        val fragment: BottomSheetDialogFragment = ChainChangeDialog()
        val arguments = Bundle()
        arguments.putSerializable("ChainChangeType", chainChangeType)
        fragment.arguments = arguments
        fragment.show(supportFragmentManager, "javaClass")
    }
}
