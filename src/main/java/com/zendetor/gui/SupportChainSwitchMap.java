/*
 * Maps SupportChainType ordinals to case numbers, SOL to 1 and EVM to 2, and leaves any other or
 * missing constant at 0. The table is assigned to the field only after it is filled.
 */
package com.zendetor.gui;

public abstract class SupportChainSwitchMap
{
  public static final int[] $SwitchMap$com$particle$gui$SupportChainType;

  static
  {
    int[] mapping = new int[SupportChainType.values().length];
    try
    {
      mapping[SupportChainType.SOL.ordinal()] = 1;
    }
    catch (NoSuchFieldError localNoSuchFieldError1)
    {
    }
    try
    {
      mapping[SupportChainType.EVM.ordinal()] = 2;
    }
    catch (NoSuchFieldError localNoSuchFieldError2)
    {
    }
    $SwitchMap$com$particle$gui$SupportChainType = mapping;
  }
}
