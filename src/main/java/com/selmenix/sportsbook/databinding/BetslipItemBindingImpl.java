/*
 * Binds a bet-slip row. The constructor maps the inflated layout's views into a 32-slot array and
 * hands them to the superclass. executeBindings then drives one view, bottomDivider, from a
 * Boolean LiveData read off the current selection. State flows through mDirtyFlags: setSelection,
 * the LiveData change callback and invalidateAll each set a bit and request a rebind, and
 * executeBindings takes and clears all bits under the same lock before reading the data. Any of
 * the three bits (mask 0x7) triggers the same full re-read, so every update takes one binding
 * path.
 */
package com.selmenix.sportsbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selmenix.Wynn.R;

public final class BetslipItemBindingImpl extends BetSlipItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 and 1 have no entry here, and
     * the constructor clears the tags of mboundView0 and bottomDivider after mapping.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_layout, 2);
        sViewsWithIds.put(R.id.delete_bet_button, 3);
        sViewsWithIds.put(R.id.papapaparent, 4);
        sViewsWithIds.put(R.id.betslip_marketLayout, 5);
        sViewsWithIds.put(R.id.betslip_leagueName, 6);
        sViewsWithIds.put(R.id.betslip_gameName, 7);
        sViewsWithIds.put(R.id.betslip_gameDate, 8);
        sViewsWithIds.put(R.id.live_title, 9);
        sViewsWithIds.put(R.id.betslip_checkbox, 10);
        sViewsWithIds.put(R.id.hover_layout, 11);
        sViewsWithIds.put(R.id.betslip_boxLayout_market, 12);
        sViewsWithIds.put(R.id.betslip_marketItemName, 13);
        sViewsWithIds.put(R.id.betslip_marketName, 14);
        sViewsWithIds.put(R.id.betslip_marketItemSpread, 15);
        sViewsWithIds.put(R.id.betslip_marketItemOdds, 16);
        sViewsWithIds.put(R.id.betslip_sliderLayout_amount, 17);
        sViewsWithIds.put(R.id.betslip_betSlider, 18);
        sViewsWithIds.put(R.id.betslip_marketBetAmountMin_Value, 19);
        sViewsWithIds.put(R.id.betslip_marketBetAmountMax_Value, 20);
        sViewsWithIds.put(R.id.betslip_betSlider_min, 21);
        sViewsWithIds.put(R.id.separator, 22);
        sViewsWithIds.put(R.id.betslip_boxLayout_amount, 23);
        sViewsWithIds.put(R.id.betslip_marketBetAmount_layout, 24);
        sViewsWithIds.put(R.id.betslip_marketBetAmount_Text, 25);
        sViewsWithIds.put(R.id.betslip_marketBetAmount_Box, 26);
        sViewsWithIds.put(R.id.decrease_amount, 27);
        sViewsWithIds.put(R.id.increase_amount, 28);
        sViewsWithIds.put(R.id.betslip_marketBetValue, 29);
        sViewsWithIds.put(R.id.status_frame, 30);
        sViewsWithIds.put(R.id.touch_interceptor, 31);
    }
    // views
    private final FrameLayout mboundView0;
    // bit set of bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    public BetslipItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 32 is the slot count: the highest index in the id table is 31, so slots 0 through 31
        // exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private BetslipItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.selmenix.sportsbook.ui.views.ObservableProgressBar) bindings[18]
            , (android.view.View) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[26]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (com.selmenix.core.ui.widget.AutoResizeTextView) bindings[29]
            , (com.selmenix.core.ui.widget.AutoResizeTextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (com.selmenix.core.ui.widget.AutoResizeTextView) bindings[14]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.Button) bindings[27]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            , (com.selmenix.sportsbook.ui.views.HoverLayout) bindings[11]
            , (android.widget.Button) bindings[28]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[30]
            , (com.daimajia.swipe.SwipeLayout) bindings[2]
            , (android.view.View) bindings[31]
            );
        this.bottomDivider.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with just bit 0x4, so the first executeBindings
        // still passes the 0x7 test and binds the divider once, even if no selection is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs the flags, so any pending 0x1 or 0x2 bit is dropped; 0x4 alone
        // still selects the same full re-read.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSelection(@Nullable com.selmenix.sportsbook.data.betslip.BetSlipView Selection) {
        // The selection is stored before bit 0x2 is set, so a pass that sees the bit reads the new
        // value. A null selection is accepted and leads to a false divider flag.
        this.selection = Selection;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean a(int localFieldId, int fieldId) {
        // Local field id 0 is the slot the LiveData is registered under in executeBindings; any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onLiveStateChanged(fieldId);
        }
        return false;
    }
    private boolean onLiveStateChanged(int fieldId) {
        // Only field id 0 counts as a change of the LiveData. It sets bit 0x1 and returns true to
        // report the change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so bits set by a change while binding
            // runs are kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> liveState = null;
        java.lang.Boolean liveStateValue = null;
        boolean liveStateGet = false;
        com.selmenix.sportsbook.data.betslip.BetSlipView selection = this.selection;

        if ((dirtyFlags & 0x7L) != 0) {


                // With a null selection liveState stays null, and updateLiveDataRegistration is
                // still called with that null for slot 0.
                if (selection != null) {
                    // read selection.getLoadingState()
                    liveState = selection.getLoadingState();
                }
                // observe the live data so later changes rebind
                updateLiveDataRegistration(0, liveState);


                if (liveState != null) {
                    // read the current value of the live data
                    liveStateValue = liveState.getValue();
                }
                // safeUnbox turns a null value into false, whether there is no selection, no
                // LiveData, or a LiveData with no value yet. Example: a selection whose LiveData
                // holds null gives liveStateGet false.
                liveStateGet = ViewDataBinding.safeUnbox(liveStateValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs in any pass with one of the three bits set. For example, setSelection leaves
            // 0x2, and 0x2 & 0x7 = 0x2, which is nonzero.
            com.selmenix.BindingAdapters.setVisible(this.bottomDivider, liveStateGet);
        }
    }
}
