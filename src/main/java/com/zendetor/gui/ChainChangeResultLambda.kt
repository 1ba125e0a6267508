/*
 * Sends a chosen chain back to whoever started the hosting activity. It packs the chain's name and
 * id into an Intent under the shared result keys, sets that Intent as the activity result with the
 * OK code, and finishes the activity.
 */
package com.zendetor.gui

import android.content.Intent
import androidx.fragment.app.Fragment
import com.zendetor.gui.utils.Constants
import network.particle.chains.ChainInfo

internal class ChainChangeResultLambda(
    private val fragment: Fragment,
    private val chain: ChainInfo,
) {

    operator fun invoke() {
        val intent = Intent().apply {
            putExtra(
                Constants.CHAIN_CHANGE_CHAIN_NAME_RESULT,
                chain.name,
            )
            putExtra(
                Constants.CHAIN_CHANGE_CHAIN_ID_RESULT,
                chain.id,
            )
        }
        // setResult has to run before finish, or the caller never gets the result; requireActivity
        // throws if the fragment is detached.
        fragment.requireActivity().setResult(Constants.CHAIN_CHANGE_RESULT_OK, intent)
        fragment.requireActivity().finish()
    }

}
