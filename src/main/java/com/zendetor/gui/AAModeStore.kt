package com.zendetor.gui

import androidx.lifecycle.MutableLiveData

/** Observable value channel that screens and view models post to and observe. */
open class AAModeStore<T> : MutableLiveData<T>()
