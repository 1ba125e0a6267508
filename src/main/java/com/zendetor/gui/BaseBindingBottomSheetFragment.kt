/*
 * Ties each bottom sheet's binding to its view: onCreateView inflates and stores it, onDestroyView
 * drops it, and binding can only be used in between. onCreateDialog builds the dialog with the
 * sheet theme and passes it through createDialog so a subclass can adjust or replace it. Every
 * onStart opens the sheet fully expanded and reattaches the hide callback.
 */
package com.zendetor.gui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet that inflates its layout with data binding, runs initView, setListeners and
 * setObserver once the view exists, and dismisses itself when the sheet is slid hidden.
 */
abstract class BaseBindingBottomSheetFragment<T : ViewDataBinding>(@LayoutRes private val layoutId: Int) :
    BottomSheetDialogFragment() {
    private var _binding: T? = null
    /**
     * Lazy, so one callback object serves the whole fragment; onStart relies on it being the same
     * object so it can remove it before adding it.
     */
    private val hiddenCallback by lazy { BottomSheetDismissCallback(this) }
    /**
     * The !! makes any access before onCreateView or after onDestroyView throw a
     * NullPointerException instead of reaching a detached view.
     */
    val binding: T get() = _binding!!

    override fun getTheme(): Int = R.style.BottomSheetDialogStyle

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        createDialog(BottomSheetDialog(requireContext(), theme))

    open fun createDialog(dialog: BottomSheetDialog): Dialog = dialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setListeners()
        setObserver()
    }

    override fun onStart() {
        super.onStart()
        val sheet = dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        val behavior = BottomSheetBehavior.from(sheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With skipCollapsed set, dragging the sheet down goes straight to hidden instead of
        // stopping at a peek height.
        behavior.skipCollapsed = true
        // onStart runs again each time the dialog returns to the foreground; removing first leaves
        // one registration instead of stacking a new callback on every start.
        behavior.removeBottomSheetCallback(hiddenCallback)
        behavior.addBottomSheetCallback(hiddenCallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    open fun initView() {}
    open fun setListeners() {}
    open fun setObserver() {}

    /** Called after the sheet was slid to the hidden state and dismissed. */
    open fun dialogSlideStateHidden() {}
}
