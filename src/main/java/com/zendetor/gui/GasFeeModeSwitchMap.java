/*
 * Maps each GasFeeMode constant's ordinal to a fixed case number (slow 1, standard 2, fastest 3),
 * so a switch over the enum can branch on stable integers. The table is filled once, when the
 * class first loads.
 */
package com.zendetor.gui;

import com.zendetor.gui.ui.send.viewmodel.GasFeeMode;

public abstract class GasFeeModeSwitchMap {
   /**
    * Sized by the enum's constant count at run time. A slot that is never set stays 0, which
    * matches no case.
    */
   public static final int[] $SwitchMap$com$particle$gui$ui$send$viewmodel$GasFeeMode = new int[GasFeeMode.values().length];

   static {
      // Each assignment has its own try, so one missing constant still leaves the others mapped.
      try {
         $SwitchMap$com$particle$gui$ui$send$viewmodel$GasFeeMode[GasFeeMode.slow.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
         // Constant missing from the enum at runtime.
      }

      try {
         $SwitchMap$com$particle$gui$ui$send$viewmodel$GasFeeMode[GasFeeMode.standard.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
         // Constant missing from the enum at runtime.
      }

      try {
         $SwitchMap$com$particle$gui$ui$send$viewmodel$GasFeeMode[GasFeeMode.fastest.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
         // Constant missing from the enum at runtime.
      }
   }
}
