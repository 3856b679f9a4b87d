package com.selmenix

import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter

import com.selmenix.core.data.entity.Account
import com.selmenix.core.data.entity.AccountHelper
import com.selmenix.core.ui.form.widgets.TitledWidget
import com.selmenix.core.ui.widget.AppWebView
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.TypefaceManager

import java.math.BigDecimal
import java.text.DateFormat
import java.util.Date

/**
 * The binding adapters that the generated bindings call for their views: visibility, enabled,
 * selected and checked states, images, amounts, dates and child views.
 */
object BindingAdapters {

    // Visibility: shown is VISIBLE, hidden is GONE

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setVisibleBinding(view: View, visible: Boolean) = setVisible(view, visible)

    @JvmStatic
    fun setTextVisible(view: View, visible: Boolean) = setVisible(view, visible)

    @JvmStatic
    fun setShown(view: View, shown: Boolean) = setVisible(view, shown)

    @JvmStatic
    fun setViewVisible(view: View, visible: Boolean) = setVisible(view, visible)

    @JvmStatic
    fun setViewExpanded(view: View, expanded: Boolean) = setVisible(view, expanded)

    @JvmStatic
    fun setShowDetails(view: View, show: Boolean) = setVisible(view, show)

    @JvmStatic
    fun setProcessingState(view: View, shown: Boolean) = setVisible(view, shown)

    // Enabled, selected and checked states

    @JvmStatic
    fun setEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
    }

    @JvmStatic
    fun setButtonEnabled(view: View, enabled: Boolean) = setEnabled(view, enabled)

    @JvmStatic
    fun bindEnabled(view: View, enabled: Boolean) = setEnabled(view, enabled)

    /**
     * A checkable view shows its checked state; any other view is enabled or disabled.
     */
    @JvmStatic
    fun setActive(view: View, active: Boolean) {
        if (view is Checkable) {
            view.isChecked = active
        } else {
            view.isEnabled = active
        }
    }

    @JvmStatic
    fun setChecked(view: View, checked: Boolean) {
        (view as Checkable).isChecked = checked
    }

    @JvmStatic
    fun setSelected(view: View, selected: Boolean) {
        view.isSelected = selected
    }

    @JvmStatic
    fun setSelectedState(view: View, selected: Boolean) = setSelected(view, selected)

    @JvmStatic
    fun setHighlighted(view: View, highlighted: Boolean) = setSelected(view, highlighted)

    /**
     * The text of a logged-out account is drawn in its disabled state.
     */
    @JvmStatic
    fun setTextState(view: TextView, active: Boolean) = setEnabled(view, active)

    // Text styles of the account rows

    @JvmStatic
    fun applyTextStyle(view: TextView) {
        view.typeface = TypefaceManager.quaternaryTypeface
        setTextColorValue(view, ContentManager.getTextSubheadingAccountColor())
    }

    @JvmStatic
    fun setAccountNameStyle(view: TextView) {
        view.typeface = TypefaceManager.primaryTypeface
        setTextColorValue(view, ContentManager.getTextHeadingAccountColor())
    }

    // Images

    @JvmStatic
    fun setImage(view: ImageView, drawable: android.graphics.drawable.Drawable?) = com.selmenix.setImage(view, drawable)

    @JvmStatic
    fun setImageDrawable(view: ImageView, drawable: android.graphics.drawable.Drawable?) = setImage(view, drawable)

    /**
     * The Play+ account shows the Play+ icon, the other accounts the sports account icon.
     */
    @JvmStatic
    fun setAccountIcon(view: ImageView, account: Account?) {
        setImage(
            view,
            if (AccountHelper.isPlayAccount(account)) ContentManager.getSettingsPlayIcon()
            else ContentManager.getAccountSportsIcon()
        )
    }

    /**
     * The status icon is shown for an account already enrolled in Play+.
     */
    @JvmStatic
    fun setStatusIcon(view: ImageView, account: Account?) = setVisible(view, account?.isEnrolledInSightline == true)

    // Amounts

    /**
     * The amount typed in the field, null while it holds no number.
     */
    @JvmStatic
    fun getAmount(view: EditText): BigDecimal? {
        val digits = view.text.toString().filter { it.isDigit() || it == '.' }
        return digits.toBigDecimalOrNull()
    }

    /**
     * Writes the amount only when it differs from the typed one, so typing is not interrupted.
     */
    @JvmStatic
    fun setAmount(view: EditText, amount: BigDecimal?) {
        val current = getAmount(view)
        if (amount == null) {
            if (current != null) {
                view.setText(String.empty())
            }
        } else if (current == null || current.compareTo(amount) != 0) {
            view.setText(amount.toPlainString())
            view.setSelection(view.text.length)
        }
    }

    @JvmStatic
    fun setAmountChangedListener(view: EditText, listener: InverseBindingListener?) =
        TextViewBindingAdapter.a(view, listener)

    @JvmStatic
    fun setAmountAttrChanged(view: EditText, listener: InverseBindingListener?) = setAmountChangedListener(view, listener)

    @JvmStatic
    fun setAmountListener(view: EditText, listener: InverseBindingListener?) = setAmountChangedListener(view, listener)

    @JvmStatic
    fun decimalChangeListener(view: EditText, listener: InverseBindingListener?) = setAmountChangedListener(view, listener)

    // Dates

    /**
     * The date in the medium format of the device, or the given text while there is no date.
     */
    @JvmStatic
    fun setDate(view: TextView, date: Date?, text: String?) {
        view.text = if (date != null) DateFormat.getDateInstance(DateFormat.MEDIUM).format(date) else text
    }

    @JvmStatic
    fun setDateText(view: TextView, date: Date?, text: String?) = setDate(view, date, text)

    // Child views

    /**
     * Replaces the children of the layout by the given views, taking each from its former parent.
     * A form widget builds its own views (onConfirm) when it is first placed.
     */
    @JvmStatic
    fun setChildViews(layout: ViewGroup, views: List<View>?) {
        layout.removeAllViews()
        views?.forEach { child ->
            (child.parent as? ViewGroup)?.removeView(child)
            if (child is TitledWidget && (child as? ViewGroup)?.childCount == 0) child.onConfirm()
            layout.addView(child)
        }
    }

    @JvmStatic
    fun bindChildViews(layout: ViewGroup, views: List<View>?) = setChildViews(layout, views)

    // Web

    @JvmStatic
    fun bindUrl(view: AppWebView, url: String?) {
        if (!url.isNullOrEmpty() && url != view.url) {
            view.loadUrl(url)
        }
    }
}
