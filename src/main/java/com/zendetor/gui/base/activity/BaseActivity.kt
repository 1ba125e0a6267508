package com.zendetor.gui.base.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.LocaleContextUtils
import com.zendetor.gui.MessageEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Screen base: inflates its layout with data binding, then runs initView, initData, setListeners
 * and setObserver once; it is registered on the EventBus while it lives. Its resources use the
 * language chosen in the settings (ParticleNetwork.getLanguage()).
 */
abstract class BaseActivity<T : ViewDataBinding>(@LayoutRes private val layoutId: Int) : AppCompatActivity() {
    lateinit var binding: T

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleContextUtils.createLocalizedContext(newBase, ParticleNetwork.getLanguage().locale))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutId)
        binding.lifecycleOwner = this
        EventBus.getDefault().register(this)
        initView()
        initData()
        setListeners()
        setObserver()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Lets the screen draw under a transparent status bar; called before onCreate.
     */
    fun initState() {
        window.statusBarColor = Color.TRANSPARENT
    }

    open fun initView() {}
    open fun initData() {}
    open fun setListeners() {}
    open fun setObserver() {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(event: MessageEvent) = Unit
}
