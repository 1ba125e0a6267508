/*
 * Builds a table from TransStatus ordinals to case numbers: 1 for OUT, 2 for IN and 3 for FAILED.
 * All other constants map to 0.
 */
package com.zendetor.gui;

import com.zendetor.api.infrastructure.db.table.TransStatus;

public abstract class TransStatusMapper {
    public static final int[] $SwitchMap$com$particle$api$infrastructure$db$table$TransStatus;

    static {
        int[] map = new int[TransStatus.values().length];
        // Each assignment is wrapped so that a constant missing at run time leaves its entry at 0
        // instead of failing class setup.
        try {
            map[TransStatus.OUT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[TransStatus.IN.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[TransStatus.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$particle$api$infrastructure$db$table$TransStatus = map;
    }
}
