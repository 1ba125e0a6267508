/*
 * Keeps a final reference to a LanguageActivity so that code holding this object can reach that
 * activity later.
 */
package com.zendetor.gui;

import com.zendetor.gui.ui.setting.language.LanguageActivity;

public final class LanguageActivityHolder {
  public final LanguageActivity activity;

  public LanguageActivityHolder(LanguageActivity activity) {
    this.activity = activity;
  }
}
