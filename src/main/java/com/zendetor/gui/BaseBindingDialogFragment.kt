/*
 * Base for data-bound dialog fragments. It inflates the given layout into a binding and styles the
 * window on start. It then calls the subclass hooks in a fixed order: initView, initData,
 * setListeners. The binding lives only from onCreateView to onDestroyView. Subclasses must
 * implement initView and may override the size and the other two hooks.
 */
package com.zendetor.gui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.ConvertUtils

    abstract class BaseBindingDialogFragment<T : ViewDataBinding>(@LayoutRes private val layoutId: Int) :
        DialogFragment() {
        /**
         * Throws IllegalStateException when read before onCreateView or after onDestroyView, while
         * the backing field is null.
         */
        protected val binding: T
            get() = checkNotNull(viewBinding)
        private var viewBinding: T? = null
        private val dimAmount = 0.8f

        open fun getDialogWidth(): Int {
            return ConvertUtils.dp2px(320f)
        }

        open fun getDialogHeight(): Int {
            return ViewGroup.LayoutParams.WRAP_CONTENT
        }

        final override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            // Uses the fragment's own layoutInflater, not the inflater argument, and does not
            // attach to the container, because the fragment adds the returned root itself.
            viewBinding = DataBindingUtil.inflate(
                layoutInflater, layoutId, container, false
            )
            return binding.root
        }

        override fun onStart() {
            super.onStart()
            // Back presses and outside touches cannot dismiss the dialog; the window is 320dp wide
            // and wraps its content unless a subclass overrides the size methods.
            dialog!!.apply {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                window!!.let {
                    val params = it.attributes
                    params.dimAmount = dimAmount
                    it.attributes = params
                    it.setLayout(getDialogWidth(), getDialogHeight())
                    it.setGravity(Gravity.CENTER)
                    it.setWindowAnimations(R.style.fade_dialog_anim)
                }
            }
        }

        final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            initView()
            initData()
            setListeners()
        }

        final override fun onDestroyView() {
            super.onDestroyView()
            // Released so the binding does not keep the destroyed view tree alive.
            viewBinding = null
        }

        final override fun getTheme(): Int {
            return R.style.BottomSheetDialogStyle
        }

        abstract fun initView()
        open fun initData() {}
        open fun setListeners() {}
    }
