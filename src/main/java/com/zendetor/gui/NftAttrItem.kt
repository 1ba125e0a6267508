package com.zendetor.gui

/** One NFT trait shown as a tag: trait name and its value. */
data class NftAttrItem(val key: String?, val value: String?)
