package com.zendetor.gui.base.activity

import android.os.Bundle
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

/**
 * A screen that covers the whole window, such as the dialog-like screens over a dimmed background.
 */
abstract class BaseFullScreenActivity<T : ViewDataBinding>(@LayoutRes layoutId: Int) : BaseActivity<T>(layoutId) {
    override fun onCreate(savedInstanceState: Bundle?) {
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        super.onCreate(savedInstanceState)
    }
}
