/*
 * Shows a bottom sheet where the user chooses how an ERC-4337 operation's fee is paid: gasless,
 * native, or one of the token-paymaster quotes. The choice goes back to the hosting activity as a
 * result code. initView builds the rows from the FeeQuotesResult argument and preselects at most
 * one usable option, trying gasless, then native, then the first usable token. The click handler moves
 * that single selection. Closing or dismissing without confirming sets the cancel code, and every
 * exit finishes the host activity.
 */
package com.zendetor.gui

import android.content.DialogInterface
import android.content.Intent
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.FeeQuotesResult
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.base.utils.ChainUtils
import com.zendetor.gui.ui.dialog.aafee.AAFeeChoiceActivity
import com.zendetor.gui.ui.dialog.aafee.Erc4337FeeQuoteItem
import com.zendetor.gui.utils.Constants

import java.math.BigInteger

import com.blankj.utilcode.util.ConvertUtils

class AaFeeChoiceFragment: BaseBindingBottomSheetFragment<RecyclerSheetBinding>(R.layout.pn_fragment_aafee_choice) {
    companion object {
        var instanceCount = 0
    }
    private lateinit var adapter: FeeChoiceAdapter
    private var feeQuotesResult: FeeQuotesResult? = null
    private var feeQuoteItems: ArrayList<Erc4337FeeQuoteItem> = arrayListOf()
    /**
     * Comes from the "chainId" argument. If it is missing or zero, it falls back to
     * ParticleNetwork's current chain id.
     */
    private var chainIdTemp: Long = 0
    /**
     * Only onSendClick sets this. onDismiss reads it to tell a confirmed choice from a cancel.
     */
    private var isConfirmed = false
    override fun initView() {
        adapter = FeeChoiceAdapter()
        chainIdTemp = requireArguments().getLong("chainId", 0)
        if (chainIdTemp.toInt() == 0) {
            chainIdTemp = ParticleNetwork.getChainId()
        }
        adapter.chainInfo = ChainUtils.getChainInfo(chainIdTemp)
        binding.recyclerView.adapter = adapter
        feeQuotesResult = requireArguments().getParcelable("FeeQuotesResult")
        // A missing FeeQuotesResult argument throws, so callers must always supply it.
        if (feeQuotesResult == null) {
            throw NullPointerException("feeQuotesResult is null")
        }else {
            var selectedGasless = false
            var selectedNative = false
            var selectedToken = false
            // The gasless row is always added. It is selectable and preselected only when a
            // gasless quote exists.
            if (feeQuotesResult!!.verifyingPaymasterGasless != null) {
                selectedGasless = true
                val item =
                    Erc4337FeeQuoteItem(FeeQuoteType.Gasless, null, true, true)
                feeQuoteItems.add(item)
            }else {
                val item =
                    Erc4337FeeQuoteItem(FeeQuoteType.Gasless, null, false, false)
                feeQuoteItems.add(item)
            }
            //native
            var item: Erc4337FeeQuoteItem
            var feeQuoteInfo = feeQuotesResult!!.verifyingPaymasterNative.feeQuote
            // Selectable only when the balance strictly exceeds the fee. For example, balance 100
            // and fee 100 gives false.
            var includeCheck = BigInteger(feeQuoteInfo.balance).compareTo(BigInteger(feeQuoteInfo.fee)) > 0
            // The gasless row is already in the list, so only selectedGasless and the balance
            // check decide this.
            if (!(feeQuoteItems.size != 0 && selectedGasless) && includeCheck) {
                selectedNative = true
            }
            item =
                Erc4337FeeQuoteItem(FeeQuoteType.Native, feeQuoteInfo, selectedNative, includeCheck)
            feeQuoteItems.add(item)
            var feeQuotes = feeQuotesResult?.tokenPaymaster?.feeQuotes
            if (feeQuotes != null) {
                // Only the first selectable token quote can be preselected, and only when neither gasless nor
                // native was. A quote whose balance or fee fails to parse is caught and left out
                // of the list.
                for ((index, quoteInfo) in feeQuotes.withIndex()) {
                    try {
                        includeCheck = BigInteger(quoteInfo.balance).compareTo(BigInteger(quoteInfo.fee)) > 0
                        selectedToken =
                            selectedGasless==false && selectedNative==false && feeQuoteItems.none { it.isSelected } && includeCheck
                        val quoteItem =
                            Erc4337FeeQuoteItem(
                                FeeQuoteType.Token,
                                quoteInfo,
                                selectedToken,
                                includeCheck
                            )
                        feeQuoteItems.add(quoteItem)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        adapter.setList(feeQuoteItems)
        // With more than six rows, the list container is capped at 300dp.
        if (feeQuoteItems.size > 6) {
            binding.scrollView.layoutParams.height = ConvertUtils.dp2px(300F)
        }
        // If no row is selectable, Send is disabled and dimmed to 40% opacity.
        var canSend = feeQuoteItems.any { it.supportChoice }
        if (canSend) {
            binding.sendCard.isEnabled = true
            binding.sendCard.alpha = 1.0F
        } else {
            binding.sendCard.isEnabled = false
            binding.sendCard.alpha = 0.4F
        }

    }

    override fun setListeners() {
        binding.closeButton.setSafeOnClickListener(this::onCloseClick)
        adapter.setOnItemChildClickListener(this::onItemChildClick)
        binding.sendCard.setSafeOnClickListener(this::onSendClick)
    }

    private fun onCloseClick(view: View) {
        val resultIntent = Intent()
        // ChoiceERC4337FeeQuotesNO is the cancel result; onDismiss uses it too.
        requireActivity().setResult(Constants.ChoiceERC4337FeeQuotesNO, resultIntent)
        requireActivity().finish()
    }
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val feeQuoteItem = feeQuoteItems[position]
        // Clicks on unselectable or already selected rows are ignored. Otherwise every row is
        // cleared, the clicked row is selected and the list redraws.
        if (feeQuoteItem.supportChoice && !feeQuoteItem.isSelected) {
            feeQuoteItems.forEach { it.isSelected = false }
            feeQuoteItem.isSelected = true
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Maps the selected row to a result code: ChoiceERC4337Gasless, ChoiceERC4337NativePaid, or
     * ChoiceERC4337TokenPaid for a token, with the quote in the "ChoiceERC4337FeeQuoteInfo" extra.
     * isConfirmed is set before finishing, so a later onDismiss does not replace this result with
     * the cancel code.
     */
    private fun onSendClick(view: View) {
        var item = feeQuoteItems.first { it.isSelected }
        if (item.feeQuoteType == FeeQuoteType.Gasless) {
            val resultIntent = Intent()
            requireActivity().setResult(Constants.ChoiceERC4337Gasless, resultIntent)
        }else if (item.feeQuoteType == FeeQuoteType.Native) {
            val resultIntent = Intent()
            requireActivity().setResult(Constants.ChoiceERC4337NativePaid, resultIntent)
        } else {
            var quoteInfo = item.erc4337FeeQuote
            val resultIntent = Intent()
            resultIntent.putExtra(Constants.ChoiceERC4337FeeQuoteInfo, quoteInfo)
            requireActivity().setResult(Constants.ChoiceERC4337TokenPaid, resultIntent)
        }
        isConfirmed = true
        requireActivity().finish()
    }


    /**
     * Detaching from an AAFeeChoiceActivity also finishes it, so the host does not outlive the
     * sheet.
     */
    override fun onDetach() {
        super.onDetach()
        val parent = activity
        if (parent is AAFeeChoiceActivity) {
            parent.finish()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (!isConfirmed) {
            val resultIntent = Intent()
            requireActivity().setResult(Constants.ChoiceERC4337FeeQuotesNO, resultIntent)
            requireActivity().finish()
        }
    }
}
