/*
 * Exposes the gas sheet's inputs, preset rows, advanced rows, fee and estimate texts, and error
 * texts as fields, plus a view model variable. The constructor copies thirty-eight view arguments
 * and then derives three more fields from them, so those three take no arguments of their own. The
 * derived fields read tvFee, tvWaitTime and llTipInput, so those arguments must be non-null when
 * the constructor runs. The first two must also already sit inside their parent layouts.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Views and the view model of the gas sheet layout (pn_activity_set_gas), named as GasSettingDialog
 * uses them. llFee and llWaitTime are the rows holding the fee and the wait time; tipDivider is the tip
 * input row.
 */
public abstract class GasFeeSheetBindingBase extends ViewDataBinding {
    public final AppCompatButton btSave;
    public final AppCompatImageView close;
    /**
     * etLimit, etMaxTipGwei and etTipGwei each have a plus and minus icon pair further down
     * (ivLimitPlus/Minus, ivMaxTipPlus/Minus, ivTipPlus/Minus).
     */
    public final EditText etLimit;
    public final EditText etMaxTipGwei;
    public final EditText etTipGwei;
    /**
     * ivHigh, ivLow and ivMedium are stored apart from fastestView, slowView and standardView. The
     * constructor keeps no link between an icon and a row, so the caller pairs them.
     */
    public final AppCompatImageView ivHigh;
    public final AppCompatImageView ivLow;
    public final AppCompatImageView ivMedium;
    public final AppCompatImageView ivLimitPlus;
    public final AppCompatImageView ivLimitMinus;
    public final AppCompatImageView ivMaxTipPlus;
    public final AppCompatImageView ivMaxTipMinus;
    public final AppCompatImageView ivArrow;
    public final AppCompatImageView ivTipPlus;
    public final AppCompatImageView ivTipMinus;
    public final LinearLayout fastestView;
    public final LinearLayout llOpt;
    public final LinearLayout slowView;
    public final LinearLayout standardView;
    public final LinearLayout llTipInput;
    public final LinearLayout llMaxTipInput;
    public final MaterialCardView rlGasLimit;
    public final LinearLayout llAdvanced;
    public final RelativeLayout llTip;
    public final MaterialCardView llFeeDetail;
    public final MaterialCardView rlTipMax;
    public final TextView tvTitle;
    public final TextView tvMaxFee;
    public final TextView tvFee;
    public final TextView tvFeeSymbol;
    public final TextView tvGasLimitError;
    public final TextView tvMaxTotal;
    public final TextView tvWaitTime;
    public final TextView tvTipEstimate;
    public final TextView tvMaxFeeEstimate;
    public final TextView tvTipTotal;
    public final TextView tvMaxTipError;
    public final TextView tvTipError;
    /**
     * These three fields are not constructor arguments; they are filled from other views at the
     * end of the constructor, so they cannot be swapped at a call site.
     */
    public final View llFee;
    public final View llWaitTime;
    public final View tipDivider;

    /**
     * Nothing in the constructor assigns this, so it starts null.
     */
    protected GasFeeViewModel mViewModel;

    protected GasFeeSheetBindingBase(Object obj, View view, AppCompatButton btSave, AppCompatImageView close,
            EditText etLimit, EditText etMaxTipGwei, EditText etTipGwei, AppCompatImageView ivHigh,
            AppCompatImageView ivLow, AppCompatImageView ivMedium, AppCompatImageView ivLimitPlus,
            AppCompatImageView ivLimitMinus, AppCompatImageView ivMaxTipPlus, AppCompatImageView ivMaxTipMinus,
            AppCompatImageView ivArrow, AppCompatImageView ivTipPlus, AppCompatImageView ivTipMinus,
            LinearLayout fastestView, LinearLayout llOpt, LinearLayout slowView, LinearLayout standardView,
            LinearLayout llTipInput, LinearLayout llMaxTipInput, MaterialCardView rlGasLimit, LinearLayout llAdvanced,
            RelativeLayout llTip, MaterialCardView llFeeDetail, MaterialCardView rlTipMax, TextView tvTitle,
            TextView tvMaxFee, TextView tvFee, TextView tvFeeSymbol, TextView tvGasLimitError, TextView tvMaxTotal,
            TextView tvWaitTime, TextView tvTipEstimate, TextView tvMaxFeeEstimate, TextView tvTipTotal,
            TextView tvMaxTipError, TextView tvTipError) {
        super(obj, view, 0);
        this.btSave = btSave;
        this.close = close;
        this.etLimit = etLimit;
        this.etMaxTipGwei = etMaxTipGwei;
        this.etTipGwei = etTipGwei;
        this.ivHigh = ivHigh;
        this.ivLow = ivLow;
        this.ivMedium = ivMedium;
        this.ivLimitPlus = ivLimitPlus;
        this.ivLimitMinus = ivLimitMinus;
        this.ivMaxTipPlus = ivMaxTipPlus;
        this.ivMaxTipMinus = ivMaxTipMinus;
        this.ivArrow = ivArrow;
        this.ivTipPlus = ivTipPlus;
        this.ivTipMinus = ivTipMinus;
        this.fastestView = fastestView;
        this.llOpt = llOpt;
        this.slowView = slowView;
        this.standardView = standardView;
        this.llTipInput = llTipInput;
        this.llMaxTipInput = llMaxTipInput;
        this.rlGasLimit = rlGasLimit;
        this.llAdvanced = llAdvanced;
        this.llTip = llTip;
        this.llFeeDetail = llFeeDetail;
        this.rlTipMax = rlTipMax;
        this.tvTitle = tvTitle;
        this.tvMaxFee = tvMaxFee;
        this.tvFee = tvFee;
        this.tvFeeSymbol = tvFeeSymbol;
        this.tvGasLimitError = tvGasLimitError;
        this.tvMaxTotal = tvMaxTotal;
        this.tvWaitTime = tvWaitTime;
        this.tvTipEstimate = tvTipEstimate;
        this.tvMaxFeeEstimate = tvMaxFeeEstimate;
        this.tvTipTotal = tvTipTotal;
        this.tvMaxTipError = tvMaxTipError;
        this.tvTipError = tvTipError;
        // getParent returns a ViewParent, so the cast to View is needed. It holds because a view
        // inflated inside a layout has a ViewGroup parent. Hiding llFee hides tvFee together with
        // every sibling in that parent.
        this.llFee = (View) tvFee.getParent();
        // Same rule for the wait time: llWaitTime is tvWaitTime's direct parent only, one level
        // up, not any larger card around it.
        this.llWaitTime = (View) tvWaitTime.getParent();
        // tipDivider is the same object as llTipInput, not a separate view, so a visibility change
        // through either field changes both.
        this.tipDivider = llTipInput;
    }

    /**
     * Returns mViewModel as stored, which is null before a view model has been set.
     */
    public GasFeeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Left to a subclass, which is where mViewModel gets its value.
     */
    public abstract void setViewModel(GasFeeViewModel viewModel);
}
