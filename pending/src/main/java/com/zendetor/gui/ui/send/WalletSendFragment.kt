/*
 * Passes the fragment_wallet_send layout to its binding base class and adds nothing else.
 */
package com.zendetor.gui.ui.send

import com.zendetor.gui.BaseBindingFragment
import com.zendetor.gui.FragmentWalletSendBinding
import com.zendetor.gui.R

class WalletSendFragment :
    BaseBindingFragment<FragmentWalletSendBinding>(R.layout.fragment_wallet_send)
