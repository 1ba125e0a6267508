/*
 * Callback that does nothing on success and shows the error message as a toast on failure.
 */
package com.zendetor.gui

import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.model.Result1Callback
import com.zendetor.gui.utils.ToastyUtil

class ResultToastCallback : Result1Callback {
  override fun success() {
  }

  override fun failure(error: ErrorInfo) {
    ToastyUtil.showError(error.message)
  }
}
