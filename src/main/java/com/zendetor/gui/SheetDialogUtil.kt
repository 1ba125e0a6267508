/*
 * Builds a FragmentHolder bottom sheet, passes the title and content through its argument Bundle
 * under fixed keys, and shows it on the given FragmentManager.
 */
package com.zendetor.gui

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal object SheetDialogUtil {

    // BottomsheetDialogFragment 使用
    @JvmStatic
    fun show(fm: FragmentManager, title: String, content: String) {
        val bottomDialogFragment: BottomSheetDialogFragment = SwapTipsDialogFragment()
        val bundle = Bundle()
        bundle.putString("KEY_TITLE", title)
        bundle.putString("KEY_CONTENT", content)
        bottomDialogFragment.setArguments(bundle)
        // The tag is the literal string "javaClass", so every sheet shown here shares one tag.
        bottomDialogFragment.show(fm, "javaClass")
    }
}
