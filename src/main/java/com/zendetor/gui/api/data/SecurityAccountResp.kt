/*
 * Response wrapper whose single field carries the security account.
 */
package com.zendetor.gui.api.data

import androidx.annotation.Keep

@Keep
data class SecurityAccountResp(val security_account: SecurityAccount)
