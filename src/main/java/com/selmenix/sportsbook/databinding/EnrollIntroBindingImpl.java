/*
 * Wires the intro screen's three clickable views to the EnrollViewModel and fills a section layout
 * with child views. Setters record a dirty bit, notify listeners and request a rebind;
 * executeBindings takes and clears those bits under the object lock and updates only the views
 * they cover. Each ClickListener calls back into handleClick with a source id, and handleClick
 * reads the handler and directions at click time. The included title binding is invalidated and
 * executed together with this one.
 */
package com.selmenix.sportsbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selmenix.BindingAdapters;
import com.selmenix.Wynn.R;
import com.selmenix.playplus.ui.enroll.EnrollFormObservables;
import com.selmenix.playplus.ui.enroll.EnrollViewModel;
import com.selmenix.sportsbook.clicks.ClickListener;

import java.util.List;

public final class EnrollIntroBindingImpl extends EnrollIntroBinding implements ClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // Eight binding slots in all; slot 4 of the root holds the included window title binding.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(0, new String[] {"window_title_binding"}, new int[] {4}, new int[] {
                 R.layout.window_title_binding});
        // Views found by id land in slots 5 to 7; mapBindings fills slots 0 to 3 from the tags the
        // layout carries.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.play_play_heading, 5);
        viewsWithIds.put(R.id.play_plus_icon, 6);
        viewsWithIds.put(R.id.play_play_description, 7);
    }
    /**
     * Bits 0x1 and 0x2 come from the two observed slots, 0x8 from setNavController, 0x10 from
     * setEnrollHandler, and 0x20 means a full rebind; the initial -1 is replaced in the
     * constructor.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout sectionLayout;
    private final View.OnClickListener onPrimaryClick;
    private final View.OnClickListener onSecondaryClick;
    private final View.OnClickListener onNavClick;

    public EnrollIntroBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private EnrollIntroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor: root slot 0, continue button 3, back
        // icon 1, title 4, description 7, heading 5, icon 6.
        super(bindingComponent, root, ((LinearLayout) bindings[0])
            , ((TextView) bindings[3])
            , ((ImageView) bindings[1])
            , ((WindowTitleBinding) bindings[4])
            , ((TextView) bindings[7])
            , ((TextView) bindings[5])
            , ((ImageView) bindings[6])
            );
        this.rootLayout.setTag(null);
        this.continueButton.setTag(null);
        this.backIcon.setTag(null);
        setContainedBinding(this.titleBinding);
        this.sectionLayout = ((LinearLayout) bindings[2]);
        this.sectionLayout.setTag(null);
        setRootTag(root);
        // listeners
        onPrimaryClick = new ClickListener(this, 3);
        onNavClick = new ClickListener(this, 1);
        onSecondaryClick = new ClickListener(this, 2);
        // Must run after the listeners exist, because the first executeBindings attaches them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, leaving just the full-rebind bit, which executeBindings
            // tests to attach listeners and rebind the child views.
            mDirtyFlags = 32L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setEnrollState(EnrollFormObservables enrollState) {
        this.enrollState = enrollState;
    }

    @Override
    public final void setNavController(androidx.navigation.NavDirections navController) {
        this.navController = navController;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public final void setEnrollHandler(EnrollViewModel enrollHandler) {
        this.enrollHandler = enrollHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public final boolean a(int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStateChanged(fieldId);
            case 1 :
                return onFieldChanged(fieldId);
        }
        return false;
    }
    private boolean onStateChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFieldChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags under the lock, so a setter running during this pass sets
        // fresh bits for the next one instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<View> viewList = this.viewList;
        // Only a full invalidation sets 0x20, so listeners are attached once after construction or
        // after invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
            this.continueButton.setOnClickListener(onPrimaryClick);
            this.backIcon.setOnClickListener(onSecondaryClick);
            this.titleBinding.setBackClickListener(onNavClick);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            BindingAdapters.bindChildViews(this.sectionLayout, viewList);
        }
        executeBindingsOn(titleBinding);
    }
    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        // Each case copies the handler and does nothing when it is null, so clicks before
        // setEnrollHandler are dropped; case 3 passes navController even when it is null.
        switch(sourceId) {
            case 1: {
                com.selmenix.playplus.ui.enroll.EnrollViewModel enrollHandler = this.enrollHandler;
                boolean handlerJavaLangObjectNull = false;
                handlerJavaLangObjectNull = (enrollHandler) != (null);
                if ((handlerJavaLangObjectNull)) { {
                        enrollHandler.navigateToLoginIfNeeded();
                    }
                }
                break;
            }
            case 2: {
                com.selmenix.playplus.ui.enroll.EnrollViewModel enrollHandler = this.enrollHandler;
                boolean handlerJavaLangObjectNull = false;
                handlerJavaLangObjectNull = (enrollHandler) != (null);
                if ((handlerJavaLangObjectNull)) { {
                        enrollHandler.navigateToSupport();
                    }
                }
                break;
            }
            case 3: {
                androidx.navigation.NavDirections navController = this.navController;
                com.selmenix.playplus.ui.enroll.EnrollViewModel enrollHandler = this.enrollHandler;
                boolean handlerJavaLangObjectNull = false;
                handlerJavaLangObjectNull = (enrollHandler) != (null);
                if ((handlerJavaLangObjectNull)) { {
                        enrollHandler.navigateTo(navController);
                    }
                }
                break;
            }
        }
    }

    @Override
    public final boolean a(Object variable) {
        return false;
    }
}
