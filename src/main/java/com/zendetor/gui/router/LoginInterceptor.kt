/*
 * Router interceptor that lets navigation continue only while a wallet is logged in and otherwise
 * interrupts it with a "not login" error.
 */
package com.zendetor.gui.router

import androidx.annotation.Keep
import com.zendetor.gui.ContinueResult
import com.zendetor.gui.InterruptResult
import com.zendetor.gui.ParticleWallet

@Keep
class LoginInterceptor : Interceptor {

    override fun process(metadata: RouterMeta): InterceptorResult {
        return if (ParticleWallet.isWalletLogin()) {
            ContinueResult(metadata)
        } else {
            InterruptResult(Throwable("not login"))
        }
    }

    /**
     * Fixed priority used by InterceptorPriorityComparator when PNRouter sorts its interceptors.
     */
    override fun priority(): Int = 1000

}
