/*
 * Filters the bridge token-choice screen as the user types. After each edit it narrows both token
 * lists by symbol, updates the no-result message and shows the clear icon only while there is
 * text. The other two callbacks are empty; all the work happens in afterTextChanged.
 */
package com.zendetor.gui

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.zendetor.gui.ui.bridge.token_choice.PNBridgeTokenChoiceActivity

class TokenSearchWatcher(val activity: PNBridgeTokenChoiceActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Matching is a case-insensitive substring test on the symbol. A null symbol never matches,
     * and an empty key matches every non-null symbol. Example: the key "us" keeps "USDC" and
     * "sUSD".
     */
    override fun afterTextChanged(s: Editable?) {
        val key = s.toString()
        //筛选
        activity.tokenAdapter?.setList(activity.tokenList.filter {
            it.tokenInfo.tokenSymbol?.contains(key, true) ?: false
        })
        activity.bridgeTokenAdapter?.setList(activity.bridgeTokenList.filter {
            it.symbol?.contains(key, true) ?: false
        })
        val tokenAdapter = activity.tokenAdapter
        if (tokenAdapter != null) {
            if (tokenAdapter.data.isEmpty()) {
                searchBinding().powerByBinding.root.visibility = View.VISIBLE
                searchBinding().powerByBinding.setMessage(activity.getString(R.string.pn_search_no_record))
            } else {
                searchBinding().powerByBinding.root.visibility = View.GONE
            }
        }

        // Both adapters write to the same message view, so when both exist the bridge list decides
        // the outcome: an empty bridge list shows the message even if tokenAdapter has matches.
        val bridgeTokenAdapter = activity.bridgeTokenAdapter
        if (bridgeTokenAdapter != null) {
            if (bridgeTokenAdapter.data.isEmpty()) {
                searchBinding().powerByBinding.root.visibility = View.VISIBLE
                searchBinding().powerByBinding.setMessage(activity.getString(R.string.pn_search_no_record))
            } else {
                searchBinding().powerByBinding.root.visibility = View.GONE
            }
        }
        if (TextUtils.isEmpty(key)) {
            searchBinding().clearIcon.visibility = View.INVISIBLE
        } else {
            searchBinding().clearIcon.visibility = View.VISIBLE;
        }

    }

    private fun searchBinding() = activity.binding
}
