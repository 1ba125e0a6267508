/*
 * Acts as a function object that returns the current app screen width on each call.
 */
package com.zendetor.gui

import com.blankj.utilcode.util.ScreenUtils

object ScreenWidthProvider2 : () -> Int {
    override fun invoke(): Int = ScreenUtils.getAppScreenWidth()
}
