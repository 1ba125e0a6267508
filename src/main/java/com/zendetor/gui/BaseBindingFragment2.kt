/*
 * Inflates the layout through data binding, keeps the fragment subscribed to the default EventBus
 * while its view exists, and calls onFirstLoad once per view. initView, setListeners and
 * setObserver run in that order, after the binding is set.
 */
package com.zendetor.gui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * BaseBindingFragment with its binding typed.
 */
abstract class BaseBindingFragment2<T : ViewDataBinding>(@LayoutRes var contentLayoutId: Int) : Fragment() {
    private var _binding: T? = null
    private var isLoaded = false
    val binding: T get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate(layoutInflater, contentLayoutId, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with unregister in onDestroyView. EventBus throws if the same object is
        // registered twice, so this pairing lets a recreated view register again without the
        // fragment still being subscribed.
        EventBus.getDefault().register(this)
        initView()
        setListeners()
        setObserver()
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Resetting lets the next view this fragment instance creates get its own onFirstLoad.
        isLoaded = false
        EventBus.getDefault().unregister(this)
    }

    open fun initView() {}
    open fun setListeners() {}
    open fun setObserver() {}
    open fun onFirstLoad() {}

    override fun onResume() {
        super.onResume()
        // A fragment hidden by a transaction still resumes. If it resumes while hidden it skips
        // the load, and a later onResume while it is shown runs it; becoming shown alone does not.
        if (!isLoaded && !isHidden) {
            isLoaded = true
            onFirstLoad()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(event: MessageEvent) = Unit
}
