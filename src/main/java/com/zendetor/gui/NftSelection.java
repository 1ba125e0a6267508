/*
 * Holds the selected NFT, its key and its image in static fields shared across the process.
 */
package com.zendetor.gui;

import com.zendetor.api.infrastructure.db.table.NftInfo;

public final class NftSelection {
   public static final NftSelection INSTANCE = new NftSelection();
   public static String selectedNftKey;
   public static String selectedNftImage;
   public static NftInfo selectedNft;
}
