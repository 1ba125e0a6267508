/*
 * A click handler that finishes the fragment's activity after setting the result code
 * Constants.ChoiceERC4337FeeQuotesNO with an empty Intent.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.utils.Constants

class CloseWithResultLambda(private val fragment: AaFeeChoiceFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val intent = Intent()
        fragment.requireActivity().setResult(Constants.ChoiceERC4337FeeQuotesNO, intent)
        fragment.requireActivity().finish()
    }
}
