/*
 * Binds a TransInfoEvm transaction record to a transaction detail screen. It shows the lower-cased
 * hash, sets the status text through TransInfoViews, and shows or hides the status and detail
 * sections according to the record's status. The public constructor gathers 33 views with
 * mapBindings and passes most of them to TokenTransDetailBinding. setTransInfo and invalidateAll
 * set bits in dirtyFlags and request a rebind; executeBindings then takes and clears those bits
 * under the lock and updates only the views the bits call for.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zendetor.api.infrastructure.db.table.TransInfoEvm;

public final class TransDetailBinding extends TokenTransDetailBinding {
  public static final SparseIntArray VIEW_ID_MAP;

  static {
    // View ids fill slots 6 to 32. Slots 0 to 5 are views that mapBindings finds by binding tag
    // instead: the root frame, the detail layout, the status layout, the status view, the hash
    // view and an optional status icon.
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(R.id.mcvCancel, 6);
    VIEW_ID_MAP.put(R.id.tvCancel, 7);
    VIEW_ID_MAP.put(R.id.lottieLoadingCancel, 8);
    VIEW_ID_MAP.put(R.id.mcvSpeedUp, 9);
    VIEW_ID_MAP.put(R.id.tvSpeedUp, 10);
    VIEW_ID_MAP.put(R.id.lottieLoadingSpeedUp, 11);
    VIEW_ID_MAP.put(R.id.toolbar, 12);
    VIEW_ID_MAP.put(R.id.ivClose, 13);
    VIEW_ID_MAP.put(R.id.ivQueryDetail, 14);
    VIEW_ID_MAP.put(R.id.tvTransTitle, 15);
    VIEW_ID_MAP.put(R.id.tvTransTime, 16);
    VIEW_ID_MAP.put(R.id.rvDeserialize, 17);
    VIEW_ID_MAP.put(R.id.llFrom, 18);
    VIEW_ID_MAP.put(R.id.tvFrom, 19);
    VIEW_ID_MAP.put(R.id.mcvFromAddressName, 20);
    VIEW_ID_MAP.put(R.id.tvFromAddressName, 21);
    VIEW_ID_MAP.put(R.id.tvFromAddress, 22);
    VIEW_ID_MAP.put(R.id.imageView2, 23);
    VIEW_ID_MAP.put(R.id.llTo, 24);
    VIEW_ID_MAP.put(R.id.tvTo, 25);
    VIEW_ID_MAP.put(R.id.mcvToAddressName, 26);
    VIEW_ID_MAP.put(R.id.tvToAddressName, 27);
    VIEW_ID_MAP.put(R.id.tvToAddress, 28);
    VIEW_ID_MAP.put(R.id.rlNonce, 29);
    VIEW_ID_MAP.put(R.id.tvNonce, 30);
    VIEW_ID_MAP.put(R.id.rlGasFee, 31);
    VIEW_ID_MAP.put(R.id.tvGasFee, 32);
  }

  public final RelativeLayout statusLayout;

  public final TextView hashView;

  public long dirtyFlags = -1;

  public TransDetailBinding(DataBindingComponent bindingComponent, View root) {
    // The array needs 33 slots because the highest index used is 32.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 33, null, VIEW_ID_MAP));
  }

  private TransDetailBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
        , (android.widget.LinearLayout) bindings[1]
        , (com.airbnb.lottie.LottieAnimationView) bindings[8]
        , (com.airbnb.lottie.LottieAnimationView) bindings[11]
        , (com.google.android.material.card.MaterialCardView) bindings[6]
        , (com.google.android.material.card.MaterialCardView) bindings[20]
        , (com.google.android.material.card.MaterialCardView) bindings[9]
        , (com.google.android.material.card.MaterialCardView) bindings[26]
        , (android.widget.RelativeLayout) bindings[29]
        , (androidx.recyclerview.widget.RecyclerView) bindings[17]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[15]
        );
    final ImageView arrowView = (ImageView) bindings[23];
    final LinearLayout fromLayout = (LinearLayout) bindings[18];
    final LinearLayout toLayout = (LinearLayout) bindings[24];
    final RelativeLayout gasFeeLayout = (RelativeLayout) bindings[31];
    final Toolbar toolbar = (Toolbar) bindings[12];
    final TextView cancelText = (TextView) bindings[7];
    final TextView speedUpText = (TextView) bindings[10];
    // Clears the binding tags that mapBindings matched on these views, so the tags no longer point
    // into the array.
    this.detailLayout.setTag(null);
    final android.widget.FrameLayout rootFrame = (android.widget.FrameLayout) bindings[0];
    rootFrame.setTag(null);
    if (bindings[5] != null) {
      final ImageView statusIcon = (ImageView) bindings[5];
    }
    this.statusLayout = (android.widget.RelativeLayout) bindings[2];
    this.statusLayout.setTag(null);
    this.hashView = (android.widget.TextView) bindings[4];
    this.hashView.setTag(null);
    this.statusView.setTag(null);
    // setRootTag links the root view to this binding, and invalidateAll schedules the first full
    // bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Bit 0x2 means a full rebind, while bit 0x1, set by setTransInfo, means only the record
          // changed. Either bit makes executeBindings read the record again.
          dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable id 26 is the transInfo variable; for any other id the method returns false so the
    // caller knows the variable wasn't handled.
    if (26 == variableId) {
      setTransInfo((com.zendetor.api.infrastructure.db.table.TransInfoEvm) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTransInfo(TransInfoEvm TransInfo) {
    this.transInfo = TransInfo;
    synchronized(this) {
      // The dirty bit is set under the lock, so executeBindings, which swaps the flags out under
      // the same lock, either sees this change or leaves it for its next run.
      dirtyFlags |= 0x1L;
    }
    // Tells any observers of property 26 that the value changed, and requestRebind then schedules
    // executeBindings.
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying the flags and zeroing them in one locked step means a change that arrives during the
    // view updates below starts a new rebind rather than being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String hash = null;
    int status = 0;
    boolean statusIsZero = false;
    Integer transInfoStatus = null;
    int statusLayoutVisibility = 0;
    boolean detailVisible = false;
    int detailLayoutVisibility = 0;
    final TransInfoEvm transInfo = this.transInfo;
    String lowerCaseHash = null;

    // With a null transInfo, hash stays null and transInfoStatus stays null. safeUnbox turns that
    // null into 0, so a missing record is treated as status 0 and the hash text is cleared.
    if ((dirtyFlags & 0x3L) != 0) {
      if (transInfo != null) {
        // read transInfo.hash
        hash = transInfo.getHash();
        // read transInfo.status
        transInfoStatus = transInfo.getStatus();
      }
      if (hash != null) {
        // read transInfo.hash.toLowerCase()
        lowerCaseHash = hash.toLowerCase();
      }
      status = ViewDataBinding.safeUnbox(transInfoStatus);
      // For example, a record whose status equals Status.Success.getNum(), with hash "0xAB", makes
      // this false and sets bit 0x10 in the local flags. Below, detailVisible then becomes true,
      // both layouts are shown, and the hash reads "0xab".
      statusIsZero = status == TransInfoEvm.Status.Pending.getNum();
      if (statusIsZero) {
        dirtyFlags |= 0xa0L;
      } else {
        dirtyFlags |= 0x50L;
      }
      // the status layout is hidden while the status is 0
      statusLayoutVisibility = statusIsZero ? View.GONE : View.VISIBLE;
    }
    // Bit 0x10 is set above only when the status is not Pending, so the Success comparison runs
    // just for that case.
    if ((dirtyFlags & 0x10L) != 0) {
      detailVisible = status == TransInfoEvm.Status.Success.getNum();
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // A Pending record forces the detail layout to be visible even though the Success check was
      // skipped. Any status other than Pending or Success hides the detail layout.
      if (statusIsZero) {
        detailVisible = true;
      }
      if (detailVisible) {
        dirtyFlags |= 0x8L;
      } else {
        dirtyFlags |= 0x4L;
      }
      // the detail layout is shown only for status 0 or 1
      detailLayoutVisibility = detailVisible ? View.VISIBLE : View.GONE;
    }
    // All four view updates depend on the record, so they run whenever it was read, whether
    // because of a new record or a full invalidation.
    if ((dirtyFlags & 0x3L) != 0) {
      this.detailLayout.setVisibility(detailLayoutVisibility);
      this.statusLayout.setVisibility(statusLayoutVisibility);
      TextViewBindingAdapter.setText(this.hashView, lowerCaseHash);
      TransInfoViews.setStatusText(this.statusView, transInfo);
    }
    // The copy-on-click handler is installed only on a full rebind (bit 0x2), such as the first
    // bind after construction, not on every setTransInfo.
    if ((dirtyFlags & 0x2L) != 0) {
      TextCopyUtils.setCopyOnClick(this.hashView);
    }
  }
}
