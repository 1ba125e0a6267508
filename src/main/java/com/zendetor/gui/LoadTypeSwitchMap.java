/*
 * Builds a lookup table that turns each paging LoadType ordinal into a fixed case number from 1 to
 * 3. The table is sized to the enum's constant count at run time.
 */
package com.zendetor.gui;

import androidx.paging.LoadType;

public abstract class LoadTypeSwitchMap {
    // Maps each LoadType ordinal to its switch case index
    public static final int[] $SwitchMap$androidx$paging$LoadType;

    static {
        int[] ordinals = new int[LoadType.values().length];
        // Each entry is guarded on its own, so a constant missing at run time leaves its slot at 0
        // instead of failing class initialization.
        try {
            ordinals[LoadType.REFRESH.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[LoadType.PREPEND.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[LoadType.APPEND.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$androidx$paging$LoadType = ordinals;
    }
}
