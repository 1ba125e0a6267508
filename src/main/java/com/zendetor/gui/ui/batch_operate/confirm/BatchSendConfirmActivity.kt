/*
 * Shows a confirmation screen for sending a batch of tokens or NFTs, chosen earlier on the choice
 * screens, to one recipient, and starts the send. initView reads the choice type from the intent
 * and the static selection lists on the choice fragments, then fills the item list and the totals.
 * setListeners wires the buttons to private companion functions that take the activity as a
 * parameter. sendOnClick checks the recipient, runs one encode task per item, waits for all of
 * them and then hands off to SendResultHandler. The scanner, the address book and the fee screens
 * reply through launcherResult into onActivityResult, which either fills the address field or
 * launches QuickSendTask with a fee mode built from feeQuotes.
 */
package com.zendetor.gui.ui.batch_operate.confirm

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.FeeQuote
import com.zendetor.base.data.FeeQuotesResult
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.base.iaa.FeeModeGasless
import com.zendetor.base.iaa.FeeModeNative
import com.zendetor.base.iaa.FeeModeToken
import com.zendetor.base.isSupportedDID
import com.zendetor.base.isTron
import com.zendetor.gui.AddressConfirmCallback
import com.zendetor.gui.BatchSendConfirmLoadAction
import com.zendetor.gui.DidAdapter
import com.zendetor.gui.BatchSendAddressWatcher
import com.zendetor.gui.AmountFormatter
import com.zendetor.gui.AmountUtils
import com.zendetor.gui.utils.Constants
import kotlinx.coroutines.awaitAll
import com.zendetor.gui.WalletSelectBaseBinding
import com.zendetor.gui.BatchSendEncodeCoroutine
import com.zendetor.gui.EditTextUtils
import com.zendetor.gui.NewAddressDialog
import com.zendetor.gui.BatchSendConfirmAdapter2
import com.zendetor.gui.BatchSendConfirmDelayedShowCoroutine
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.QuickSendTask
import com.zendetor.gui.R
import com.zendetor.gui.RecentAddress
import com.zendetor.gui.BatchFeeQuoteFetcher
import com.zendetor.gui.BatchSendConfirmAdapter
import com.zendetor.gui.transactionEncodeCoroutine
import com.zendetor.gui.base.activity.BaseActivity
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.batch_operate.BatchSendChoiceType
import com.zendetor.gui.ui.batch_operate.BatchSendNftInfo
import com.zendetor.gui.ui.batch_operate.BatchSendTokenInfo
import com.zendetor.gui.ui.batch_operate.choice.BatchSendNFTChoiceFragment
import com.zendetor.gui.ui.batch_operate.choice.BatchSendTokenChoiceFragment
import com.zendetor.gui.ui.qr.ScanQrActivity
import com.zendetor.gui.ui.setting.address_book.AddressBookActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.regex.Pattern
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils

class BatchSendConfirmActivity : BaseActivity<WalletSelectBaseBinding>(R.layout.pn_batch_operate_confirm_activity) {

    /**
     * Maps domain-style recipient text to a resolved address, kept in insertion order; sendOnClick
     * only reads it, so a name must be stored here before Send is pressed.
     */
    val domainAddressMap = linkedMapOf<String, String>()

    val addressListAdapter = DidAdapter()
    val recentAdapter = DidAdapter()
    lateinit var launcherResult: ActivityResultLauncher<Intent>

    /**
     * Set from the launching intent in initView; it decides which selection list and which encode
     * task sendOnClick uses.
     */
    var choiceType: BatchSendChoiceType = BatchSendChoiceType.Token
    /**
     * Shared by toggleTokenList and toggleNftList; only one of them is ever attached, since an
     * activity shows either tokens or NFTs.
     */
    var optionsExpanded: Boolean = false
    var sendResults: List<String>? = null
    /**
     * sendOnClick treats any task result equal to this string, "500", as a failed item and aborts
     * the whole batch.
     */
    val failureMarker: String = 500.toString()
    /**
     * Read by fillRecentAddress; when it is null the address field is set to empty.
     */
    var addressPrefill: RecentAddress? = null
    /**
     * Becomes true the first time the soft keyboard opens; until then a keyboard-hidden callback
     * does nothing.
     */
    var hintDismissed: Boolean = false
    /**
     * Read by onActivityResult to build the token, gasless or native fee mode for QuickSendTask.
     */
    var feeQuotes: FeeQuotesResult? = null
    var sendJob: Job? = null

    override fun initView() {
        super.initView()
        // The hint is the chain's full name followed by the localized "address" text, plus the "or
        // DID" text only when the chain supports DID.
        binding.etAddress.hint = StringBuilder()
            .append("${ParticleNetwork.getChainInfo().fullname} ${ParticleNetwork.context.getString(R.string.pn_address)}")
            .append(if (ParticleNetwork.getChainInfo().isSupportedDID()) " " + getString(R.string.pn_or_did) else "")
            .toString()
        // The launching intent must carry a BatchSendChoiceType under "type"; a missing extra
        // makes this cast throw.
        choiceType = intent.getSerializableExtra("type") as BatchSendChoiceType
        if (choiceType == BatchSendChoiceType.Token) {
            binding.tvTitle.text = getString(R.string.pn_send_tokens)
            val tokenListAdapter = BatchSendConfirmAdapter()
            // This list is static state on the choice fragment, so it must be filled before this
            // activity starts, and sendOnClick reads the same list again.
            val selected = BatchSendTokenChoiceFragment.tokens
            // Only the first three items show at first, and the expand toggle is wired only in
            // this branch, so its subList(0, 3) always has at least four items to cut from.
            if (selected.size > 3) {
                tokenListAdapter.setList(selected.subList(0, 3))
                binding.layoutExpand.visibility = View.VISIBLE
                binding.layoutExpand.setOnClickListener { toggleTokenList(this, tokenListAdapter, selected, it) }
                binding.tvTotalCount.text =
                    "${getString(R.string.pn_network_total)} ${selected.size} ${getString(R.string.pn_tokens)}"
            } else {
                binding.layoutExpand.visibility = View.GONE
                tokenListAdapter.setList(selected)
            }
            binding.rvList.adapter = tokenListAdapter
            // 按汇率累计所选代币的法币总价值
            var totalValue = BigDecimal(0)
            for (info in selected) {
                val decimals = info.tokenInfoJoinSplTokenRates.tokenInfo.decimals
                // Each amount is scaled to integer base units and then back, so digits beyond the
                // token's decimals are dropped. With decimals 6, "0.1234567" becomes 123456 units,
                // worth 0.123456 tokens.
                if (!TextUtils.isEmpty(info.uiAmount)) {
                    // Grouping commas are stripped before parsing. For example, "1,234.5" with
                    // decimals 6 gives 1234500000 units.
                    val amount = BigDecimal(info.uiAmount.replace(",", ""))
                        .multiply(BigDecimal.valueOf(Math.pow(10.0, decimals.toDouble())))
                        .toBigInteger()
                    val rate = info.tokenInfoJoinSplTokenRates.rate
                    // Tokens with a null or zero rate add nothing to the total. With rate 2.0, the
                    // example above adds 2.0 × 1234500000 / 10^6 = 2469.0.
                    if (rate != 0.0 && rate != null) {
                        totalValue = totalValue.add(
                            BigDecimal.valueOf(rate)
                                .multiply(BigDecimal(amount))
                                .divide(BigDecimal.valueOf(Math.pow(10.0, decimals.toDouble())))
                        )
                    }
                }
            }
            // The sum is floored to two places and its trailing zeros are stripped before
            // formatting, so 2469.0 is shown as the fiat symbol followed by 2469, and 12.349 shows
            // as 12.34.
            binding.tvTotalValue.text = StringBuilder().append(getString(R.string.pn_network_total))
                .append("≈")
                .append(
                    ParticleNetwork.getFiatCoin().symbol + AmountFormatter.amountFormat.format(
                        totalValue.setScale(2, RoundingMode.FLOOR).stripTrailingZeros()
                    )
                )
                .toString()
        } else {
            binding.tvTitle.text = getString(R.string.pn_send_nfts)
            val nftListAdapter = BatchSendConfirmAdapter2()
            val selected = BatchSendNFTChoiceFragment.selectedNfts
            if (selected.size > 3) {
                nftListAdapter.setList(selected.subList(0, 3))
                binding.layoutExpand.visibility = View.VISIBLE
                binding.layoutExpand.setOnClickListener { toggleNftList(this, nftListAdapter, selected, it) }
                binding.tvTotalCount.text =
                    "${getString(R.string.pn_network_total)} ${selected.sumOf { it.uiAmount.toInt() }} ${getString(R.string.pn_nfts)}"
            } else {
                binding.layoutExpand.visibility = View.GONE
                nftListAdapter.setList(selected)
            }
            binding.rvList.adapter = nftListAdapter
            // NFTs have no fiat total; INVISIBLE still keeps the view's space in the layout.
            binding.tvTotalValue.visibility = View.INVISIBLE
        }
    }

    override fun setListeners() {
        super.setListeners()
        binding.ivClose.setSafeOnClickListener { finishOnClick(this@BatchSendConfirmActivity, it) }
        binding.ivScan.setSafeOnClickListener { scanQrOnClick(this@BatchSendConfirmActivity, it) }
        binding.ivAddressBook.setSafeOnClickListener { openAddressBookOnClick(this@BatchSendConfirmActivity, it) }
        binding.mcvSend.setSafeOnClickListener { sendOnClick(this@BatchSendConfirmActivity, it) }
        // Copies the tapped entry's text to the clipboard instead of filling the address field.
        addressListAdapter.setOnItemClickListener { adapter, view, position ->
            copyAddressItem(
                this@BatchSendConfirmActivity,
                adapter,
                view,
                position
            )
        }
        recentAdapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            copyRecentItem(
                this@BatchSendConfirmActivity,
                baseQuickAdapter,
                view,
                position
            )
        }
        binding.tvRecent.setSafeOnClickListener { fillRecentAddress(this@BatchSendConfirmActivity, it) }
        binding.tvClickToAdd.setSafeOnClickListener { showAddressDialog(this@BatchSendConfirmActivity, it) }
        // Fires on every edit, including the setText calls made by fillRecentAddress and
        // onActivityResult.
        binding.etAddress.addTextChangedListener(BatchSendAddressWatcher(this@BatchSendConfirmActivity))
    }

    override fun onResume() {
        super.onResume()
        // Runs again on every resume while the address field is still blank, for example after
        // returning from another screen without a result.
        if (binding.etAddress.text.toString().trim().isEmpty()) {
            lifecycleScope.launch { BatchSendConfirmLoadAction(this@BatchSendConfirmActivity)() }
        }
    }

    override fun setObserver() {
        super.setObserver()
        // Assigns the lateinit launcher; the scan and address-book clicks use it, so they depend
        // on this having run first.
        launcherResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onActivityResult(this@BatchSendConfirmActivity, it)
        }
        // The callback receives the keyboard height, which is 0 when the keyboard is hidden; see
        // onSoftInputChanged.
        KeyboardUtils.registerSoftInputChangedListener(this@BatchSendConfirmActivity) {
            onSoftInputChanged(this@BatchSendConfirmActivity, it)
        }
    }

    companion object {

        // 切换代币列表大小
        private fun toggleTokenList(
            activity: BatchSendConfirmActivity,
            tokenListAdapter: BatchSendConfirmAdapter,
            selected: List<BatchSendTokenInfo>,
            view: View
        ) {
            // Expanding animates the layout change and shows the whole list. Collapsing skips the
            // transition and goes back to the first three items.
            if (!activity.optionsExpanded) {
                TransitionManager.beginDelayedTransition(activity.binding.layoutRoot, AutoTransition())
                activity.binding.ivOpt.load(R.drawable.pn_ic_arrow_up)
                tokenListAdapter.setList(selected)
                activity.optionsExpanded = true
            } else {
                activity.binding.ivOpt.load(R.drawable.pn_ic_arrow_down)
                tokenListAdapter.setList(selected.subList(0, 3))
                activity.optionsExpanded = false
            }
        }

        // 切换 NFT 列表大小
        private fun toggleNftList(
            activity: BatchSendConfirmActivity,
            nftListAdapter: BatchSendConfirmAdapter2,
            selected: List<BatchSendNftInfo>,
            view: View
        ) {
            if (!activity.optionsExpanded) {
                TransitionManager.beginDelayedTransition(activity.binding.layoutRoot, AutoTransition())
                activity.binding.ivOpt.load(R.drawable.pn_ic_arrow_up)
                nftListAdapter.setList(selected)
                activity.optionsExpanded = true
            } else {
                activity.binding.ivOpt.load(R.drawable.pn_ic_arrow_down)
                // Clearing the list before setting the three-item subList makes the adapter
                // rebuild from an empty state.
                nftListAdapter.setList(null)
                nftListAdapter.setList(selected.subList(0, 3))
                activity.optionsExpanded = false
            }
        }

        // 关闭页面
        private fun finishOnClick(activity: BatchSendConfirmActivity, it: View) {
            activity.finish()
        }

        // 扫描二维码
        private fun scanQrOnClick(activity: BatchSendConfirmActivity, it: View) {
            // The scanner's reply comes back as RESULT_OK with the "QR_SCAN_RESULT" extra.
            activity.launcherResult.launch(Intent(activity, ScanQrActivity::class.java))
        }

        // 打开地址簿
        private fun openAddressBookOnClick(activity: BatchSendConfirmActivity, it: View) {
            val intent = Intent(activity, AddressBookActivity::class.java)
            // The boolean extra, keyed by RouterPath.AddressBook's string form, is passed so that
            // the address book returns a picked entry through result codes 200 or 201.
            intent.putExtra(RouterPath.AddressBook.toString(), true)
            activity.launcherResult.launch(intent)
        }

        // 发起交易
        private fun sendOnClick(activity: BatchSendConfirmActivity, it: View) {
            // 是否是域名，若是则取域名对应的地址
            val addressOrDid = activity.binding.etAddress.text.toString().trim()

            if (addressOrDid.isEmpty()) {
                activity.binding.etAddress.requestFocus()
                ToastyUtil.showError(activity.getString(R.string.pn_address_is_empty))
                return
            }

            // Any text containing a dot counts as a domain. If it has no entry in domainAddressMap
            // it is rejected here, without a format check.
            val toAddr = if (addressOrDid.contains(".")) {
                activity.domainAddressMap[addressOrDid] ?: run {
                    ToastyUtil.showError(activity.getString(R.string.pn_address_incorrect))
                    return
                }
            } else {
                addressOrDid
            }
            // 是否为合法地址
            if (ParticleNetwork.getChainInfo().isTron()) {
                if (!Pattern.matches("^[1-9A-HJ-NP-Za-km-z]{32,44}$", toAddr)) {
                    activity.binding.etAddress.requestFocus()
                    ToastyUtil.showError(activity.getString(R.string.pn_address_incorrect))
                    return
                }
            } else {
                if (!AmountUtils.isValidAddress(toAddr)) {
                    activity.binding.etAddress.requestFocus()
                    ToastyUtil.showError(activity.getString(R.string.pn_address_incorrect))
                    return
                }
            }
            // 是否发送给自己
            if (ParticleNetwork.getChainInfo().isTron()) {
                // The comparison ignores case, so a recipient that differs from the wallet address
                // only in letter case is still refused.
                if (toAddr.uppercase() == ParticleWallet.getWalletAddressWithTron().uppercase()) {
                    activity.binding.etAddress.requestFocus()
                    ToastyUtil.showError(activity.getString(R.string.pn_trade_failed))
                    return
                }
            } else {
                if (toAddr.uppercase() == ParticleWallet.getWalletAddress().uppercase()) {
                    activity.binding.etAddress.requestFocus()
                    ToastyUtil.showError(activity.getString(R.string.pn_trade_failed))
                    return
                }
            }

            // 为每个代币或 NFT 启动异步任务
            val coroutine = CoroutineScope(Dispatchers.Default)
            LoadingDialog.show(activity)
            val deferredList = mutableListOf<Deferred<String>>()

            if (activity.choiceType == BatchSendChoiceType.Token) {
                val selected = BatchSendTokenChoiceFragment.tokens
                selected.forEach {
                    val defer = coroutine.async { BatchSendEncodeCoroutine(it, toAddr, activity).run() }
                    deferredList.add(defer)
                }
            } else {
                val selected = BatchSendNFTChoiceFragment.selectedNfts
                selected.forEach {
                    val defer = coroutine.async { transactionEncodeCoroutine(it, toAddr, activity) }
                    deferredList.add(defer)
                }
            }
            // The rest runs in a coroutine on the activity's lifecycle scope, which suspends
            // until every deferred result in deferredList has been collected.
            activity.sendJob = activity.lifecycleScope.launch {
                activity.sendResults = deferredList.awaitAll()
                coroutine.cancel() // 取消对应的协程作用域，以确保所有子协程都被取消

                // One failed item cancels the whole batch: the error is shown and the loading dialog
                // is hidden here. On success the dialog stays open for SendResultHandler.
                if (activity.sendResults!!.contains(activity.failureMarker)) {
                    ToastyUtil.showErrorLong(activity.getString(R.string.pn_send_failed))
                    LoadingDialog.hide()
                    return@launch
                }

                activity.lifecycleScope.launch { BatchFeeQuoteFetcher(activity).fetch() }
            }
        }

        // 复制地址
        private fun copyAddressItem(
            activity: BatchSendConfirmActivity,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // Uses the activity's own adapter field and ignores the adapter passed to the
            // listener; both refer to the same adapter.
            ClipboardUtils.copyText(activity.addressListAdapter.data[position])
            ToastyUtil.showSuccess(activity.getString(R.string.pn_copied_to_clipboard))
        }

        // 复制最近地址
        private fun copyRecentItem(
            activity: BatchSendConfirmActivity,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            ClipboardUtils.copyText(activity.recentAdapter.data[position])
            ToastyUtil.showSuccess(activity.getString(R.string.pn_copied_to_clipboard))
        }

        // 最近地址填充
        private fun fillRecentAddress(activity: BatchSendConfirmActivity, it: View) {
            // Puts the cursor at the end of the filled text and hides the "recent" prompt so it
            // cannot be tapped again.
            activity.binding.etAddress.setText(activity.addressPrefill?.address)
            activity.binding.etAddress.setSelection(activity.binding.etAddress.length())
            activity.binding.tvRecent.visibility = View.INVISIBLE
        }

        // 保存地址 dialog
        private fun showAddressDialog(activity: BatchSendConfirmActivity, it: View) {
            // Passes the current field text, or an empty string, to the dialog as its "address"
            // argument; AddressConfirmCallback handles the confirm.
            val address = EditTextUtils.textOrDefault(activity.binding.etAddress, "")
            val dialog = NewAddressDialog()
            val args = Bundle()
            args.putString("address", address)
            dialog.arguments = args
            dialog.confirmListener = AddressConfirmCallback(activity)
            dialog.show(activity.supportFragmentManager, "")
        }

        // 不同页返回的数据处理
        private fun onActivityResult(activity: BatchSendConfirmActivity, result: ActivityResult) {
            // Each reply is told apart by its result code. Codes RESULT_OK, 200 and 201 put the
            // returned text into the address field with the cursor at the end, which also triggers
            // the text watcher.
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data?.getStringExtra("QR_SCAN_RESULT") ?: ""
                activity.binding.etAddress.setText(data)
                activity.binding.etAddress.setSelection(data.length)
            }
            // 搜索地址簿返回
            else if (result.resultCode == Constants.SEARCH_ITEM_RESULT_OK) {
                val data = result.data?.getStringExtra("SEARCH_ITEM_RESULT") ?: ""
                activity.binding.etAddress.setText(data)
                activity.binding.etAddress.setSelection(data.length)
            }
            // 地址簿列表返回
            else if (result.resultCode == Constants.ADDRESS_BOOK_ITEM_RESULT_OK) {
                val data = result.data?.getStringExtra("ADDRESS_BOOK_ITEM_RESULT") ?: ""
                activity.binding.etAddress.setText(data)
                activity.binding.etAddress.setSelection(data.length)
            }
            // 隐藏加载框
            else if (result.resultCode == Constants.ChoiceERC4337FeeQuotesNO) {
                LoadingDialog.hide()
            }
            // ERC4337 支持代币手续费返回
            else if (result.resultCode == Constants.ChoiceERC4337TokenPaid) {
                // Both the "ChoiceERC4337FeeQuoteInfo" extra and feeQuotes' token paymaster
                // address must be present, or the non-null assertions throw.
                val feeQuote = result.data
                    ?.getParcelableExtra<FeeQuote>("ChoiceERC4337FeeQuoteInfo")!!
                activity.lifecycleScope.launch { QuickSendTask(
                        activity, FeeModeToken(
                            feeQuote,
                            activity.feeQuotes?.tokenPaymaster?.tokenPaymasterAddress!!
                        )
                    ).send()
                }
            }
            // ERC4337 支持免费交易返回
            else if (result.resultCode == Constants.ChoiceERC4337Gasless) {
                // For this code and for code 500, the paymaster value from feeQuotes may be null,
                // and it is passed to the fee mode as it is.
                activity.lifecycleScope.launch { QuickSendTask(
                        activity,
                        FeeModeGasless(activity.feeQuotes?.verifyingPaymasterGasless)
                    ).send()
                }
            }
            // ERC4337 支持原生代币手续费返回
            else if (result.resultCode == Constants.ChoiceERC4337NativePaid) {
                activity.lifecycleScope.launch { QuickSendTask(
                        activity,
                        FeeModeNative(activity.feeQuotes?.verifyingPaymasterNative)
                    ).send()
                }
            }
        }

        // 监听软键盘是否弹出
        private fun onSoftInputChanged(activity: BatchSendConfirmActivity, i: Int) {
            // A height of 0 means the keyboard closed. OptionsCollapseHandler runs only if the
            // keyboard was opened earlier, so the first zero-height callback is ignored.
            if (i == 0) {
                if (activity.hintDismissed) {
                    activity.lifecycleScope.launch { activity.BatchSendConfirmDelayedShowCoroutine() }
                }
            } else {
                // While the keyboard is open the bottom layout is hidden; nothing in this function
                // shows it again.
                activity.hintDismissed = true
                activity.binding.layoutBottom.visibility = View.GONE
            }
        }

    }

}
