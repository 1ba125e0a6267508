/*
 * Maps each SupportChainType ordinal to a case number: EVM is 1 and SOL is 2.
 */
package com.zendetor.gui;

// Ordinal lookup table used by switches over SupportChainType.
public abstract class SupportChainTypeSwitchMap {
    public static final int[] $SwitchMap$com$particle$gui$SupportChainType;

    static {
        int[] map = new int[SupportChainType.values().length];
        try {
            // If a constant is absent from the enum at runtime, the error is swallowed and that
            // slot stays 0, which matches no case.
            map[SupportChainType.EVM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[SupportChainType.SOL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$particle$gui$SupportChainType = map;
    }
}
