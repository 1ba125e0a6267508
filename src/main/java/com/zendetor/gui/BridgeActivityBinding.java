/*
 * Holds the views of the bridge screen. The from side has network, token, amount input, balance
 * and USD value; the to side has the quoted amount and its USD value. Slippage, network fee,
 * approval and request masks, history and send controls complete the screen. Besides the views,
 * the binding carries two BridgeData values and a Context. getFromData and getToData read the
 * stored fields directly, while the setters and getTvAmountMax are abstract, so the subclass
 * controls how new data reaches the views.
 */
package com.zendetor.gui;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zendetor.gui.ui.bridge.data.BridgeData;

/** Views and variables of pn_activity_bridge (bridge screen); SwapDetailBindingImpl fills them. */
public abstract class BridgeActivityBinding extends ViewDataBinding {
    public final EditText etFromTokenAmount;
    public final AppCompatImageView backBtn;
    public final AppCompatImageView fromNetworkIcon;
    public final AppCompatImageView fromTokenIcon;
    public final AppCompatImageView ivSlippageTip;
    public final AppCompatImageView toNetworkIcon;
    public final AppCompatImageView toTokenIcon;
    public final LinearLayout llFromToken;
    public final LinearLayout llSlippage;
    public final LinearLayout llToToken;
    public final MaterialCardView contractApproveMask;
    public final MaterialCardView mcvSend;
    public final FrameLayout requestMask;
    public final RelativeLayout rlFromNetwork;
    public final RelativeLayout rlToNetwork;
    public final TextView tvContractApprove;
    public final TextView tvFromNetworkName;
    public final TextView tvFromTokenValue;
    public final TextView tvFromTokenUsd;
    public final TextView tvHistory;
    public final TextView tvNetworkFeeValue;
    public final TextView tvSend;
    public final TextView tvFromUIAmountBalance;
    public final TextView tvSlippage;
    public final TextView tvToNetworkName;
    public final TextView tvToTokenValue;
    public final TextView tvToUIAmount;
    public final TextView tvToUIAmountUsd;
    public final TextView tvUIAmountError;

    /**
     * No constructor argument sets these and nothing in this class writes them, so getFromData and
     * getToData return null until subclass code assigns them.
     */
    protected BridgeData fromData;
    protected BridgeData toData;
    protected Context boundContext;

    /**
     * The parameter order differs from the field order: tvToUIAmount comes before tvToTokenValue
     * here, while the fields list them the other way round. Assignment is by name, so the fields
     * come out right as long as the subclass passes arguments in this parameter order. Both are
     * TextViews, so a swap would still compile.
     */
    protected BridgeActivityBinding(Object bindingComponent, View root, EditText etFromTokenAmount,
            AppCompatImageView backBtn, AppCompatImageView fromNetworkIcon, AppCompatImageView fromTokenIcon,
            AppCompatImageView ivSlippageTip, AppCompatImageView toNetworkIcon, AppCompatImageView toTokenIcon,
            LinearLayout llFromToken, LinearLayout llSlippage, LinearLayout llToToken,
            MaterialCardView contractApproveMask, MaterialCardView mcvSend, FrameLayout requestMask,
            RelativeLayout rlFromNetwork, RelativeLayout rlToNetwork, TextView tvContractApprove,
            TextView tvFromNetworkName, TextView tvFromTokenValue, TextView tvFromTokenUsd, TextView tvHistory,
            TextView tvNetworkFeeValue, TextView tvSend, TextView tvFromUIAmountBalance, TextView tvSlippage,
            TextView tvToNetworkName, TextView tvToUIAmount, TextView tvToTokenValue, TextView tvToUIAmountUsd,
            TextView tvUIAmountError) {
        super(bindingComponent, root, 0);
        this.etFromTokenAmount = etFromTokenAmount;
        this.backBtn = backBtn;
        this.fromNetworkIcon = fromNetworkIcon;
        this.fromTokenIcon = fromTokenIcon;
        this.ivSlippageTip = ivSlippageTip;
        this.toNetworkIcon = toNetworkIcon;
        this.toTokenIcon = toTokenIcon;
        this.llFromToken = llFromToken;
        this.llSlippage = llSlippage;
        this.llToToken = llToToken;
        this.contractApproveMask = contractApproveMask;
        this.mcvSend = mcvSend;
        this.requestMask = requestMask;
        this.rlFromNetwork = rlFromNetwork;
        this.rlToNetwork = rlToNetwork;
        this.tvContractApprove = tvContractApprove;
        this.tvFromNetworkName = tvFromNetworkName;
        this.tvFromTokenValue = tvFromTokenValue;
        this.tvFromTokenUsd = tvFromTokenUsd;
        this.tvHistory = tvHistory;
        this.tvNetworkFeeValue = tvNetworkFeeValue;
        this.tvSend = tvSend;
        this.tvFromUIAmountBalance = tvFromUIAmountBalance;
        this.tvSlippage = tvSlippage;
        this.tvToNetworkName = tvToNetworkName;
        this.tvToTokenValue = tvToTokenValue;
        this.tvToUIAmountUsd = tvToUIAmountUsd;
        this.tvToUIAmount = tvToUIAmount;
        this.tvUIAmountError = tvUIAmountError;
    }

    /**
     * Abstract and not backed by a field here, so the amount-max view comes from the subclass and
     * can change without touching this constructor.
     */
    public abstract TextView getTvAmountMax();

    public BridgeData getFromData() { return fromData; }

    public BridgeData getToData() { return toData; }

    /**
     * Both setters are abstract, so callers go through the subclass. The getters above return only
     * what that implementation stores in fromData and toData.
     */
    public abstract void setFromData(BridgeData fromData);

    public abstract void setToData(BridgeData toData);

    public abstract void setContext(Context context);
}
