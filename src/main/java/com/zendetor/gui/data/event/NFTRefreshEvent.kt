package com.zendetor.gui.data.event

import androidx.annotation.Keep

/**
 * The NFT list changed; the NFT tab reloads.
 */
@Keep
class NFTRefreshEvent
