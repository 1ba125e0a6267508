package com.zendetor.gui.data.event

import androidx.annotation.Keep

/**
 * An NFT was sent; the NFT detail screens close.
 */
@Keep
class FinishNftDetail
