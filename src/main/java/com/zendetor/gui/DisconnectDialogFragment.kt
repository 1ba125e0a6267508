/*
 * A dialog that shows message and asks the user to confirm a disconnect. Its width prefers 300dp,
 * capped at the screen width minus 36dp. Only the disconnect button calls listener.
 */
package com.zendetor.gui

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils

class DisconnectDialogFragment : BaseBindingDialogFragment<CardsTextBinding>(R.layout.pn_dialog_disconnect) {
    var message: String = ""
    var listener: DisconnectListener? = null

    fun getPreferredWidth(): Int = ConvertUtils.dp2px(300f)

    fun getMaxWidth(): Int =
        ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(36f)

    override fun getDialogWidth(): Int = minOf(getPreferredWidth(), getMaxWidth())

    override fun initView() {
        binding.titleText.text = message
    }

    override fun initData() {
        binding.firstCard.setOnClickListener {
            // The dialog is dismissed before the listener is notified. Cancel and close only
            // dismiss.
            dismissAllowingStateLoss()
            listener?.onDisconnect()
        }
        binding.secondCard.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.icon.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
}
