/*
 * Holds the views of the dApp search screen: the input and its search box, the history list, the
 * cancel and clear-all texts, and the included no-record layout, which arrives as a binding rather
 * than a view.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.card.MaterialCardView;

public abstract class DAppSearchBinding extends ViewDataBinding {
  public final TextView cancel;
  public final TextView clearAll;
  public final AppCompatEditText searchInput;
  public final TitledItemBindingBase noRecord;
  public final MaterialCardView searchBox;
  public final RecyclerView historyList;

  protected DAppSearchBinding(Object _bindingComponent, View _root, TextView cancel, TextView clearAll, AppCompatEditText searchInput, TitledItemBindingBase noRecord, MaterialCardView searchBox, RecyclerView historyList) {
    // One observed local field, where the other bindings here pass 0, gives the base class a slot
    // to track the nested noRecord binding.
    super(_bindingComponent, _root, 1);
    this.cancel = cancel;
    this.clearAll = clearAll;
    this.searchInput = searchInput;
    this.noRecord = noRecord;
    this.searchBox = searchBox;
    this.historyList = historyList;
  }
}
