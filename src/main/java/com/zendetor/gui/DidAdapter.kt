/*
 * Shows strings as tinted cards in a quick adapter, cycling through three colour sets by row
 * position. convert reads three theme surface colours, picks the card tint, text colour and
 * close-icon tint by adapter position modulo 3, and shortens the text when it passes the address
 * check.
 */
package com.zendetor.gui

import com.zendetor.gui.AmountFormatUtils.shortenAddress
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.partice.theme.utils.PnThemeUtils
import network.particle.theme.R as ThemeR

class DidAdapter : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.pn_item_did,
) {

    /**
     * Translucent card backgrounds: rows 0, 1 and 2 take the first, second and third colour, and
     * row 3 starts again with the first.
     */
    private val tintColors = listOf(
        Color.parseColor("#3333C759"),
        Color.parseColor("#334DAFFF"),
        Color.parseColor("#33F59E0B")
    )

    private val surfaceColors = mutableListOf<Int>()


    override fun createBaseViewHolder(view: View): BaseViewHolder {
        // Holders are created as data binding holders so that convert can cast them and read
        // dataBinding; when dataBinding is null, convert sets nothing.
        return BaseDataBindingHolder<TokenSelectBinding>(view)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val binding = (holder as BaseDataBindingHolder<TokenSelectBinding>).dataBinding
        val textColor = PnThemeUtils.getThemeColor(context, ThemeR.attr.pnSurface1)
        val textColor2 = PnThemeUtils.getThemeColor(context, ThemeR.attr.pnSurface2)
        val textColor3 = PnThemeUtils.getThemeColor(context, ThemeR.attr.pnSurface3)

        surfaceColors.add(textColor)
        surfaceColors.add(textColor2)
        surfaceColors.add(textColor3)

        binding?.run {
            // For example, adapterPosition 4 gives index 1, so the card gets the second tint and
            // the text and icon get the pnSurface2 colour.
            cardView.setCardBackgroundColor(tintColors[holder.adapterPosition % 3])
            titleText.setTextColor(surfaceColors[holder.adapterPosition % 3])
            closeIcon.imageTintList =
                ColorStateList.valueOf(surfaceColors[holder.adapterPosition % 3])
            // Strings that AmountUtils accepts as an address are shown through shortenAddress; any
            // other string is shown unchanged.
            if (AmountUtils.isValidAddress(item)) {
                titleText.text = item.shortenAddress()
            } else {
                titleText.text = item
            }
        }
    }
}
