/*
 * Maps each GasFeeMode ordinal to a case number (slow 1, standard 2, fastest 3) so that switches
 * run on fixed ints; unlisted ordinals stay 0.
 */
package com.zendetor.gui;

import com.zendetor.gui.ui.send.viewmodel.GasFeeMode;

public abstract class GasFeeModeMapping {
    public static final int[] $SwitchMap$com$particle$gui$ui$send$viewmodel$GasFeeMode;

    static {
        int[] modes = new int[GasFeeMode.values().length];
        // Each store is guarded, so a constant absent at run time leaves its slot at 0 instead of
        // failing class initialization.
        try {
            modes[GasFeeMode.slow.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modes[GasFeeMode.standard.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modes[GasFeeMode.fastest.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$particle$gui$ui$send$viewmodel$GasFeeMode = modes;
    }
}
