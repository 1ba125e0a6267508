/*
 * Holds a lookup from binding variable ids to their names, filled once when the class loads. The
 * ids run from 0 to 28 with no gaps. QrCodeDialogBindingImpl.setVariable accepts id 7, listed here
 * as imageURI, and rejects every other id.
 */
package com.zendetor.gui;

import android.util.SparseArray;

public abstract class BindingVariables {

  /**
   * The capacity of 29 equals the number of entries put below, so filling the array never makes it
   * grow.
   */
  public static final SparseArray<String> variableNames =
      new SparseArray<String>(29);

  static {
    variableNames.put(0, "_all");
    variableNames.put(1, "addressInfo");
    variableNames.put(2, "bf");
    variableNames.put(3, "blockChain");
    variableNames.put(4, "context");
    variableNames.put(5, "fromData");
    variableNames.put(6, "gasViewModel");
    variableNames.put(7, "imageURI");
    variableNames.put(8, "imageUrl");
    variableNames.put(9, "isAAMode");
    variableNames.put(10, "isChoiceMode");
    variableNames.put(11, "itemNFT");
    variableNames.put(12, "keyBoardShow");
    variableNames.put(13, "logoURI");
    variableNames.put(14, "nftInfo");
    variableNames.put(15, "noRecordsTips");
    variableNames.put(16, "noRecordsTitle");
    variableNames.put(17, "pn");
    variableNames.put(18, "position");
    variableNames.put(19, "title");
    variableNames.put(20, "toData");
    variableNames.put(21, "token");
    variableNames.put(22, "tokenJoin");
    variableNames.put(23, "tokenName");
    variableNames.put(24, "tokenTrans");
    variableNames.put(25, "totalCount");
    variableNames.put(26, "transInfo");
    variableNames.put(27, "viewModel");
    variableNames.put(28, "walletNFT");
  }
}
