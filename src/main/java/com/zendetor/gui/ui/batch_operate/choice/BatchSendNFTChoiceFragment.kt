/*
 * Lets the user pick NFT quantities for a batch send. Each adapter item carries a uiAmount, capped
 * by uiAmountMax. The select-all toggle sets every uiAmount to its maximum or to zero. Each
 * BatchSendUpdateChoiceBtnStatus event recomputes the Next button's state and total, and re-syncs
 * the select-all icon against totalAmount. The Send click copies the nonzero items into the shared
 * selectedNfts before opening the confirm screen. Closing the soft keyboard triggers a list
 * refresh, but only after the keyboard has opened at least once.
 */
package com.zendetor.gui.ui.batch_operate.choice

import android.content.Intent
import android.content.res.ColorStateList
import android.view.View
import androidx.lifecycle.lifecycleScope
import coil.load
import com.partice.theme.utils.PnThemeUtils
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.base.ext.statusDisable
import com.zendetor.base.ext.statusEnable
import com.zendetor.gui.BatchNftAdapter
import com.zendetor.gui.BatchSendBinding2
import com.zendetor.gui.BaseBindingFragment2
import com.zendetor.gui.LoadNftListCoroutine
import com.zendetor.gui.R
import com.zendetor.gui.BatchNftChoiceRevealer
import com.zendetor.gui.data.event.BatchSendUpdateChoiceBtnStatus
import com.zendetor.gui.ui.batch_operate.BatchSendChoiceType
import com.zendetor.gui.ui.batch_operate.BatchSendNftInfo
import com.zendetor.gui.ui.batch_operate.confirm.BatchSendConfirmActivity
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.KeyboardUtils
import network.particle.theme.R as ThemeR
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BatchSendNFTChoiceFragment :
    BaseBindingFragment2<BatchSendBinding2>(R.layout.pn_batch_send_nft_choice_fragment) {
    private var type = BatchSendChoiceType.Token
    var allSelected = false
    /**
     * The sum that all uiAmount values must reach for the select-all icon to show as checked in
     * onMessageEvent.
     */
    var totalAmount = 0
    val adapter = BatchNftAdapter()
    /**
     * Set when the keyboard first opens, so any keyboard-hidden callback before that is ignored
     * and does not refresh the list.
     */
    var listLoaded = false

    companion object {
        /**
         * Shared across instances, so the most recent Send click wins. Reading it before any Send
         * click throws UninitializedPropertyAccessException.
         */
        lateinit var selectedNfts: ArrayList<BatchSendNftInfo>
    }

    private fun resetSelectIcon() {
        // The tint is cleared first so the accent tint applied in the checked state does not carry
        // over onto the unchecked drawable.
        binding.ivSelectStatus.setImageTintList(null)
        binding.ivSelectStatus.load(R.drawable.pn_ic_fee_choice_unchecked) {}
    }

    override fun initView() {
        resetSelectIcon()
        // Send stays disabled until an update event reports a nonzero amount.
        binding.mcvSend.statusDisable()
        binding.tvTitle.text = getString(R.string.pn_choose_nfts)

        // LoadNftsAction runs inside lifecycleScope, so it is cancelled when the fragment's
        // lifecycle ends.
        lifecycleScope.launch {
            LoadNftListCoroutine(this@BatchSendNFTChoiceFragment).load()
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
                binding.ivSelectStatus.setImageTintList(
                    ColorStateList.valueOf(
                        PnThemeUtils.getThemeColor(
                            requireContext(), ThemeR.attr.pnAccent
                        )
                    )
                )
                binding.ivSelectStatus.load(R.drawable.pn_ic_fee_choice_checked) {}
                // The same item instances are mutated and then handed back through setList so the
                // adapter redraws them with the new amounts.
                val newList = arrayListOf<BatchSendNftInfo>()
                adapter.data.forEach {
                    it.uiAmount = it.uiAmountMax
                    newList.add(it)
                }
                adapter.setList(newList)
            } else {
                allSelected = false
                resetSelectIcon()
                val newList = arrayListOf<BatchSendNftInfo>()
                adapter.data.forEach {
                    it.uiAmount = 0
                    newList.add(it)
                }
                adapter.setList(newList)
            }
        }
        binding.mcvSend.setSafeOnClickListener {
            // Keeps only items that have a nonzero amount, so amounts of 2, 0 and 1 pass two items
            // on.
            selectedNfts = adapter.data.filterTo(ArrayList()) { it.uiAmount != 0 }
            val context = requireContext()
            context.startActivity(
                Intent(
                    context,
                    BatchSendConfirmActivity::class.java
                ).apply {
                    putExtra("type", BatchSendChoiceType.NFT)
                })
        }
        KeyboardUtils.registerSoftInputChangedListener(requireActivity()) {
            // A height of 0 means the keyboard has just been hidden.
            if (it == 0) {
                // 关闭键盘
                if(!listLoaded){
                    return@registerSoftInputChangedListener 
                }
                lifecycleScope.launch {
                    //刷新列表
                    BatchNftChoiceRevealer(this@BatchSendNFTChoiceFragment).reveal()
                }
            } else {
                // 打开键盘
                listLoaded = true
                binding.keyboardHiddenView.visibility = View.GONE
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BatchSendUpdateChoiceBtnStatus) {
        // Any single item with a nonzero amount is enough to enable Send.
        val changed = adapter.data.any { it.uiAmount != 0 && it.uiAmount.toString().isNotEmpty() }
        if (changed) {
            binding.mcvSend.statusEnable()
            val count = adapter.data.sumOf {
                it.uiAmount
            }
            // Appends the total to the label, so amounts of 2 and 3 show the Next text followed by
            // "(5)".
            binding.tvNext.text = "$count".let {
                getString(R.string.pn_next) + "($count)"
            }
        } else {
            binding.mcvSend.statusDisable()
            binding.tvNext.text = getString(R.string.pn_next)
        }
        //check all
        val allCount = adapter.data.sumOf { it.uiAmount }
        // With allSelected true and totalAmount 5, a sum of 4 unchecks the icon. A sum that
        // reaches totalAmount checks it even when the toggle was never tapped.
        if (allSelected && allCount != totalAmount) {
            allSelected = false
            resetSelectIcon()
        } else if (allCount == totalAmount) {
            allSelected = true
            binding.ivSelectStatus.setImageTintList(
                ColorStateList.valueOf(
                    PnThemeUtils.getThemeColor(
                        requireContext(), ThemeR.attr.pnAccent
                    )
                )
            )
            binding.ivSelectStatus.load(R.drawable.pn_ic_fee_choice_checked) {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener registered in setListeners so it no longer calls into this fragment
        // after it is destroyed.
        KeyboardUtils.unregisterSoftInputChangedListener(requireActivity().window)
    }
}
