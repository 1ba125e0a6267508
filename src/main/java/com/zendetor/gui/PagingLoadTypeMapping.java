/*
 * Lookup table from a LoadType ordinal to a small switch key: REFRESH gives 1, PREPEND 2 and
 * APPEND 3, and any constant left unset gives 0.
 */
package com.zendetor.gui;

import androidx.paging.LoadType;

public abstract class PagingLoadTypeMapping {
    public static final int[] $SwitchMap$androidx$paging$LoadType;

    static {
        int[] mapping = new int[LoadType.values().length];
        // Each entry is guarded, so a constant missing at run time leaves its slot at 0 instead of
        // failing class setup.
        try {
            mapping[LoadType.REFRESH.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[LoadType.PREPEND.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[LoadType.APPEND.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$androidx$paging$LoadType = mapping;
    }
}
