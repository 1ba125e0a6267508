/*
 * Builds a lookup table from each GasFeeMode constant's ordinal to a case number from 1 to 4, so a
 * switch can branch on a fixed number whatever order the enum declares its constants in.
 */
package com.zendetor.gui;

import com.zendetor.gui.ui.send.viewmodel.GasFeeMode;

public abstract class GasFeeModeSwitchMap2 {
  // maps GasFeeMode ordinals to switch case numbers
  public static final int[] $SwitchMap$com$particle$gui$ui$send$viewmodel$GasFeeMode;

  static {
    int[] map = new int[GasFeeMode.values().length];
    // Each entry has its own try so that a constant missing from GasFeeMode at run time throws
    // NoSuchFieldError for that entry alone; its slot stays 0 and the other entries are still
    // filled.
    try {
      map[GasFeeMode.standard.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      map[GasFeeMode.slow.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      map[GasFeeMode.fastest.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      map[GasFeeMode.customize.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$com$particle$gui$ui$send$viewmodel$GasFeeMode = map;
  }
}
