/*
 * LiveData that delivers each set value once. setValue raises a shared flag, and only the observer
 * wrapper that clears it first passes the value on, so other observers and repeat deliveries of
 * that value are skipped.
 */
package com.zendetor.gui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

// 定义一个扩展LiveData的类，处理单事件的场景
@Suppress("unused")
class SingleEventLiveData : MutableLiveData<Any?>() {
    val pendingFlag = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in Any?>) {
        hasActiveObservers()
        super.observe(owner, { item ->
            if (pendingFlag.compareAndSet(true, false)) {
                observer.onChanged(item)
            }
        })
    }


    // 当设置新值时，标记为待处理
    override fun setValue(value: Any?) {
        pendingFlag.set(true)
        super.setValue(value)
    }
}
