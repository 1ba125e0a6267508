/*
 * Binds each ERC-4337 fee option to a card, showing its selection state and the token used to pay.
 * It also shows the fee amount, the payer's balance, and whether the option can be chosen. A
 * gasless option shows as free with no balance or address. A token option shows its scaled fee and
 * balance. The whole card is a child-click target, so the owner handles selection through the
 * adapter's child-click listener. `chainInfo` must be assigned before the first bind.
 */
package com.zendetor.gui

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.ImageView
import coil.load
import coil.transform.CircleCropTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.card.MaterialCardView
import com.partice.theme.utils.PnThemeUtils
import com.zendetor.base.isEvmNativeAddress
import com.zendetor.gui.ui.dialog.aafee.Erc4337FeeQuoteItem
import network.particle.chains.ChainInfo
import network.particle.theme.R as ThemeR
import unnamed.DecimalUtil
import java.text.DecimalFormat

class FeeChoiceAdapter : BaseQuickAdapter<Erc4337FeeQuoteItem, BaseViewHolder>(R.layout.pn_item_aafee_choice) {

    init {
        DecimalFormat(",###.##########")
        // Registers the card itself, so a tap anywhere on the option reaches the owner's
        // child-click listener.
        addChildClickViewIds(R.id.llFeeItem)
    }

    /**
     * Is read only for native-token rows, for the currency symbol and icon, and an unassigned
     * value throws when such a row binds.
     */
    lateinit var chainInfo: ChainInfo
    override fun convert(holder: BaseViewHolder, item: Erc4337FeeQuoteItem) {
        // Selected rows get an accent stroke and a tinted checked icon. The else branch resets
        // both because holders are recycled and would otherwise keep another row's styling.
        if (item.isSelected) {
            val pnAccent = PnThemeUtils.getThemeColor(context, ThemeR.attr.pnAccent)
            holder.getView<MaterialCardView>(R.id.llFeeItem).strokeColor = pnAccent
            holder.getView<ImageView>(R.id.ivSelectStatus)
                .apply {
                    imageTintList = ColorStateList.valueOf(
                        PnThemeUtils.getThemeColor(this@FeeChoiceAdapter.context, ThemeR.attr.pnAccent)
                    )
                    load(R.drawable.pn_ic_fee_choice_checked)
                }
        } else {
            holder.getView<ImageView>(R.id.ivSelectStatus)
                .apply {
                    load(R.drawable.pn_ic_fee_choice_unchecked)
                    imageTintList = null
                }
            holder.getView<MaterialCardView>(R.id.llFeeItem).strokeColor = Color.TRANSPARENT
        }
        // Gasless rows carry no quote, so they show a free label and hide the balance and address
        // fields.
        if (item.feeQuoteType == FeeQuoteType.Gasless) {
            holder.setText(R.id.tvName, context.getString(R.string.pn_send_gasless))
            holder.setText(
                R.id.tvPayment,
                context.getString(R.string.pn_free)
            )
            holder.getView<ImageView>(R.id.ivIcon).apply {
                load(R.drawable.pn_ic_gasless) {
                    transformations(CircleCropTransformation())
                }
            }
            holder.setGone(R.id.tvBalance, true)
            holder.setGone(R.id.tvAddress, true)
        } else {
            holder.setGone(R.id.tvBalance, false)
            holder.setGone(R.id.tvAddress, false)
            holder.setVisible(R.id.tvAddress, true)
            // Every non-gasless item is expected to carry a quote, and the forced unwrap throws if
            // it does not.
            val fee = item.erc4337FeeQuote!!
            // A native-coin address takes its symbol and icon from the chain's native currency
            // instead of the token's own metadata.
            if (fee.tokenInfo.address.isEvmNativeAddress()) {
                holder.setText(R.id.tvName, chainInfo.nativeCurrency.symbol)
                holder.getView<ImageView>(R.id.ivIcon).apply {
                    load(ChainInfoUtils.getNativeChainIcon(chainInfo)) {
                        transformations(CircleCropTransformation())
                    }
                }
            } else {
                holder.setText(R.id.tvName, fee.tokenInfo.symbol)
                holder.getView<ImageView>(R.id.ivIcon).apply {
                    load(fee.tokenInfo.logoURI) {
                        transformations(CircleCropTransformation())
                    }
                }
            }
            holder.setText(R.id.tvAddress, AmountFormatUtils.shortenAddressSafely(fee.tokenInfo.address))


            // Scales the raw integer fee by the token's decimals and normalizes it to a scale of 6
            // before showing it with a leading minus sign.
            val showFeeDec = AmountUtils.toScaledBigDecimal(
                fee.fee.toBigInteger(),
                fee.tokenInfo.decimals
            )
            val showFeeStrRound = DecimalUtil.normalizeScale(showFeeDec, 6).toPlainString()
            holder.setText(R.id.tvPayment, "-$showFeeStrRound")

            // An exact "0" string is shown as is. Any other balance must parse as an integer, or
            // toBigInteger throws.
            if (fee.balance == "0") {
                holder.setText(
                    R.id.tvBalance,
                    "0"
                )
            } else {
                holder.setText(
                    R.id.tvBalance,
                    DecimalUtil.normalizeScale(
                        AmountUtils.toScaledBigDecimal(
                            fee.balance.toBigInteger(),
                            fee.tokenInfo.decimals
                        ), 6
                    ).toPlainString()
                )
            }
        }

        // Options that cannot be chosen are dimmed to 30% opacity and show an insufficient-funds
        // message in place of the balance set above. On gasless rows that field stays hidden.
        if (item.supportChoice) {
            holder.getView<MaterialCardView>(R.id.llFeeItem).alpha = 1f
        } else {
            holder.getView<MaterialCardView>(R.id.llFeeItem).alpha = 0.3f

            holder.setText(R.id.tvBalance, context.getString(R.string.pn_insufficient_fund))
        }
    }
}
