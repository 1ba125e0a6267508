/*
 * Holds the views of a form for entering an address with a name. These are two EditTexts in their
 * cards, an icon, a scan button, an error line and an info line under the address, a title, and
 * back, save and delete buttons. The constructor only stores the views passed by the generated
 * subclass; it checks no input and wires no listeners.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;

public abstract class BaseTopBinding extends ViewDataBinding {
  public final AppCompatButton deleteButton;
  public final EditText etAddress;
  public final EditText etName;
  public final AppCompatImageView backButton;
  public final ImageView ivIcon;
  public final AppCompatImageView scanButton;
  public final MaterialCardView addressCard;
  public final MaterialCardView nameCard;
  public final MaterialCardView saveButton;
  public final TextView addressError;
  public final TextView addressInfoText;
  public final TextView titleText;

  /**
   * Three MaterialCardViews and three TextViews are matched by position, so reordering the
   * subclass's arguments still compiles but binds them to the wrong fields.
   */
  protected BaseTopBinding(Object _bindingComponent, View _root, AppCompatButton deleteButton, EditText etAddress, EditText etName, AppCompatImageView backButton, ImageView ivIcon, AppCompatImageView scanButton, MaterialCardView addressCard, MaterialCardView nameCard, MaterialCardView saveButton, TextView addressError, TextView addressInfoText, TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.deleteButton = deleteButton;
    this.etAddress = etAddress;
    this.etName = etName;
    this.backButton = backButton;
    this.ivIcon = ivIcon;
    this.scanButton = scanButton;
    this.addressCard = addressCard;
    this.nameCard = nameCard;
    this.saveButton = saveButton;
    this.addressError = addressError;
    this.addressInfoText = addressInfoText;
    this.titleText = titleText;
  }
}
