package com.zendetor.gui

import android.content.Intent
import android.view.View

class CloseWithResultLambda(private val fragment: AaFeeChoiceFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val intent = Intent()
        // Sets result code 502 with no extras before finishing, so the caller receives that code.
        fragment.requireActivity().setResult(502, intent)
        fragment.requireActivity().finish()
    }
}
