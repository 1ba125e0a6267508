package com.zendetor.gui

import com.zendetor.gui.ui.swap.SwapActivity

/**
 * The swap screen a confirm sheet reports its closing to.
 */
class SwapHost(val swapActivity: SwapActivity)
