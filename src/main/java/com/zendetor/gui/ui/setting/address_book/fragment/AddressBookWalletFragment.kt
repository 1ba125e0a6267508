/*
 * Shows the wallets from the activity-scoped AddressBookViewModel in a list and routes taps to a
 * WalletItemClickListener bound to this fragment.
 */
package com.zendetor.gui.ui.setting.address_book.fragment

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.zendetor.gui.AddressBookViewModel
import com.zendetor.gui.BaseBindingFragment2
import com.zendetor.gui.BaseRecyclerBinding
import com.zendetor.gui.MyWalletsAddressClickListener
import com.zendetor.gui.R
import com.zendetor.gui.WalletAddressAdapter
import com.zendetor.gui.WalletListLoader
import kotlinx.coroutines.launch

class AddressBookWalletFragment : BaseBindingFragment2<BaseRecyclerBinding>(R.layout.pn_fragment_address_wallet) {

    val viewModel: AddressBookViewModel by activityViewModels()

    val walletAdapter = WalletAddressAdapter()

    override fun initView() {
        binding.recyclerView.adapter = walletAdapter
        // getWallets runs in lifecycleScope, so loading is cancelled if the fragment is destroyed.
        // The list fills in only after the coroutine returns.
        lifecycleScope.launch {
            WalletListLoader(this@AddressBookWalletFragment).load()
        }
        walletAdapter.clickListener = MyWalletsAddressClickListener(this)
    }

}
