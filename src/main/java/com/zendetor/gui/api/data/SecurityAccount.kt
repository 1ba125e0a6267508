/*
 * Account contact details plus whether a payment password is set.
 */
package com.zendetor.gui.api.data

import androidx.annotation.Keep

@Keep
data class SecurityAccount(val email: String, val has_set_payment_password: Boolean, val phone: String)
