/*
 * Maps each TransStatus constant's ordinal to a case number (OUT 1, IN 2, FAILED 3) so a switch on
 * a transaction status can branch on fixed integers. The map is filled once at class load.
 */
package com.zendetor.gui;

import com.zendetor.api.infrastructure.db.table.TransStatus;

public abstract class TransStatusSwitchMap {
   /**
    * Slots for constants not listed below stay 0 and so match no case.
    */
   public static final int[] $SwitchMap$com$particle$api$infrastructure$db$table$TransStatus = new int[TransStatus.values().length];

   static {
      // Separate try blocks keep one absent constant from leaving the remaining entries unset.
      try {
         $SwitchMap$com$particle$api$infrastructure$db$table$TransStatus[TransStatus.OUT.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
         // Constant missing from the enum at runtime.
      }

      try {
         $SwitchMap$com$particle$api$infrastructure$db$table$TransStatus[TransStatus.IN.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
         // Constant missing from the enum at runtime.
      }

      try {
         $SwitchMap$com$particle$api$infrastructure$db$table$TransStatus[TransStatus.FAILED.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
         // Constant missing from the enum at runtime.
      }
   }
}
