/*
 * Section header view. onConfirm inflates the header layout into this frame, binds this widget as
 * its view model and keeps the binding for subclasses. Subclasses call super.onConfirm first and
 * then reach the views through binding.
 */
package com.selmenix.core.ui.form.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import com.selmenix.Wynn.R
import com.selmenix.sportsbook.databinding.BaseIconTextBinding

/**
 * Base of the form's section headers: a title, a subtitle and an icon shown by the header layout.
 * Subclasses style the bound views after onConfirm has inflated them.
 */
abstract class HeaderWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IconSubtitleWidget {

    override val title = ObservableField<CharSequence?>()
    override val subtitle = ObservableField<CharSequence?>()
    override val icon = ObservableField<Drawable?>()

    protected var binding: BaseIconTextBinding? = null

    override fun onConfirm() {
        val binding = DataBindingUtil.inflate<BaseIconTextBinding>(
            LayoutInflater.from(context), R.layout.core_widget_header, this, true
        )
        binding.setViewModel(this)
        // Runs the bindings at once, so the views already show the current title, subtitle and
        // icon when subclasses adjust them right after.
        binding.executePendingBindings()
        // Until onConfirm runs, binding stays null, and subclass code that uses binding?. does
        // nothing.
        this.binding = binding
    }

    override fun onDismiss() {
        // Releases the binding when the form is dismissed.
        binding?.executePendingBindings()
    }
}
