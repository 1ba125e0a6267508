/*
 * Holds a lookup table from GradientDrawable.Orientation ordinals to the case numbers 1 to 8. The
 * static initializer fills it once, so a switch can branch on an int instead of the enum.
 */
package com.zendetor.gui;

import android.graphics.drawable.GradientDrawable;

public abstract class GradientOrientationSwitchMap
{
  /**
   * Indexed by ordinal; for example, the entry at LEFT_RIGHT.ordinal() holds 6, and any entry that
   * is never set stays 0.
   */
  public static final int[] $SwitchMap$android$graphics$drawable$GradientDrawable$Orientation;

  static
  {
    int[] mapping = $SwitchMap$android$graphics$drawable$GradientDrawable$Orientation = new int[GradientDrawable.Orientation.values().length];
    // Each assignment is guarded on its own, so if the platform lacks a constant, NoSuchFieldError
    // leaves that entry at 0 and the later entries are still filled.
    try
    {
      mapping[GradientDrawable.Orientation.BL_TR.ordinal()] = 1;
    }
    catch (NoSuchFieldError localNoSuchFieldError1)
    {
    }
    try
    {
      mapping[GradientDrawable.Orientation.BR_TL.ordinal()] = 2;
    }
    catch (NoSuchFieldError localNoSuchFieldError2)
    {
    }
    try
    {
      mapping[GradientDrawable.Orientation.TL_BR.ordinal()] = 3;
    }
    catch (NoSuchFieldError localNoSuchFieldError3)
    {
    }
    try
    {
      mapping[GradientDrawable.Orientation.TR_BL.ordinal()] = 4;
    }
    catch (NoSuchFieldError localNoSuchFieldError4)
    {
    }
    try
    {
      mapping[GradientDrawable.Orientation.BOTTOM_TOP.ordinal()] = 5;
    }
    catch (NoSuchFieldError localNoSuchFieldError5)
    {
    }
    try
    {
      mapping[GradientDrawable.Orientation.LEFT_RIGHT.ordinal()] = 6;
    }
    catch (NoSuchFieldError localNoSuchFieldError6)
    {
    }
    try
    {
      mapping[GradientDrawable.Orientation.RIGHT_LEFT.ordinal()] = 7;
    }
    catch (NoSuchFieldError localNoSuchFieldError7)
    {
    }
    try
    {
      mapping[GradientDrawable.Orientation.TOP_BOTTOM.ordinal()] = 8;
    }
    catch (NoSuchFieldError localNoSuchFieldError8)
    {
    }
  }
}
