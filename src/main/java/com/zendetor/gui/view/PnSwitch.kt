/*
 * Shows an on/off state by swapping two icons in an inflated data-bound layout: setSwitchState
 * stores the flag that isOn reports and makes actionIcon visible for on or backIcon visible for
 * off, never both.
 */
package com.zendetor.gui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.zendetor.gui.R
import com.zendetor.gui.TwoIconBinding
import com.blankj.utilcode.util.LogUtils

class PnSwitch @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * attachToRoot is true, so the layout's views become children of this RelativeLayout.
     */
    private val binding = DataBindingUtil.inflate<TwoIconBinding>(
        LayoutInflater.from(context), R.layout.pn_switch_view, this, true
    )
    private var checked = false

    val isOn: Boolean get() = checked
    fun setSwitchState(isChecked: Boolean) {
        this.checked = isChecked
        LogUtils.d("ivHiddenSuspiciousToken isChecked:$isChecked")
        if (isChecked) {
            binding.actionIcon.visibility = View.VISIBLE
            binding.backIcon.visibility = View.GONE
        } else {
            binding.actionIcon.visibility = View.GONE
            binding.backIcon.visibility = View.VISIBLE
        }
    }
}
