/*
 * Function object that returns the app screen width from ScreenUtils on each call.
 */
package com.zendetor.gui

import com.blankj.utilcode.util.ScreenUtils

object ScreenWidthProvider4 : () -> Int {
    override fun invoke(): Int {
        return ScreenUtils.getAppScreenWidth()
    }
}
