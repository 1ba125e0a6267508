/*
 * Supplies the app's current screen width on each call.
 */
package com.zendetor.gui

import com.blankj.utilcode.util.ScreenUtils

object ScreenWidthProvider3 : () -> Int {
    override fun invoke(): Int = ScreenUtils.getAppScreenWidth()
}
