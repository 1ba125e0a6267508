package com.zendetor.gui

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.blankj.utilcode.util.ConvertUtils

/** Clips a view to a rounded rectangle (25 dp corners, as the NFT images, unless a radius in px is given). */
class RoundedOutlineProvider(private val radiusPx: Int = ConvertUtils.dp2px(25f)) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radiusPx.toFloat())
    }
}
