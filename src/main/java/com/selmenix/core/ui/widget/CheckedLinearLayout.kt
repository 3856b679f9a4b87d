/*
 * Makes a LinearLayout checkable. setChecked and toggle change one private flag, refresh the
 * drawable state and then notify the listener. onCreateDrawableState adds state_checked to the
 * state while the flag is set. The flag is stored next to the superclass state in a ViewState, so
 * it outlives view recreation.
 */
package com.selmenix.core.ui.widget

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout

/**
 * A LinearLayout that keeps a checked state, shows it through state_checked in its drawables and
 * reports each change to its listener.
 */
class CheckedLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), Checkable {

    private var checked: Boolean = false
    private var listener: OnCheckedChangeListener? = null

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is requested so that mergeDrawableStates has room to append state_checked
        // to the array.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (checked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        // Setting the current value again returns early, so the listener hears only real changes.
        if (this.checked == checked) {
            return
        }
        this.checked = checked
        refreshDrawableState()
        // The listener is called after the flag and drawable state are updated, so a listener that
        // calls isChecked gets the new value.
        listener?.onCheckedChanged(this, checked)
    }

    override fun isChecked(): Boolean = checked

    override fun toggle() {
        setChecked(!checked)
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
    }

    override fun onRestoreInstanceState(s: Parcelable) {
        // The cast expects the state produced by onSaveInstanceState here; any other Parcelable
        // throws ClassCastException.
        val savedState = s as ViewState
        super.onRestoreInstanceState(savedState.superState)
        // The field is set directly, so a restored value does not reach the listener.
        checked = savedState.checked
        refreshDrawableState()
    }

    override fun onSaveInstanceState(): Parcelable {
        val savedState = ViewState(super.onSaveInstanceState())
        savedState.checked = checked
        return savedState
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(view: CheckedLinearLayout, checked: Boolean)
    }

    private class ViewState : View.BaseSavedState {
        var checked: Boolean = false

        constructor(source: Parcel) : super(source) {
            // The flag is read as an int, 1 for checked, in the same order it was written after
            // the superclass fields.
            checked = source.readInt() == 1
        }

        constructor(superState: Parcelable?) : super(superState)

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeInt(if (checked) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ViewState> = object : Parcelable.Creator<ViewState> {
                override fun createFromParcel(`in`: Parcel): ViewState {
                    return ViewState(`in`)
                }

                override fun newArray(size: Int): Array<ViewState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(
            android.R.attr.state_checked
        )
    }
}
