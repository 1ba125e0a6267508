/*
 * Turns the fee option selected in the sheet into an activity result and closes the host activity.
 * Gasless maps to 501 and Native maps to 500, both with an empty intent; any other type maps to
 * 503 and carries the ERC-4337 quote as an extra.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View

class  FeeQuoteConfirmAction(val sheet: ErcFeeQuoteSheet) : (View) -> Unit {
    override fun invoke(view: View) {
        // At least one item must be selected, because first throws NoSuchElementException when
        // none matches.
        val model = sheet.feeItems.first { it.isSelected }
        if (model.feeQuoteType == FeeQuoteType.Gasless) {
            val intent = Intent()
            sheet.requireActivity().setResult(
                501,
                intent
            )
        } else if (model.feeQuoteType == FeeQuoteType.Native) {
            val intent = Intent()
            sheet.requireActivity().setResult(
                500,
                intent
            )
        } else {
            val intent = Intent()
            val infoValue = model.erc4337FeeQuote
            intent.putExtra("ChoiceERC4337FeeQuoteInfo", infoValue);
            sheet.requireActivity().setResult(
                503,
                intent
            )
        }
        // Set before finish, so the sheet already counts the result as delivered when the activity
        // tears down.
        sheet.resultDelivered = true
        sheet.requireActivity().finish()
        return
    }
}
