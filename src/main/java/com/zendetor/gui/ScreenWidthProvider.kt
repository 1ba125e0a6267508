/*
 * Returns the app's current screen width from ScreenUtils each time it is invoked.
 */
package com.zendetor.gui

import com.blankj.utilcode.util.ScreenUtils

object ScreenWidthProvider : () -> Int {
    override fun invoke(): Int {
        return ScreenUtils.getAppScreenWidth()
    }
}
