/*
 * Lets the user pick which tokens to send in a batch, and how much of each. The wallet's tokens are
 * loaded into the shared companion `tokens` and into the adapter. The sum of every token's
 * maximum amount decides whether the select-all row is shown. Select-all sets every amount to its
 * maximum or to "0". Every such change posts BatchSendUpdateChoiceBtnStatus, and this fragment's
 * own subscriber then updates the Send button and the select-all checkmark. Send writes the chosen
 * tokens back into `tokens` and opens the confirm screen with the choice type.
 */
package com.zendetor.gui.ui.batch_operate.choice

import android.content.Intent
import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import coil.load
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.base.ext.statusDisable
import com.zendetor.base.ext.statusEnable
import com.zendetor.gui.BaseBindingFragment2
import com.zendetor.gui.BatchSendTokenAdapter
import com.zendetor.gui.BaseSendScreenBinding
import com.zendetor.gui.R
import com.zendetor.gui.loadBatchSendTokens
import com.zendetor.gui.normalizeAmount
import com.zendetor.gui.data.event.BatchSendUpdateChoiceBtnStatus
import com.zendetor.gui.ui.batch_operate.BatchSendChoiceType
import com.zendetor.gui.ui.batch_operate.BatchSendTokenInfo
import com.zendetor.gui.ui.batch_operate.confirm.BatchSendConfirmActivity
import com.partice.theme.utils.PnThemeUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.KeyboardUtils
import network.particle.theme.R as ThemeR
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal

class BatchSendTokenChoiceFragment : BaseBindingFragment2<BaseSendScreenBinding>(
    R.layout.pn_batch_send_token_choice_fragment
) {

    companion object {
        /**
         * Shared between screens: initView fills it with the wallet's tokens, and Send replaces it
         * with only the tokens that have a non-zero amount.
         */
        lateinit var tokens: ArrayList<BatchSendTokenInfo>
    }

    private val type = BatchSendChoiceType.Token
    internal val adapter = BatchSendTokenAdapter()
    internal var allSelected = false
    private var keyboardVisible = false
    /**
     * Sum of every token's uiAmountMax, computed once in initView; onMessageEvent compares the
     * entered total against it to decide the select-all state.
     */
    private var totalAmount = BigDecimal.valueOf(0L)

    override fun initView() {
        resetSelectStatus()
        binding.mcvSend.statusDisable()
        binding.tvTitle.text = getString(R.string.pn_choose_tokens)
        binding.recyclerView.adapter = adapter

        // The completion handler runs after the list is loaded and summed. If every maximum is
        // "0", the total is zero and the select-all row is hidden. INVISIBLE keeps the row's
        // layout space.
        lifecycleScope.launch {
            tokens = loadBatchSendTokens()
            adapter.setList(tokens.toList())
            for (data in adapter.data) {
                totalAmount += BigDecimal(data.uiAmountMax)
            }
        }.invokeOnCompletion {
            if (totalAmount.compareTo(BigDecimal.valueOf(0)) == 0) {
                binding.llAll.visibility = View.INVISIBLE
            } else {
                binding.llAll.visibility = View.VISIBLE
            }
        }
    }

    override fun setListeners() {
        super.setListeners()

        binding.ivClose.setSafeOnClickListener {
            requireActivity().finish()
        }

        binding.llAll.setSafeOnClickListener {
            if (!allSelected) {
                allSelected = true
                binding.ivSelectStatus.imageTintList =
                    ColorStateList.valueOf(PnThemeUtils.getThemeColor(requireContext(), ThemeR.attr.pnAccent))
                binding.ivSelectStatus.load(R.drawable.pn_ic_fee_choice_checked)
                val ts = mutableListOf<BatchSendTokenInfo>()
                adapter.data.forEach {
                    // Amounts are changed in place on the adapter's own items; copying them into a
                    // new list and calling setList refreshes the rows.
                    it.uiAmount = it.uiAmountMax
                    ts.add(it)
                }
                adapter.setList(ts)
            } else {
                allSelected = false
                resetSelectStatus()

                val ts = mutableListOf<BatchSendTokenInfo>()
                adapter.data.forEach {
                    it.uiAmount = "0"
                    ts.add(it)
                }
                adapter.setList(ts)
            }
            // Lets onMessageEvent recompute whether Send is enabled, since the amounts just
            // changed in bulk.
            EventBus.getDefault().post(BatchSendUpdateChoiceBtnStatus())
        }

        binding.mcvSend.setSafeOnClickListener {
            val ts = arrayListOf<BatchSendTokenInfo>()
            adapter.data.forEach {
                // Both "0" and an empty field count as not chosen.
                if (it.uiAmount != "0" && !TextUtils.isEmpty(it.uiAmount)) {
                    ts.add(it)
                }
            }
            tokens = ts
            val context = requireContext()
            val intent = Intent(context, BatchSendConfirmActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }

        // Hide the bottom area while the soft keyboard is shown, restore it shortly after it closes
        KeyboardUtils.registerSoftInputChangedListener(requireActivity()) { height ->
            if (height == 0) {
                // Restores the bottom area only if a keyboard-shown event came first, after a 300
                // ms delay.
                if (keyboardVisible) {
                    lifecycleScope.launch {
                        delay(300)
                        this@BatchSendTokenChoiceFragment.keyboardVisible = false
                        binding.bottomLayout.visibility = View.VISIBLE
                    }
                }
            } else {
                this@BatchSendTokenChoiceFragment.keyboardVisible = true
                binding.bottomLayout.visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        KeyboardUtils.unregisterSoftInputChangedListener(requireActivity().window)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BatchSendUpdateChoiceBtnStatus) {
        // Send is enabled if any amount is non-empty, not "0" and greater than zero. For example,
        // amounts "0", "" and "1.5" enable it; "0" and "" alone disable it.
        val haveInput = adapter.data.firstOrNull {
            !(it.uiAmount == "0" || it.uiAmount.length <= 0 || BigDecimal(normalizeAmount(it.uiAmount)) <= BigDecimal.valueOf(0.0))
        } != null
        if (haveInput) {
            binding.mcvSend.statusEnable()
        } else {
            binding.mcvSend.statusDisable()
        }

        var amount = BigDecimal.valueOf(0L)
        adapter.data.forEach {
            amount += BigDecimal(normalizeAmount(it.uiAmount))
        }

        // With a total of 10, entered amounts summing to 10 check the select-all mark. Lowering
        // one amount so the sum becomes 6 unchecks it again.
        if (allSelected && amount.compareTo(totalAmount) != 0) {
            allSelected = false
            resetSelectStatus()
        } else if (amount.compareTo(totalAmount) == 0) {
            allSelected = true
            binding.ivSelectStatus.imageTintList =
                ColorStateList.valueOf(PnThemeUtils.getThemeColor(requireContext(), ThemeR.attr.pnAccent))
            binding.ivSelectStatus.load(R.drawable.pn_ic_fee_choice_checked)
        }
    }

    /**
     * Resets only the icon; callers set allSelected themselves.
     */
    fun resetSelectStatus() {
        binding.ivSelectStatus.imageTintList = null
        binding.ivSelectStatus.load(R.drawable.pn_ic_fee_choice_unchecked)
    }
}
