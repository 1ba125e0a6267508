// Stand-in for the outside module auth.core.adapter: sign in with an email address.
package auth.core.adapter

import com.connect.common.ConnectConfig
import com.zendetor.base.model.LoginPrompt

data class ConnectConfigEmail(
    val email: String? = null,
    val prompt: LoginPrompt? = null,
) : ConnectConfig
