/*
 * Immutable holder that keeps a reference to one currency unit activity.
 */
package com.zendetor.gui;

import com.zendetor.gui.ui.setting.currency.CurrencyUnitActivity;

public final class CurrencyUnitHolder {
    public final CurrencyUnitActivity activity;

    public CurrencyUnitHolder(CurrencyUnitActivity activity) {
        this.activity = activity;
    }
}
