/*
 * Abstract binding base for the settings screen. It keeps twenty-one views as final fields: a back
 * icon, two images, twelve card rows and six text views. A subclass fills them through a
 * constructor whose parameter order must match the field list.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;

public abstract class SettingBinding extends ViewDataBinding {
  public final AppCompatImageView back;
  public final ImageView ivCurrWallet;
  public final ImageView securityDot;
  public final MaterialCardView mcvContactUs;
  public final MaterialCardView mcvMasterPassword;
  /**
   * Every row from here to rlTerms is a MaterialCardView whatever its prefix, so code casting one
   * of them to a RelativeLayout would throw a ClassCastException.
   */
  public final MaterialCardView rlAddressBook;
  public final MaterialCardView rlAppearance;
  public final MaterialCardView rlConnectedSite;
  public final MaterialCardView rlCurrWallet;
  public final MaterialCardView rlCurrency;
  public final MaterialCardView rlExperimental;
  public final MaterialCardView rlLanguage;
  public final MaterialCardView rlPrivacy;
  public final MaterialCardView rlSecurity;
  public final MaterialCardView rlTerms;
  /**
   * tvAppearance, tvCurrency and tvLanguage share names with the rlAppearance, rlCurrency and
   * rlLanguage cards above, but the cards and these text views are separate views.
   */
  public final TextView tvAppearance;
  public final TextView tvCurrency;
  public final TextView tvLanguage;
  public final TextView tvVersion;
  public final TextView tvWalletAddress;
  public final TextView tvWalletName;

  protected SettingBinding(Object _bindingComponent, View _root, AppCompatImageView back, ImageView ivCurrWallet, ImageView securityDot, MaterialCardView mcvContactUs, MaterialCardView mcvMasterPassword, MaterialCardView rlAddressBook, MaterialCardView rlAppearance, MaterialCardView rlConnectedSite, MaterialCardView rlCurrWallet, MaterialCardView rlCurrency, MaterialCardView rlExperimental, MaterialCardView rlLanguage, MaterialCardView rlPrivacy, MaterialCardView rlSecurity, MaterialCardView rlTerms, TextView tvAppearance, TextView tvCurrency, TextView tvLanguage, TextView tvVersion, TextView tvWalletAddress, TextView tvWalletName) {
    // Zero local observable fields. Every parameter is stored as given, so a subclass that swaps
    // two arguments of the same type, such as two card rows, still compiles and binds the wrong
    // view.
    super(_bindingComponent, _root, 0);
    this.back = back;
    this.ivCurrWallet = ivCurrWallet;
    this.securityDot = securityDot;
    this.mcvContactUs = mcvContactUs;
    this.mcvMasterPassword = mcvMasterPassword;
    this.rlAddressBook = rlAddressBook;
    this.rlAppearance = rlAppearance;
    this.rlConnectedSite = rlConnectedSite;
    this.rlCurrWallet = rlCurrWallet;
    this.rlCurrency = rlCurrency;
    this.rlExperimental = rlExperimental;
    this.rlLanguage = rlLanguage;
    this.rlPrivacy = rlPrivacy;
    this.rlSecurity = rlSecurity;
    this.rlTerms = rlTerms;
    this.tvAppearance = tvAppearance;
    this.tvCurrency = tvCurrency;
    this.tvLanguage = tvLanguage;
    this.tvVersion = tvVersion;
    this.tvWalletAddress = tvWalletAddress;
    this.tvWalletName = tvWalletName;
  }
}
