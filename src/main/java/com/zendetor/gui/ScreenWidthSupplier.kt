/*
 * Supplies the app's current screen width in pixels through ScreenUtils, read again on every call.
 */
package com.zendetor.gui

import com.blankj.utilcode.util.ScreenUtils

object ScreenWidthSupplier : Function0<Int> {
    override fun invoke(): Int {
        return ScreenUtils.getAppScreenWidth()
    }
}
