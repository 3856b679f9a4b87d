/*
 * Builds the enrollment form for a player's personal details and prefills it. onCreateView
 * inflates the layout, attaches the view model and styles it through PersonalDetailsUi. In
 * onStart, if the view model holds no form views yet, the player profile is fetched on the IO
 * thread. loadPrefill then reads field titles from a raw JSON resource on the IO thread, and
 * FieldBinder turns them into widgets on the main thread, filled from the profile or from saved
 * login preferences. The widgets are stored in viewModel.loadingState.userDetailsFormViews, and
 * every subscription sits in disposables, which onStop clears.
 */
package com.selmenix.playplus.ui.enroll.fragments.personal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selmenix.Wynn.R
import com.selmenix.core.data.entity.State
import com.selmenix.core.data.entity.StateList
import com.selmenix.core.data.entity.StateCodeLookup
import com.selmenix.core.settings.AppComponentHolder
import com.selmenix.core.storage.prefs.RacingPrefs
import com.selmenix.core.storage.prefs.SportsPrefs
import com.selmenix.core.util.CoreUtils
import com.selmenix.core.ui.form.data.FieldLookup
import com.selmenix.core.ui.form.data.Fields
import com.selmenix.core.ui.form.widgets.Address1Widget
import com.selmenix.core.ui.form.widgets.BirthDateWidget
import com.selmenix.core.ui.form.widgets.CityWidget
import com.selmenix.core.ui.form.widgets.EmailWidget
import com.selmenix.core.ui.form.widgets.FaqLinkWidget
import com.selmenix.core.ui.form.widgets.FirstNameWidget
import com.selmenix.core.ui.form.widgets.FormField
import com.selmenix.core.ui.form.widgets.LastNameWidget
import com.selmenix.core.ui.form.widgets.PhoneNumberWidget
import com.selmenix.core.ui.form.widgets.PrivacyLinkWidget
import com.selmenix.core.ui.form.widgets.StateWidget
import com.selmenix.core.ui.form.widgets.TitledWidget
import com.selmenix.core.ui.form.widgets.ZipCodeWidget
import com.selmenix.playplus.database.Converters
import com.selmenix.playplus.database.entity.Profile
import com.selmenix.playplus.database.entity.getAddressLine
import com.selmenix.playplus.database.entity.getCity
import com.selmenix.playplus.database.entity.getPostalCode
import com.selmenix.playplus.database.entity.getPrimaryPhone
import com.selmenix.playplus.ui.enroll.fragments.BaseEnrollFragment
import com.selmenix.sportsbook.LogDispatcher
import com.selmenix.sportsbook.databinding.EnrollPersonalDetailsBinding
import com.selmenix.sportsbook.settings.SightlineSettings
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.apache.commons.io.IOUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Collect personal data to enroll.
 */
class PersonalDetailsFragment : BaseEnrollFragment() {

    private var binding: EnrollPersonalDetailsBinding? = null

    /**
     * Map resource field names to the keys used by the form widgets
     */
    private val fieldMappings = mapOf(
            "firstname" to "firstName",
            "lastname" to "lastName",
            "cellphone" to "cell",
            "email" to "email",
            "address1" to "address1",
            "city" to "city",
            "state" to "stateCode",
            "zip" to "postalcode",
            "ssn" to "ssn",
            "dob" to "dob"
    )

    /**
     * Cleared rather than disposed in onStop, so the same container can take new subscriptions on
     * the next onStart.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val enrollPersonalDetailsBinding = EnrollPersonalDetailsBinding.inflate(inflater, container)
        enrollPersonalDetailsBinding.setEnrollHandler(viewModel)
        enrollPersonalDetailsBinding.setEnrollState(viewModel.loadingState)

        // Styling is applied to the fresh binding before it is kept or its root is returned.
        PersonalDetailsUi.bindLayout(enrollPersonalDetailsBinding)

        binding = enrollPersonalDetailsBinding
        return enrollPersonalDetailsBinding.root
    }

    override fun onStart() {
        super.onStart()
        // The built widgets live on the view model, so once a load has finished, a later onStart
        // reuses them instead of fetching and rebuilding.
        if (viewModel.loadingState.userDetailsFormViews.isNullOrEmpty()) {
            disposables.add(viewModel.repository.getPlayerInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ loadPrefill(it) }) { e ->
                        LogDispatcher.warnException(e)
                        // A failed profile fetch still builds the form; fields then fall back to
                        // login preferences where the binder has a fallback, or stay empty.
                        loadPrefill(null)
                    })
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancels an unfinished fetch or field load; userDetailsFormViews then stays empty, so the
        // next onStart starts over.
        disposables.clear()
    }

    /**
     * The profile is passed straight to FieldBinder, while FieldLoader reads the resource; Any? is
     * the type both classes are built with.
     */
    private fun loadPrefill(profile: Profile?) {
        disposables.add(
                Single.create(FieldLoader<Any?>(this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(FieldBinder<Any?>(this, profile)))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The resource is a JSON array of objects that map field names to titles, so
     * [{"firstname":"First name"}] yields one pair of the firstname field and "First name". Names
     * that FieldLookup does not know are skipped, and a non-object array entry adds nothing.
     */
    private class FieldLoader<T>(private val fragment: PersonalDetailsFragment) : SingleOnSubscribe<T> {
        override fun subscribe(emitter: SingleEmitter<T>) {
            val fields = mutableListOf<Pair<Fields, String>>()
            val json = org.json.JSONArray(IOUtils.toString(fragment.resources.openRawResource(R.raw.playplus_enroll_personal_details), "UTF-8"))
            for (i in 0 until json.length()) {
                val category = json.optJSONObject(i)
                val keys = category?.keys()?.asSequence()?.toList() ?: emptyList()
                keys.forEach { name ->
                    val field = FieldLookup.findByFieldName(name)
                    if (field != null && category != null) {
                        category.optString(name)?.let {
                            fields.add(Pair(field, it))
                        }
                    }
                }
            }
            // The pair list is emitted as T; FieldBinder casts it back to the same list type.
            emitter.onSuccess(fields as (T & Any))
        }
    }

    private class FieldBinder<T>(private val fragment: PersonalDetailsFragment, private val profile: Profile?) : Consumer<T> {
        override fun accept(t: T) {
            val fields: List<Pair<Fields, String>> = t as List<Pair<Fields, String>>
            // Each widget is built through the first constructor of its field class, called with
            // the context, null and 0. If a class has no constructor, the entry is dropped by
            // mapNotNull.
            val formFields = fields.mapNotNull { pair ->
                val widget: TitledWidget? = pair.first.fieldClass
                        .constructors.firstOrNull()
                        ?.call(fragment.context, null, 0)
                widget?.title?.set(pair.second)
                if (widget is FormField<*>) {
                    widget.key = fragment.fieldMappings[pair.first.fieldName] ?: ""
                    // Every form field is mandatory here; only the FAQ and privacy links below
                    // turn this off again.
                    widget.isMandatory = true
                }
                if (widget is FirstNameWidget) {
                    // A profile value wins, and login preferences are the fallback; the same order
                    // holds for the last name, the phone number and the birth date.
                    widget.value.set(profile?.firstName ?: fragment.firstName)
                }
                if (widget is LastNameWidget) {
                    widget.value.set(profile?.lastName ?: fragment.lastName)
                }
                if (widget is PhoneNumberWidget) {
                    widget.value.set(profile?.getPrimaryPhone() ?: fragment.phoneDigits)
                }
                if (widget is EmailWidget) {
                    // The stored profile keeps the e-mail address in birthPlace (its EmailAddress
                    // column, saved from the player info's emailAddress).
                    widget.value.set(profile?.birthPlace)
                }
                if (widget is Address1Widget) {
                    widget.value.set(profile?.getAddressLine())
                }
                if (widget is CityWidget) {
                    widget.value.set(profile?.getCity())
                }
                if (widget is StateWidget) {
                    val activity = fragment.requireActivity()
                    // The state code comes from decoding the profile's addressId into a personal
                    // address; with no profile the code is null.
                    val code = profile?.addressId?.let { Converters().toPersonalAddress(it)?.stateCode }
                    val states = StateList.states.map { State(it.abbreviation, it.toString()) }
                    // The widget gets the first entry of StateList whose code, looked up with the
                    // activity, equals that address code.
                    val state = states.firstOrNull { StateCodeLookup.getStateCode(it, activity) == code  }
                    widget.value.set(state)
                }
                if (widget is ZipCodeWidget) {
                    widget.value.set(profile?.getPostalCode()?.toString())
                }
                if (widget is BirthDateWidget) {
                    // Dates are sent as month-day-year, for example 07-04-1990.
                    widget.requestFormatter = SimpleDateFormat("MM-dd-yyyy", Locale.US)
                    val minYear = Calendar.getInstance(CoreUtils.PACIFIC_ZONE)
                    minYear.add(Calendar.YEAR, -21)
                    // The latest date the widget can take is the current Pacific time moved back
                    // 21 years.
                    widget.specifiedMaxDate = minYear
                    val dob = profile?.birthDate ?: fragment.birthDate
                    dob?.let {
                        widget.selectedDate.set(it)
                    }
                }
                if (widget is FaqLinkWidget) {
                    widget.faqUrl = SightlineSettings.faq
                    // The link entries reuse the titled form-widget path but are not mandatory,
                    // which overrides the setting made above.
                    widget.isMandatory = false
                    widget.underlineTitle()
                }
                if (widget is PrivacyLinkWidget) {
                    widget.privacyUrl = SightlineSettings.privacyPolicy
                    widget.isMandatory = false
                    widget.underlineTitle()
                }
                widget
            }
            // Only entries that are Views are kept, and storing them is what the check in onStart
            // looks for.
            fragment.viewModel.loadingState.userDetailsFormViews = formFields.filterNotNull().filterIsInstance<View>()
        }
    }

    /**
     * The source comes from the first pending account's name, or else from the first logged-in
     * account. "Race" reads RacingPrefs under racingKey with "" as the default, and "Sports" calls
     * sportsValue. Any other name, or no account, falls through, ending in "". A pending "Race"
     * account with no stored value still returns "" and does not fall through.
     */
    private fun loginValue(racingKey: String, sportsValue: () -> String): String {
        fun valueFor(name: String?): String? = when(name) {
            "Race" -> RacingPrefs.getString(racingKey, "")
            "Sports" -> sportsValue()
            else -> null
        }
        return valueFor(viewModel.pendingAccounts.firstOrNull()?.accountName)
                ?: valueFor(viewModel.accounts.firstOrNull{it.isLoggedIn}?.accountName) ?: ""
    }

    private val phoneDigits: String
        get() = loginValue("racing_phone_number") {SportsPrefs.getPhoneNumber()}.replace("[^\\d]+".toRegex(), "")

    private val firstName: String
        get() = loginValue("racing_first_name") {SportsPrefs.getFirstName()}

    private val lastName: String
        get() = loginValue("racing_last_name") {SportsPrefs.getLastName()}

    private val birthDate: Date?
        get() = when(viewModel.pendingAccounts.firstOrNull()?.accountName) {
            "Sports" -> SportsPrefs.getBirthdate()
            else -> null
        }
}
