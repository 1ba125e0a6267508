/*
 * Click handler that connects through the adapter named like the AuthCore wallet, using an email
 * connect config and a ConnectCallbackImpl tied to the owning fragment.
 */
package com.zendetor.gui

import android.view.View
import auth.core.adapter.ConnectConfigEmail
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.connect.ParticleConnect

internal class ConnectAuthCoreClickLambda(private val owner: AddWalletFragment): Function1<View, Unit> {

    override fun invoke(view: View) {
        // Kotlin's first throws NoSuchElementException if no adapter has that name.
        ParticleConnect.getAdapters().first {
            return@first it.getName() == MobileWCWalletName.AuthCore.name
        }.apply {
            connect(ConnectConfigEmail(), ConnectCallbackImpl(owner, this))
        }
    }
}
