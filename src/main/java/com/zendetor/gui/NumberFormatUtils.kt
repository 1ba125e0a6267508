package com.zendetor.gui

// Callers name the amount/address formatting object both ways; it is AmountFormatUtils.
typealias NumberFormatUtils = AmountFormatUtils
