/*
 * Classifies a Solana transfer record as sent, received or unknown from the current wallet's point
 * of view. Addresses are compared case-insensitively, and the sign of the transferred amount can
 * flip the direction.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.table.TransInfo
import com.zendetor.api.infrastructure.db.table.TransInfoInOutStatus

fun TransInfo.toInOutStatus(): TransInfoInOutStatus {
    return when {
        TransInfo.Type.TransferSol.value == type -> {
            // The sender check runs first, so a transfer from the wallet to itself with amount 5
            // is classed as SEND. With the wallet as sender, a zero or negative amount gives
            // RECEIVE.
            if (data!!.sender!!.lowercase() == ParticleWallet.walletAddress.lowercase()) {
                if (data!!.lamportsTransfered!! > 0)
                    TransInfoInOutStatus.SEND
                else TransInfoInOutStatus.RECEIVE
            } else if (data!!.receiver!!.lowercase() == ParticleWallet.walletAddress.lowercase()) {
                // The receiver is read only when the sender does not match. With the wallet as
                // receiver, zero counts as RECEIVE and only a negative amount gives SEND.
                if (data!!.lamportsTransfered!! >= 0)
                    TransInfoInOutStatus.RECEIVE
                else TransInfoInOutStatus.SEND
            } else TransInfoInOutStatus.UNKNOWN
        }
        TransInfo.Type.TransferToken.value == type -> {
            if (data!!.sender!!.lowercase() == ParticleWallet.walletAddress.lowercase()) {
                if (data!!.amountTransfered!! > 0)
                    TransInfoInOutStatus.SEND
                else TransInfoInOutStatus.RECEIVE
            } else if (data!!.receiver!!.lowercase() == ParticleWallet.walletAddress.lowercase()) {
                if (data!!.amountTransfered!! >= 0)
                    TransInfoInOutStatus.RECEIVE
                else TransInfoInOutStatus.SEND
            } else TransInfoInOutStatus.UNKNOWN
        }
        else -> TransInfoInOutStatus.UNKNOWN
    }
}
