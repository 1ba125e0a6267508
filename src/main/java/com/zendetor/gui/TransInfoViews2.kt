/*
 * Binds a transaction record to row views: a type icon, a counterpart address, a signed and
 * colored amount, and an action label. Every binder derives direction from info.toInOutStatus()
 * and calls it again in each branch. The icon, peer and action binders fall back to a neutral or
 * hidden state when the direction is neither send nor receive. Only SOL transfers and token
 * transfers get an amount; an unknown type clears the amount, and any other type leaves the amount
 * view as it was.
 */
package com.zendetor.gui

import com.zendetor.gui.AmountFormatUtils.shortenAddress
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.partice.theme.utils.PnThemeUtils
import com.zendetor.api.infrastructure.db.table.TransInfo
import com.zendetor.api.infrastructure.db.table.TransInfoInOutStatus
import com.zendetor.gui.utils.Constants
import java.math.BigInteger

object TransInfoViews2 {
    @JvmStatic
    fun setTransTypeIcon(view: ImageView, info: TransInfo) {
        // The literal type "unknown" takes precedence over direction; if no branch matches, the
        // view keeps whatever image it already had.
        if (info.type == "unknown") {
            view.setImageResource(R.drawable.pn_ic_token_protocol)
        } else if (info.toInOutStatus() == TransInfoInOutStatus.UNKNOWN) {
            view.setImageResource(R.drawable.pn_ic_token_protocol)
        } else if (info.toInOutStatus() == TransInfoInOutStatus.SEND) {
            view.setImageResource(R.drawable.pn_ic_token_out)
        } else if (info.toInOutStatus() == TransInfoInOutStatus.RECEIVE) {
            view.setImageResource(R.drawable.pn_ic_token_in)
        }
    }

    @JvmStatic
    fun setTransPeerText(view: TextView, info: TransInfo) {
        // A send shows the shortened recipient and a receive the shortened sender; the !! means a
        // send without to, or a receive without from, throws.
        if (info.toInOutStatus() == TransInfoInOutStatus.SEND) {
            view.visibility = View.VISIBLE
            view.text = "${view.context.getString(R.string.pn_to)}: ${info.to!!.shortenAddress()}"
        } else if (info.toInOutStatus() == TransInfoInOutStatus.RECEIVE) {
            view.visibility = View.VISIBLE
            view.text = "${view.context.getString(R.string.pn_from)}: ${info.from!!.shortenAddress()}"
        } else {
            // INVISIBLE rather than GONE keeps the text's space in the layout.
            view.visibility = View.INVISIBLE
        }
    }

    @JvmStatic
    fun setTransAmountText(view: TextView, info: TransInfo) {
        val type = info.type
        val maxFrac = 9
        // An unknown type gets empty text and a fixed blue color; a type matching no branch keeps
        // its previous text and color.
        if (TransInfo.Type.Unknown.value == type) {
            view.text = ""
            view.setTextColor(Color.parseColor("#007FFF"))
        } else if (TransInfo.Type.TransferSol.value == type) {
            val context = view.context
            var sign = "+"
            // Only SEND gets the minus sign and the error color; RECEIVE and an unknown direction
            // are both shown as incoming.
            if (info.toInOutStatus() == TransInfoInOutStatus.SEND) {
                sign = "-"
                view.setTextColor(
                    PnThemeUtils.getThemeColor(
                        context,
                        network.particle.theme.R.attr.pnTextErrorOnPrimary
                    )
                )
            } else {
                view.setTextColor(PnThemeUtils.getThemeColor(context, network.particle.theme.R.attr.pnBgSuccess))
            }

            // abs strips any stored sign so the shown sign comes only from the direction, for
            // example a lamports value of -2500 on a receive is formatted from 2500 with "+". A
            // missing data or lamports value throws.
            val value = BigInteger.valueOf(info.data!!.lamportsTransfered!!).abs()

            view.text = AmountFormatter.formatTokenAmount(
                value,
                Constants.solDecimals,
                sign,
                " SOL",
                precision = maxFrac
            )
        } else if (TransInfo.Type.TransferToken.value == type) {
            // A null or empty symbol is shown as UNKNOWN, so the suffix is never a bare space.
            var symbol: String = info.data?.symbol ?: ""
            if (TextUtils.isEmpty(symbol)) {
                symbol = "UNKNOWN"
            }
            val context = view.context
            var sign = "+"
            if (info.toInOutStatus() == TransInfoInOutStatus.SEND) {
                sign = "-"
                view.setTextColor(
                    PnThemeUtils.getThemeColor(
                        context,
                        network.particle.theme.R.attr.pnTextErrorOnPrimary
                    )
                )
            } else {
                view.setTextColor(PnThemeUtils.getThemeColor(context, network.particle.theme.R.attr.pnBgSuccess))
            }

            // This uses the same abs step as the SOL branch; data, amountTransfered and decimals
            // must all be present or the !! throws.
            val value = BigInteger.valueOf(info.data!!.amountTransfered!!).abs()

            view.text = AmountFormatter.formatTokenAmount(
                value,
                info.data!!.decimals!!,
                sign,
                " $symbol",
                precision = maxFrac
            )
        }
    }

    @JvmStatic
    fun setTransActionText(view: TextView, info: TransInfo) {
        // Anything that is neither a send nor a receive is labelled as a contract interaction.
        if (info.toInOutStatus() == TransInfoInOutStatus.SEND) {
            view.text = view.context.getString(R.string.pn_send)
        } else if (info.toInOutStatus() == TransInfoInOutStatus.RECEIVE) {
            view.text = view.context.getString(R.string.pn_receive)
        } else if (info.toInOutStatus() == TransInfoInOutStatus.RECEIVE) {
            view.text = view.context.getString(R.string.pn_receive)
        } else {
            view.text = view.context.getString(R.string.pn_contract_interaction)
        }
    }
}
