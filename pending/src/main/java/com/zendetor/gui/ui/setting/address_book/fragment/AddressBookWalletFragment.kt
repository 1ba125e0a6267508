/*
 * Shows the wallets from the activity-scoped AddressBookViewModel in a list and routes taps to a
 * WalletItemClickListener bound to this fragment.
 */
package com.zendetor.gui.ui.setting.address_book.fragment

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.zendetor.gui.AddressBookViewModel
import com.zendetor.gui.AddressBookWalletAdapter
import com.zendetor.gui.AddressWalletFragmentBinding
import com.zendetor.gui.BaseBindingFragment2
import com.zendetor.gui.R
import com.zendetor.gui.WalletItemClickListener
import kotlinx.coroutines.launch

class AddressBookWalletFragment : BaseBindingFragment2<AddressWalletFragmentBinding>(R.layout.pn_fragment_address_wallet) {

    private val viewModel: AddressBookViewModel by activityViewModels()

    private val walletAdapter = AddressBookWalletAdapter()

    override fun initView() {
        binding.walletList.adapter = walletAdapter
        // getWallets runs in lifecycleScope, so loading is cancelled if the fragment is destroyed.
        // The list fills in only after the coroutine returns.
        lifecycleScope.launch {
            walletAdapter.setList(viewModel.getWallets())
        }
        walletAdapter.onItemClickListener = WalletItemClickListener(this)
    }

}
