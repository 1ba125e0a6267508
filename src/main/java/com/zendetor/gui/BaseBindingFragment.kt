/*
 * Base fragment that inflates a data-binding layout from contentLayoutId, then runs the subclass
 * hooks initView, setListeners and setObserver in that order once the view exists. onFirstLoad
 * runs the first time the fragment resumes while not hidden, and again after the view is
 * recreated. The fragment is registered with the default EventBus for as long as its view exists
 * and receives MessageEvent on the main thread.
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

abstract class BaseBindingFragment(@LayoutRes var contentLayoutId: Int) : Fragment() {
    private var _binding: ViewDataBinding? = null
    private var isLoaded =false
    /**
     * Throws if called before onCreateView or after onDestroyView, when the binding is null.
     */
    fun getBinding(): ViewDataBinding{
        return this._binding!!
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = DataBindingUtil.inflate(layoutInflater,contentLayoutId,container,false)
        return getBinding().root
    }
    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // EventBus rejects a subscriber without any @Subscribe method, and onMessageEvent below
        // provides one for every subclass.
        EventBus.getDefault().register(this)
        initView()
        setListeners()
        setObserver()
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        // isLoaded is cleared together with the binding so that onFirstLoad fires again for the
        // next view.
        _binding = null
        isLoaded =false
        EventBus.getDefault().unregister(this)
    }
    abstract fun initView();
    open fun setListeners(){}
    open fun setObserver(){}
    open fun onFirstLoad(){}

    override fun onResume() {
        super.onResume()
        if(!isLoaded && !isHidden){
            isLoaded = true
            onFirstLoad()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(event: MessageEvent)=Unit

}
