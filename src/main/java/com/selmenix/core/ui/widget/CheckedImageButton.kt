/*
 * An image button that implements Checkable. A private boolean drives the drawable state, so
 * selectors keyed on state_checked react to it. The flag also survives recreation through a nested
 * SavedState parcel: onSaveInstanceState wraps the parent's state with the flag, and
 * onRestoreInstanceState unwraps both in the same order.
 */
package com.selmenix.core.ui.widget

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageButton

class CheckedImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr), Checkable {

    /**
     * The single source of truth for the checked state; both the drawable state and the saved
     * state read it.
     */
    private var checked: Boolean = false
    private var listener: OnCheckedChangeListener? = null

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks the parent for one extra slot so that mergeDrawableStates has room to append
        // state_checked without overrunning the array.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (checked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        // refreshDrawableState makes the view call onCreateDrawableState again; without it the
        // image keeps its old look until some other state changes.
        refreshDrawableState()
    }

    override fun isChecked(): Boolean = checked

    override fun toggle() {
        checked = !checked
    }

    override fun onRestoreInstanceState(s: Parcelable) {
        // The cast assumes the parcelable came from this class's onSaveInstanceState; any other
        // type throws ClassCastException.
        val savedState = s as ViewState
        super.onRestoreInstanceState(savedState.superState)
        checked = savedState.checked
    }

    override fun onSaveInstanceState(): Parcelable {
        val savedState = ViewState(super.onSaveInstanceState())
        savedState.checked = checked
        return savedState
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
    }

    interface OnCheckedChangeListener

    /**
     * Writes the flag as an int, 1 or 0, after the parent's data, and the Parcel constructor reads
     * it back at that same position.
     */
    private class ViewState : View.BaseSavedState {
        var checked: Boolean = false

        constructor(source: Parcel) : super(source) {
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
