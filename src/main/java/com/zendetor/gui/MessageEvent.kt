package com.zendetor.gui

/**
 * The EventBus event that the base screens subscribe to, so that every screen has a subscriber
 * method and may register.
 */
open class MessageEvent
