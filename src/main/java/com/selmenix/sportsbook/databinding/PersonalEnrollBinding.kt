/*
 * Binds the personal-details enrolment screen: it fills a container with the form views held by
 * the enrolment state, wires three click callbacks, and on submit gathers the field values, checks
 * them and moves enrolment on. Setters and observed-field changes OR bits into mDirtyFlags under a
 * lock and request a rebind. executeBindings later takes and clears those bits and updates only
 * the views whose bits are set. Clicks reach handleClick through ClickListener instances carrying
 * source ids 1 to 3. All work there goes through the handler given to setEnrollHandler, so a click
 * before that handler is set does nothing.
 */
package com.selmenix.sportsbook.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.selmenix.BindingAdapters
import com.selmenix.Wynn.R
import com.selmenix.core.ui.form.widgets.FormField
import com.selmenix.core.ui.form.widgets.StateWidget
import com.selmenix.core.ui.navigation.NavigateToDialog
import com.selmenix.empty
import com.selmenix.hasText
import com.selmenix.playplus.ui.enroll.EnrollFormObservables
import com.selmenix.playplus.ui.enroll.EnrollViewModel
import com.selmenix.playplus.ui.enroll.data.AccountToEnroll
import com.selmenix.playplus.ui.enroll.fragments.personal.PersonalDetailsFragmentDirections
import com.selmenix.sportsbook.clicks.ClickListener
import kotlin.math.max

class PersonalEnrollBinding private constructor(bindingComponent: DataBindingComponent?, root: View, includes: Array<Any?>) :
    EnrollPersonalDetailsBinding(bindingComponent, root, includes[0] as android.widget.LinearLayout,
                includes[3] as android.widget.TextView, includes[1] as android.widget.ImageView
            , includes[4] as com.selmenix.sportsbook.databinding.WindowTitleBinding, includes[5] as android.widget.ImageView), ClickListener.ItemClickHandler {

    /**
     * Bit set of pending updates: 0x1 from onChangeFormState, 0x2 for the enrolment state, 0x4 for
     * the handler and 0x8 for a full refresh. Starting at -1 sets every bit until invalidateAll in
     * init narrows it to 0x8.
     */
    private var mDirtyFlags: Long = -1

    private val mboundView2: android.widget.LinearLayout

    private val mCallback1: View.OnClickListener

    private val mCallback3: View.OnClickListener

    private val mCallback2: View.OnClickListener

    /**
     * Resolves the six views of the layout into the array that the primary constructor casts by
     * position. This includes the title layout at index 4 and the view with id play_plus_icon at
     * index 5.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds))

    init {
        this.rootLayout.setTag(null)
        this.primaryText.setTag(null)
        this.statusIcon.setTag(null)
        // Registers the included title binding as a child, so its pending changes are reported and
        // executed together with this one.
        setContainedBinding(this.titleBinding)
        this.mboundView2 = includes[2] as android.widget.LinearLayout
        this.mboundView2.setTag(null)
        setRootTag(root)
        // listeners
        mCallback1 = ClickListener(this, 1)
        mCallback3 = ClickListener(this, 3)
        mCallback2 = ClickListener(this, 2)
        // Sets the full-refresh bit so the first executeBindings attaches the listeners and fills
        // the child views.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L
        }
        titleBinding.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun setEnrollHandler(enrollHandler: EnrollViewModel?) {
        this.enrollHandler = enrollHandler
        // The lock guards mDirtyFlags against updates from other threads while executeBindings
        // reads and clears it.
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(79)
        super.requestRebind()
    }

    override fun setEnrollState(enrollState: EnrollFormObservables?) {
        // Observes the new state object under local field id 1, so its later changes arrive
        // through a and onChangeViewModel.
        updateRegistration(1, enrollState)
        this.enrollState = enrollState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(74)
        super.requestRebind()
    }

    /**
     * Routes a change from an observed object: local id 0 goes to onChangeFormState and 1 to
     * onChangeViewModel. A true result marks the binding dirty; any other id is ignored.
     */
    override fun a(localFieldId: Int, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeFormState(fieldId)
            }
            1 -> {
                return onChangeViewModel(fieldId)
            }
        }
        return false
    }

    private fun onChangeFormState(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModel(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Takes and clears the flags in one locked step, so changes arriving during this pass set
        // bits again and cause another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewModelUserDetailsFormViews2: List<View>? = null
        var viewModel = this.enrollState
        // 0xa covers the enrolment-state bit 0x2 and the full-refresh bit 0x8. For example, after
        // setEnrollState alone the flags are 0x2, and 0x2 and 0xa gives 0x2, so the child views
        // are reset but the listeners are not attached again.
        val dirtyFlags10 = dirtyFlags and 0xaL

        if (dirtyFlags10 != 0L) {



                if (viewModel != null) {
                    // read viewModel.userDetailsFormViews
                    viewModelUserDetailsFormViews2 = viewModel.userDetailsFormViews
                }
        }
        if ((dirtyFlags and 0x8L) != 0L) {

            this.primaryText.setOnClickListener(mCallback3)
            this.statusIcon.setOnClickListener(mCallback2)
            this.titleBinding.setBackClickListener(mCallback1)
        }
        if (dirtyFlags10 != 0L) {

            // With a null enrolment state the list stays null and is passed as null.
            BindingAdapters.setChildViews(this.mboundView2, viewModelUserDetailsFormViews2)
        }
        executeBindingsOn(titleBinding)
    }

    override fun handleClick(sourceId: Int, callerView: android.view.View) {
        when(sourceId) {
            1 -> {
                enrollHandler?.navigateToLoginIfNeeded()
            }
            2 -> { enrollHandler?.navigateToSupport() }
            3 -> {

                // The form is submitted only when a handler is set.
                val enrollHandler = this.enrollHandler ?: return

                val details = mutableMapOf<String, String>()
                // Each field writes its own entry into details through setValue, keyed by the
                // field's key.
                enrollHandler.loadingState.userDetailsFormViews.filterIsInstance<FormField<*>>().forEach {
                    it.setValue(details)

                    // For a state picker, the display name just written is swapped for the number
                    // at the same index in statesValues, so the two resource arrays must keep the
                    // same order and length.
                    if(it is StateWidget) {
                        enrollHandler.appContext.resources.getStringArray(R.array.statesArray).forEachIndexed { index, state ->
                            if(state == details[it.key]) {
                                enrollHandler.appContext.resources.getIntArray(R.array.statesValues).let { stateCodes ->
                                    details[it.key] = stateCodes[index].toString()
                                }
                            }
                        }
                    }



                }
                // Errors are checked only after all values are collected. Any field with an error
                // stops the submit before anything is copied into extraParams.
                var errorKeys = enrollHandler.loadingState.userDetailsFormViews.filterIsInstance<FormField<*>>().any {
                    it.hasError()
                }

                if(errorKeys) {
                    return
                }

                // Only entries passing hasText are copied, so blank fields leave any earlier
                // extraParams value in place.
                details.filterValues { hasText(it) }.forEach {
                    enrollHandler.extraParams[it.key] = it.value
                }

                // only the last four digits of the SSN are checked
                if (!enrollHandler.ssnManager.checkSsn((enrollHandler.extraParams["ssn"] ?: String.empty()).let {
                            // For a nine-character value such as 123456789 this yields 6789. For a
                            // value shorter than four characters, max keeps the start at 0 and the
                            // whole value is passed.
                            it.substring(max(0, it.length - 4))

                        })) {
                    // A failed check shows an error dialog and leaves accountsToEnroll and
                    // navigation unchanged.
                    enrollHandler.navigationEvents.postValue(NavigateToDialog("Error", "Details not matched with the records. Please verify"))
                    return
                }

                // Pending accounts are wrapped and appended to accountsToEnroll before the move to
                // the terms screen.
                enrollHandler.pendingAccounts.map { AccountToEnroll(it) }.let { enrollHandler.accountsToEnroll.addAll(it) }

                enrollHandler.navigateTo(PersonalDetailsFragmentDirections.ActionPersonalDetailsFragmentToTermsAndConditionsFragment())
            }
        }
    }

    /**
     * No variable is accepted by id; every call reports it as unhandled.
     */
    override fun a(variable: Any?): Boolean {
        return false
    }

    companion object {
        /**
         * Six slots, matching the view count given to mapBindings.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(6)
        private val sViewsWithIds: SparseIntArray

        init {
            sIncludes.setIncludes(0, arrayOf("window_title_binding"), intArrayOf(4), intArrayOf(R.layout.window_title_binding))
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.play_plus_icon, 5)
        }
    }
}
