/*
 * Holds references to every control of the login options sheet: a close button, two chain-specific
 * option rows and one RelativeLayout per sign-in or wallet choice. The fragment that uses it can
 * then attach click handlers and show or hide rows without looking views up. The constructor only
 * stores the views the generated subclass passes; nothing here reacts to clicks or chooses which
 * rows are visible. Passing 0 to ViewDataBinding means this binding watches no observable fields,
 * so the views change only when the fragment sets them.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the login options sheet (pn_fragment_login_opt), named as LoginOptFragment uses them:
 * chainOptionTwo is the EVM-only options row, chainOptionOne the Solana-only row.
 */
public abstract class BaseLoginOptionsBinding extends ViewDataBinding {
    public final AppCompatImageView closeButton;
    public final LinearLayout chainOptionTwo;
    public final LinearLayout chainOptionOne;
    /**
     * Each of these fields is final and set once, so a rebuilt layout needs a new binding
     * instance; the fields cannot be reassigned.
     */
    public final RelativeLayout appleButton;
    public final RelativeLayout bitKeepButton;
    public final RelativeLayout discordButton;
    public final RelativeLayout emailButton;
    public final RelativeLayout facebookButton;
    public final RelativeLayout githubButton;
    public final RelativeLayout googleButton;
    public final RelativeLayout imTokenButton;
    public final RelativeLayout linkedinButton;
    public final RelativeLayout metaMaskButton;
    public final RelativeLayout microsoftButton;
    public final RelativeLayout phantomButton;
    public final RelativeLayout phoneButton;
    public final RelativeLayout evmConnectButton;
    public final RelativeLayout rainbowButton;
    public final RelativeLayout trustButton;
    public final RelativeLayout twitchButton;
    public final RelativeLayout twitterButton;
    public final RelativeLayout walletConnectButton;

    /**
     * Nineteen of the arguments are RelativeLayouts matched only by position, so the subclass must
     * pass them in exactly this order. Swapping two still compiles but attaches one button's
     * handler to another button.
     */
    protected BaseLoginOptionsBinding(Object obj, View view,
            AppCompatImageView closeButton,
            LinearLayout chainOptionTwo,
            LinearLayout chainOptionOne,
            RelativeLayout appleButton,
            RelativeLayout bitKeepButton,
            RelativeLayout discordButton,
            RelativeLayout emailButton,
            RelativeLayout facebookButton,
            RelativeLayout githubButton,
            RelativeLayout googleButton,
            RelativeLayout imTokenButton,
            RelativeLayout linkedinButton,
            RelativeLayout metaMaskButton,
            RelativeLayout microsoftButton,
            RelativeLayout phantomButton,
            RelativeLayout phoneButton,
            RelativeLayout evmConnectButton,
            RelativeLayout rainbowButton,
            RelativeLayout trustButton,
            RelativeLayout twitchButton,
            RelativeLayout twitterButton,
            RelativeLayout walletConnectButton) {
        super(obj, view, 0);
        this.closeButton = closeButton;
        this.chainOptionTwo = chainOptionTwo;
        this.chainOptionOne = chainOptionOne;
        this.appleButton = appleButton;
        this.bitKeepButton = bitKeepButton;
        this.discordButton = discordButton;
        this.emailButton = emailButton;
        this.facebookButton = facebookButton;
        this.githubButton = githubButton;
        this.googleButton = googleButton;
        this.imTokenButton = imTokenButton;
        this.linkedinButton = linkedinButton;
        this.metaMaskButton = metaMaskButton;
        this.microsoftButton = microsoftButton;
        this.phantomButton = phantomButton;
        this.phoneButton = phoneButton;
        this.evmConnectButton = evmConnectButton;
        this.rainbowButton = rainbowButton;
        this.trustButton = trustButton;
        this.twitchButton = twitchButton;
        this.twitterButton = twitterButton;
        this.walletConnectButton = walletConnectButton;
    }
}
