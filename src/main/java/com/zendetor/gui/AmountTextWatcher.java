/*
 * Keeps the amount typed into one row of the batch-send token list in that row's data item, and
 * holds it at or below the row's maximum. onTextChanged stores the raw text on each edit.
 * afterTextChanged then rewrites it, turning empty input into "0" and replacing a larger number
 * with the maximum. Both methods find the row by the holder's current adapter position, and
 * afterTextChanged always ends by posting a BatchSendUpdateChoiceBtnStatus event on the default
 * EventBus.
 */
package com.zendetor.gui;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.zendetor.gui.data.event.BatchSendUpdateChoiceBtnStatus;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

public final class AmountTextWatcher implements TextWatcher {
   public final CardItemBindingBase2 amountBinding;
   public final BaseDataBindingHolder holder;
   public final BatchSendTokenAdapter adapter;

   public AmountTextWatcher(BaseDataBindingHolder holder, BatchSendTokenAdapter adapter, CardItemBindingBase2 amountBinding) {
      this.holder = holder;
      this.adapter = adapter;
      this.amountBinding = amountBinding;
   }

   public void afterTextChanged(Editable editable) {
      int position = this.holder.getBindingAdapterPosition();
      // A position of -1 means the holder is not bound to a row, so the list is left untouched,
      // but the event below is still posted.
      if (position != -1) {
         try {
            if (String.valueOf(this.amountBinding.amountInput.getText()).length() == 0) {
               this.adapter.getData().get(position).setUiAmount("0");
            } else {
               this.adapter.getData().get(position).setUiAmount(String.valueOf(this.amountBinding.amountInput.getText()).length() == 0 ? "0" : String.valueOf(this.amountBinding.amountInput.getText()));
               // Clamp the entered amount to the maximum available
               if ((new BigDecimal(String.valueOf(this.amountBinding.amountInput.getText()))).compareTo(new BigDecimal(this.adapter.getData().get(position).getUiAmountMax())) > 0) {
                  // BigDecimal compareTo ignores scale, so with a maximum of "5" an input of
                  // "5.00" is kept while "7" becomes "5". Setting the text runs this watcher again
                  // with text equal to the maximum, so the second pass does not clamp and the
                  // cycle stops.
                  this.amountBinding.amountInput.setText(this.adapter.getData().get(position).getUiAmountMax());
                  AppCompatEditText amountEdit = this.amountBinding.amountInput;
                  CharSequence text = amountEdit.getText();
                  int length;
                  if (text != null) {
                     length = text.length();
                  } else {
                     length = 0;
                  }

                  // Puts the cursor after the replaced text, at position 1 for "5".
                  amountEdit.setSelection(length);
               }
            }
         } catch (Exception ignored) {
            // Input that is not a valid number is ignored
         }
      }

      EventBus.getDefault().post(new BatchSendUpdateChoiceBtnStatus());
   }

   public void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   public void onTextChanged(CharSequence text, int start, int before, int count) {
      int position = this.holder.getBindingAdapterPosition();
      if (position != -1) {
         // Stores the raw text, so an entry such as "." that BigDecimal rejects stays stored after
         // afterTextChanged swallows the parse error.
         this.adapter.getData().get(position).setUiAmount(String.valueOf(text));
      }

   }
}
