/*
 * Shows the registration form and hosts the fragments that replace it. onCreate builds the
 * presenter through the injector with this activity as its view. It then mirrors the presenter's
 * widget list into contentViews, and inflates, styles and binds the layout. onStart either jumps
 * to the success fragment when a stored registered flag is set or, while no widgets exist yet,
 * loads field definitions on an io thread and builds widgets on the main thread. onStop clears the
 * presenter's subscriptions, so a load or submit in flight is dropped and loading restarts on the
 * next start while the list is still empty.
 */
package com.selmenix.core.ui.registration

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList

import com.selmenix.Wynn.R
import com.selmenix.ViewUtils
import com.selmenix.core.settings.AppComponentHolder
import com.selmenix.core.storage.prefs.SportsPrefs
import com.selmenix.core.ui.BaseActivity
import com.selmenix.core.ui.form.widgets.TitledWidget
import com.selmenix.core.ui.registration.fragments.RegistrationHelpFragment
import com.selmenix.core.ui.registration.fragments.RegistrationSuccessFragment
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.databinding.ScrollFormBinding
import com.selmenix.sportsbook.net.FirebaseTracker

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class RegistrationActivity : BaseActivity(), RegistrationContract.FormView {

    @Inject lateinit var presenter: RegistrationPresenter
    private var formBinding: ScrollFormBinding? = null

    override val activity: RegistrationActivity
        get() = this

    /**
     * Filled only by the list callback in onCreate and exposed through FormView.
     */
    override val contentViews = ObservableArrayList<View>()

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent =
            Intent(context, RegistrationActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The module is given this activity, so the injected presenter receives it as its view;
        // injection must come first because the callback and the binding below both read
        // presenter.
        RegistrationMembersInjector.builder()
            .appComponent(AppComponentHolder.component)
            .registrationModule(RegistrationModule(this))
            .build()
            .inject(this)

        // Keep the views list in sync with the presenter's widgets
        presenter
            .contentWidgets
            .addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableList<TitledWidget>>() {
                // Every change rebuilds the whole list rather than applying the range, so
                // contentViews always matches contentWidgets in order; widgets that are not Views
                // are left out.
                override fun onChanged(sender: ObservableList<TitledWidget>) {
                    contentViews.clear()
                    contentViews.addAll(
                        presenter.contentWidgets
                            .filterIsInstance<View>()
                    )
                }

                override fun onItemRangeChanged(
                    sender: ObservableList<TitledWidget>,
                    positionStart: Int,
                    itemCount: Int
                ) {
                    onChanged(sender)
                }

                override fun onItemRangeInserted(
                    sender: ObservableList<TitledWidget>,
                    positionStart: Int,
                    itemCount: Int
                ) {
                    onChanged(sender)
                }

                override fun onItemRangeRemoved(
                    sender: ObservableList<TitledWidget>,
                    positionStart: Int,
                    itemCount: Int
                ) {
                    onChanged(sender)
                }

                override fun onItemRangeMoved(
                    sender: ObservableList<TitledWidget>,
                    positionStart: Int,
                    toPosition: Int,
                    itemCount: Int
                ) {
                    onChanged(sender)
                }
            })

        // Inflates core_activity_registration as a ScrollFormBinding; the first apply styles it
        // from ContentManager, the second binds the presenter as data and this activity as
        // listener.
        this
            .formBinding = DataBindingUtil
                .setContentView<ScrollFormBinding>(
                    this,
                    R.layout.core_activity_registration
             )
             .apply {
                 this.contentLayout.background                = ContentManager.getFormBackground()
                 ViewUtils.setBackgroundColor(this.backgroundHeader, ContentManager.getBgTitleSport())
                 this.headerTitle.typeface              = TypefaceManager.tertiaryTypeface
                 ViewUtils.setTextColor(this.headerTitle, ContentManager.getTextTitleAccountColor())
                 ViewUtils.setDrawable(this.leftIcon, ContentManager.getButtonBackDrawable())
                 // Both header icons take the title text color; SRC_ATOP draws it only over the
                 // drawable's opaque pixels.
                 this.leftIcon.imageTintList    = ColorStateList.valueOf(ContentManager.getTextTitleAccountColor())
                 this.leftIcon.imageTintMode    = PorterDuff.Mode.SRC_ATOP
                 ViewUtils.setDrawable(this.rightIcon, ContentManager.getInfoIcon())
                 this.rightIcon.imageTintList    = ColorStateList.valueOf(ContentManager.getTextTitleAccountColor())
                 this.rightIcon.imageTintMode    = PorterDuff.Mode.SRC_ATOP
                 this.submitButton.background         = ContentManager.getActionMainGradient()
                 ViewUtils.setTextColor(this.submitButton, ContentManager.getTextActionMain())
                 this.submitButton.typeface           = TypefaceManager.tertiaryTypeface
             }
             .apply {
                 this.setData(this@RegistrationActivity.presenter)
                 this.setListener(this@RegistrationActivity)
                 // Runs the bindings now instead of on the next frame, so the form reflects the
                 // presenter when onCreate returns.
                 this.executePendingBindings()
             }

        FirebaseTracker.logEvent("home_register")
    }

    override fun onStart() {
        super.onStart()

        // The presenter writes this flag after a successful preregister; returning here skips
        // loading the form.
        if (SportsPrefs.preferences().getBoolean("isRegistered", false)) {
            presenter.view.showTermsFragment()
            return
        }

        // Stops a restart from reloading fields that are already built; an empty result keeps the
        // list empty, so the load repeats on each start.
        if (presenter.contentWidgets.isEmpty()) {
            presenter
                .disposables
                .add(
                    Single.create(RegistrationPresenter.FieldsSource)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(RegistrationPresenter.WidgetBinder(presenter))
                )
        }
    }

    override fun onStop() {
        super.onStop()
        // clear disposes the current subscriptions but keeps the composite usable for later
        // onStart and submit calls.
        presenter.disposables.clear()
    }


    override fun goBack() {
        // popBackStackImmediate returns false when there is no entry to pop, as while the form
        // itself is showing, so handling falls through to onBackPressed.
        if (!supportFragmentManager.popBackStackImmediate())
            onBackPressed()
    }

    override fun showRegisterFragment() {
        // Puts the help fragment over fragment_parent and records it on the back stack, so goBack
        // returns to the form.
        supportFragmentManager
            .beginTransaction()
            .addToBackStack(null as String?)
            .replace(
                R.id.fragment_parent,
                RegistrationHelpFragment
                    .newInstance()
            )
            .commit()
    }

    override fun showTermsFragment() {
        // Used at start for a user already registered and after a successful submit; this
        // replacement adds no back stack entry.
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.fragment_parent,
                RegistrationSuccessFragment
                    .newInstance()
            )
            .commit()
    }
}
