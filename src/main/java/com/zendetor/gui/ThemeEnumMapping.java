/*
 * Maps each ThemeEnum ordinal to a small case number: LIGHT to 1, DARK to 2, and any other
 * constant to 0.
 */
package com.zendetor.gui;

import com.zendetor.base.ThemeEnum;

public abstract class ThemeEnumMapping {
    public static final int[] $SwitchMap$com$particle$base$ThemeEnum;

    static {
        int[] mapping = new int[ThemeEnum.values().length];
        // Catching NoSuchFieldError means a constant missing at run time leaves its entry at 0
        // instead of failing class initialization.
        try {
            mapping[ThemeEnum.LIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[ThemeEnum.DARK.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$particle$base$ThemeEnum = mapping;
    }
}
