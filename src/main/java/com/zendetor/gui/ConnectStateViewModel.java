/*
 * Raw observable checked state for binding, starting as Boolean false.
 */
package com.zendetor.gui;

import androidx.databinding.ObservableField;

public final class ConnectStateViewModel extends BaseViewModel {
    public final ObservableField isChecked = new ObservableField(Boolean.FALSE);
}
