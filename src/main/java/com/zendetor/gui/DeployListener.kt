package com.zendetor.gui

/** Answer of a dApp approval sheet: the user confirmed or cancelled. */
interface DeployListener {
    fun onConfirm()
    fun onCancel()
}
