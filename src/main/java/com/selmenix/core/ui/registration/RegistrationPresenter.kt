/*
 * Builds the registration form from configuration and submits it. FieldsSource turns the
 * configured field order into (field type, (key, label)) pairs. WidgetBinder builds a widget for
 * each pair, sets its label, mandatory flag, options and links, records the ID widgets and
 * replaces contentWidgets, which the activity mirrors into its views. IdTypeChangeListener,
 * attached to ID type widgets, adjusts the ID number widget's length and input type. submit
 * collects every FormField into a map and, when no field has an error, calls preregister; success
 * stores the registered flag and shows the success fragment. Subscriptions go into disposables,
 * which the activity clears on stop.
 */
package com.selmenix.core.ui.registration

import android.text.InputType

import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean

import com.selmenix.ViewUtils
import com.selmenix.core.data.entity.ErrorResponse
import com.selmenix.core.data.entity.IdType
import com.selmenix.core.network.ApiRequester
import com.selmenix.core.network.entity.ResponseStatus
import com.selmenix.core.network.response.AnyResponse
import com.selmenix.core.storage.prefs.SportsPrefs
import com.selmenix.core.ui.form.data.FieldLookup
import com.selmenix.core.ui.form.data.Fields
import com.selmenix.core.ui.form.data.Options
import com.selmenix.core.ui.form.widgets.FormField
import com.selmenix.core.ui.form.widgets.GenderWidget
import com.selmenix.core.ui.form.widgets.GeneralCheckBoxWidget
import com.selmenix.core.ui.form.widgets.IdNumberWidget
import com.selmenix.core.ui.form.widgets.IdTypeWidget
import com.selmenix.core.ui.form.widgets.PrivacyCheckBoxWidget
import com.selmenix.core.ui.form.widgets.SubTitleHeaderWidget
import com.selmenix.core.ui.form.widgets.TermsCheckBoxWidget
import com.selmenix.core.ui.form.widgets.TitledWidget
import com.selmenix.core.ui.form.widgets.UnknownWidget
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.net.FirebaseTracker
import com.selmenix.sportsbook.settings.AppLinks

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import javax.inject.Inject

class RegistrationPresenter @Inject constructor(
    val view: RegistrationContract.FormView,
    private val coreService: ApiRequester
)
    : RegistrationContract.Presenter {

    /**
     * Ordered like the configured fields; WidgetBinder replaces its contents in one call, which
     * triggers the activity's rebuild of contentViews.
     */
    val contentWidgets = ObservableArrayList<TitledWidget>()
    /**
     * True from the subscription of a preregister request until doFinally, which also runs when
     * onStop disposes the request.
     */
    override val loading = ObservableBoolean(false)
    /**
     * Shared with the activity: onStart adds the field load here, submit adds requests, and onStop
     * clears it.
     */
    val disposables = CompositeDisposable()
    /**
     * Both are set by WidgetBinder when such a widget is built and stay null before; with several
     * widgets of one type, the last one built wins.
     */
    var idNumberWidget: IdNumberWidget? = null
    var idTypeWidget: IdTypeWidget? = null
    /**
     * A single instance, so the same callback is attached to every ID type widget's value.
     */
    private val idTypeListener = IdTypeChangeListener()

    // Adjusts the ID number input to the selected ID type
    inner class IdTypeChangeListener : Observable.OnPropertyChangedCallback() {
        // Callbacks from any other observable, including an earlier ID type widget, are ignored,
        // and with no type selected the return exits. Example: choosing "Passport" caps the number
        // widget's counter at 9 and switches it to capitalised text, while a name not listed here
        // leaves the previous settings in place.
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            if (idTypeWidget?.value == sender) {
                val value = idTypeWidget?.value?.get() as IdType?
                when (value?.name ?: return) {
                    "State ID" -> {
                        // State ID takes only signed numeric input, with a counter limit of 10.
                        idNumberWidget?.updateCounterMaxLength(10)
                        idNumberWidget?.setInputType(InputType.TYPE_CLASS_NUMBER or
                                InputType.TYPE_NUMBER_FLAG_SIGNED)
                    }

                    "Driving License" -> {
                        idNumberWidget?.updateCounterMaxLength(16)
                        idNumberWidget?.setInputType(InputType.TYPE_CLASS_TEXT or
                                InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
                    }

                    "Passport" -> {
                        idNumberWidget?.updateCounterMaxLength(9)
                        idNumberWidget?.setInputType(InputType.TYPE_CLASS_TEXT or
                                InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
                    }

                    "Other" -> {
                        idNumberWidget?.updateCounterMaxLength(40)
                        idNumberWidget?.setInputType(InputType.TYPE_CLASS_TEXT or
                                InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
                    }

                    else -> {}
                }
            }
        }
    }

    override fun submit() {
        // Nothing is sent before the field list has loaded.
        if (contentWidgets.isEmpty()) {
            return
        }
        // Each FormField receives this shared map through setValue; the filled map is the
        // preregister body.
        val fields = mutableMapOf<String, String>()

        contentWidgets
            .filterIsInstance<FormField<*>>()
            .forEach {
                it.setValue(fields)
            }

        // Register only when no form field reports a problem
        if (contentWidgets
                .filterIsInstance<FormField<*>>()
                .none { it.hasError() }
        ) {

            // Kept in disposables so onStop cancels a request that is still pending.
            disposables
                .add(
                    coreService
                        .preregister(fields)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(Consumer<Any> {
                            loading.set(true)
                        })
                        .doFinally(Action {
                            loading.set(false)
                        })
                        .subscribe(
                            Consumer { value: Any? ->

                                val response = value as AnyResponse
                                when (response.status) {
                                    ResponseStatus.SUCCESS -> {
                                        FirebaseTracker.logEvent("Register_success")

                                        // The flag onStart checks, so later starts show the
                                        // success fragment instead of the form.
                                        SportsPrefs.preferences()
                                            .edit()
                                            .putBoolean("isRegistered", true)
                                            .apply()

                                        view.showTermsFragment()
                                    }

                                    else -> {
                                        // Takes the first non-null of five response fields; for
                                        // example, with errorMessage null and errorCode present,
                                        // errorCode is used, and the fixed text applies only when
                                        // all five are null.
                                        val errorMessage = response.errorMessage
                                            ?: response.errorCode
                                            ?: response.errorTitle
                                            ?: response.devMessage
                                            ?: response.message
                                            ?: "Error is not defined in response"

                                        val parameter = mapOf(
                                            "errorMessage" to errorMessage,
                                        )

                                        FirebaseTracker.logScreen("Register_failure")
                                    }
                                }
                            },
                            Consumer<Throwable> { error ->
                                val errorMessage = error.localizedMessage

                                val parameter = mapOf(
                                    "errorMessage" to errorMessage,
                                )

                                FirebaseTracker.logScreen("Register_failure")

                                // The throwable's localized message, which can be null, reaches
                                // the view wrapped in an ErrorResponse.
                                view.showError(error = ErrorResponse(errorMessage))
                            }
                        )
                )
        }

    }

    /**
     * Both clicks only forward to the view; help opens the fragment that showRegisterFragment
     * places over the form.
     */
    override fun onBackClicked() = view.goBack()

    override fun onHelpClicked() = view.showRegisterFragment()

    /**
     * Reads the configured field order, a JSON array of objects, and emits one pair per key: the
     * looked-up field type, null when the name is unknown, and the key with its label. A null
     * array gives zero iterations and an empty list, and a non-object element adds nothing.
     * Example: [{"email":"E-mail"},{"-x":"y"}] emits only (lookup of "email", ("email",
     * "E-mail")). It runs on whatever thread subscribes, which is io in the activity.
     */
    object FieldsSource : SingleOnSubscribe<List<Pair<Fields?, Pair<String, String>>>> {

        override fun subscribe(
            emitter: SingleEmitter<List<Pair<Fields?, Pair<String, String>>>>
        ) =
            mutableListOf<Pair<Fields?, Pair<String, String>>>()
                .let { list ->
                    val fieldsOrder = ContentManager.getRegistrationFieldsOrder()
                    (0 until (fieldsOrder?.length() ?: 0))
                        .forEach { index ->
                            val field =
                                fieldsOrder?.optJSONObject(index)

                            // Keys starting with "-" are not form fields
                            field
                                ?.keys()
                                ?.forEach { key: String ->
                                    if (!key.startsWith("-")) {
                                        // Every key of one object is added, so a single array
                                        // element can yield several fields.
                                        list
                                            .add(
                                                Pair(
                                                    FieldLookup.findByFieldName(key),
                                                    Pair(
                                                        key,
                                                        field
                                                            ?.optString(key) ?: "",
                                                    )
                                                )
                                            )
                                    }
                                }
                        }

                    // Emits exactly once, even when the list is empty.
                    emitter.onSuccess(list)
                }
    }

    /**
     * Consumer, run on the main thread by the activity's load, that turns FieldsSource output into
     * widgets and publishes them to the presenter.
     */
    class WidgetBinder(
        private val presenter: RegistrationPresenter
    ) : Consumer<List<Pair<Fields?, Pair<String, String>>>> {

        /**
         * Each pair becomes a widget built from the first constructor of its field class with
         * (activity, null, 0), or an UnknownWidget when the type is null. Gender widgets always
         * get Male and Female options, whatever the config holds. Terms and privacy checkboxes
         * take the url of the first link whose display name contains "Terms" or "Privacy",
         * preferring one tagged SportLinks; with no such link the url is null.
         */
        override fun accept(fields: List<Pair<Fields?, Pair<String, String>>>) {
            fields
                .let { source ->
                    mutableListOf<TitledWidget>()
                        .let { target ->
                            source
                                .forEach { pair ->
                                    ((pair.first
                                        ?.fieldClass
                                        ?.constructors
                                        ?.firstOrNull()
                                        ?.call(
                                            presenter.view.activity,
                                            null,
                                            0
                                        ) as TitledWidget?)
                                        ?: UnknownWidget(
                                            presenter
                                                .view
                                                .activity,
                                            null,
                                            0
                                        ))
                                        .also { widget ->
                                            (widget as? SubTitleHeaderWidget)
                                                .let { subTitleWidget ->
                                                    when (subTitleWidget) {
                                                        // The config label becomes the subtitle of a
                                                        // SubTitleHeaderWidget and the title of every other
                                                        // widget; the checkbox link matching below reads
                                                        // this title.
                                                        null -> widget.title.set(
                                                            pair.second.second
                                                        )

                                                        else -> subTitleWidget.subtitle.set(
                                                            pair.second.second
                                                        )
                                                    }
                                                }

                                            // A lowercase letter in the key marks the field as mandatory
                                            (widget as? FormField<*>)
                                                ?.apply {
                                                    // Example: key "email" is mandatory and "EMAIL" is
                                                    // not, since only lowercase letters count; key keeps
                                                    // the config name unchanged.
                                                    isMandatory = pair.second.first.any { it.isLowerCase() }

                                                    key = pair.second.first
                                                }

                                            (widget as? GenderWidget)
                                                ?.options
                                                ?.let { options ->
                                                    ViewUtils
                                                        .replaceList(
                                                            options,
                                                            listOf(
                                                                Options(
                                                                    "Male",
                                                                    "Male"
                                                                ),
                                                                Options("Female", "Female")
                                                            )
                                                        )
                                                }

                                            (widget as? IdTypeWidget)
                                                ?.also { field ->
                                                    presenter.idTypeWidget = field
                                                    // Each ID type widget gets the shared listener, but
                                                    // only the one stored in idTypeWidget passes its
                                                    // sender check.
                                                    field
                                                        .value
                                                        .addOnPropertyChangedCallback(presenter.idTypeListener)
                                                }

                                            (widget as? IdNumberWidget)
                                                ?.also { field ->
                                                    presenter.idNumberWidget = field
                                                }

                                            (widget as? TermsCheckBoxWidget)
                                                ?.also { field ->
                                                    field
                                                        .termsUrl = AppLinks
                                                                .links
                                                                .filter { link ->
                                                                    link
                                                                        .displayName
                                                                        ?.contains("Terms") ?: false
                                                                }
                                                                .let { links ->
                                                                    links
                                                                        .firstOrNull { link -> link.tag == "SportLinks" }
                                                                        ?: links
                                                                            .getOrNull(0)
                                                                }
                                                        ?.url
                                                }

                                            (widget as? PrivacyCheckBoxWidget)
                                                ?.also { field ->
                                                    field.privacyUrl = AppLinks
                                                                .links
                                                                .filter { link ->
                                                                    link
                                                                        .displayName
                                                                        ?.contains("Privacy") ?: false
                                                                }
                                                                .let { links ->
                                                                    links
                                                                        .firstOrNull { link ->
                                                                            link.tag == "SportLinks"
                                                                        }
                                                                        ?: links
                                                                            .getOrNull(0)
                                                                }
                                                        ?.url
                                                }

                                            (widget as? GeneralCheckBoxWidget)
                                                ?.also { field ->
                                                    AppLinks
                                                        .links
                                                        .forEach { link ->
                                                            val displayName = link
                                                                .displayName
                                                                ?: return@forEach
                                                            // Every link whose display name appears in the
                                                            // checkbox title is assigned in turn, so the last
                                                            // match in AppLinks order wins; links without a
                                                            // display name are skipped.
                                                            if (field.title.get()?.contains(displayName)
                                                                    ?: false
                                                            ) {
                                                                field.link = link
                                                            }
                                                        }
                                                }

                                            target
                                                .add(
                                                    widget,
                                                )
                                        }
                                }

                            // The built widgets replace contentWidgets in one call, whose list
                            // callbacks refresh the activity's views.
                            target
                                .toList()
                        }
                        .let {
                            ViewUtils.replaceList(
                                presenter.contentWidgets,
                                it
                            )
                        }
                }
        }
    }

}
