/*
 * Data binding for a login-options layout: a static table assigns slots to the close icon, the
 * login rows, the wallet icons and two option groups. The constructor casts the 29 mapped slots
 * and passes 22 of them to the base class. Slot 1 has no table entry and may come back null, so it
 * is checked before the cast. Binding does nothing beyond setting and clearing a single dirty
 * flag, because no variables or observable fields exist.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

public final class LoginOptionsBinding extends BaseLoginOptionsBinding {

    /**
     * Maps view IDs to slot indices 2 to 28; slot 0 is the root FrameLayout and slot 1 has no
     * entry, which is why mapBindings is told 29 slots.
     */
    public static final SparseIntArray viewIdIndex;
    static {
        SparseIntArray i = new SparseIntArray();
        viewIdIndex = i;
        i.put(R.id.ivClose, 2);
        i.put(R.id.rlLoginEmail, 3);
        i.put(R.id.rlLoginPhone, 4);
        i.put(R.id.rlLoginGoogle, 5);
        i.put(R.id.rlLoginFacebook, 6);
        i.put(R.id.rlLoginTwitter, 7);
        i.put(R.id.rlLoginApple, 8);
        i.put(R.id.rlLoginDiscord, 9);
        i.put(R.id.rlLoginGithub, 10);
        i.put(R.id.rlLoginTwitch, 11);
        i.put(R.id.rlLoginMicrosoft, 12);
        i.put(R.id.rlLoginTelegram, 13);
        i.put(R.id.rlLoginLinkedin, 14);
        i.put(R.id.rlLoginPrivateKey, 15);
        i.put(R.id.llEvmLoginOpt, 16);
        i.put(R.id.rlLoginMetamask, 17);
        i.put(R.id.icMetamask, 18);
        i.put(R.id.rlLoginRainbow, 19);
        i.put(R.id.rlLoginTrust, 20);
        i.put(R.id.icTrust, 21);
        i.put(R.id.rlLoginImToken, 22);
        i.put(R.id.icImToken, 23);
        i.put(R.id.rlLoginBitKeep, 24);
        i.put(R.id.rlLoginWalletConnect, 25);
        i.put(R.id.icWalletConnect, 26);
        i.put(R.id.llSolLoginOpt, 27);
        i.put(R.id.rlLoginPhantom, 28);
    }

    public LoginOptionsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 equals the highest slot index, 28, plus one; adding a view to the table requires
        // raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, null, viewIdIndex));
    }

    private LoginOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] i) {
        // Argument order follows the base constructor's parameters, not slot order: for example
        // slot 8 is passed fourth while slot 3 is seventh.
        super(bindingComponent, root,
                (AppCompatImageView) i[2], (LinearLayout) i[16], (LinearLayout) i[27], (RelativeLayout) i[8], (RelativeLayout) i[24], (RelativeLayout) i[9], (RelativeLayout) i[3], (RelativeLayout) i[6], (RelativeLayout) i[10], (RelativeLayout) i[5], (RelativeLayout) i[22], (RelativeLayout) i[14], (RelativeLayout) i[17], (RelativeLayout) i[12], (RelativeLayout) i[28], (RelativeLayout) i[4], (RelativeLayout) i[15], (RelativeLayout) i[19], (RelativeLayout) i[20], (RelativeLayout) i[11], (RelativeLayout) i[7], (RelativeLayout) i[25]);
        ImageView icImToken0 = (ImageView) i[23];
        ImageView icMetamask1 = (ImageView) i[18];
        ImageView icTrust2 = (ImageView) i[21];
        ImageView icWalletConnect3 = (ImageView) i[26];
        RelativeLayout rlLoginTelegram = (RelativeLayout) i[13];
        // Slot 1 is outside viewIdIndex, so mapBindings may leave it null; it is cast only when
        // present.
        ImageView powerby4;
        Object powerby40 = i[1];
        if (powerby40 == null) {
            powerby4 = null;
        } else{
            powerby4 = (ImageView) powerby40;
        }
        android.widget.FrameLayout mboundView0 = (android.widget.FrameLayout) i[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit this binding uses; requestRebind later runs
            // executeBindings, which resets it to 0.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The field starts as all ones, and the constructor's invalidateAll sets it to 0x1, so
            // a new binding reports pending work until executeBindings has run.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any ID without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so every change notification is rejected with false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
