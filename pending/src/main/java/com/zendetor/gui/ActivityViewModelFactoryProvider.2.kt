package com.zendetor.gui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    // Uses the host activity's factory, and throws if the fragment is not attached.
    return fragment.requireActivity().getDefaultViewModelProviderFactory()
  }
}
