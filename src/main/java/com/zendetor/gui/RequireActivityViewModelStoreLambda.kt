/*
 * Supplies the host activity's ViewModelStore so view models are shared at activity scope; throws
 * if the fragment is detached.
 */
package com.zendetor.gui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * 返回 Fragment 所在 Activity 的 ViewModelStore。
 */
class RequireActivityViewModelStoreLambda(private val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
