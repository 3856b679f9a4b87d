/*
 * Builds the sign-up form at runtime from a JSON raw resource. On start, if no field views exist
 * yet, a Single reads and parses the resource on the IO scheduler into (field, caption) pairs. On
 * the main thread each pair becomes a widget created from the field's class, which is captioned,
 * keyed and configured by widget type. The resulting views replace fieldViews, an observable list
 * the layout can reach through setFragment. The subscription lives in disposables, which onStop
 * clears, so a stop before parsing ends drops the result and the next onStart tries again while
 * fieldViews is still empty.
 */
package com.selmenix.globalPayment.ui.intro.signup

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat
import androidx.core.text.parseAsHtml
import androidx.databinding.ObservableArrayList
import androidx.navigation.ActionOnlyNavDirections

import com.selmenix.Wynn.R
import com.selmenix.core.ui.form.data.FieldLookup
import com.selmenix.core.ui.form.data.Fields
import com.selmenix.core.ui.form.widgets.FormField
import com.selmenix.core.ui.form.widgets.MailingAddress2Widget
import com.selmenix.core.ui.form.widgets.PhoneNumberWidget
import com.selmenix.core.ui.form.widgets.PrivacyHeaderWidget
import com.selmenix.core.ui.form.widgets.SubTitleHeaderWidget
import com.selmenix.core.ui.form.widgets.TermsCheckBoxWidget
import com.selmenix.core.ui.form.widgets.TitledWidget
import com.selmenix.core.ui.widget.MessageDialog
import com.selmenix.empty
import com.selmenix.globalPayment.ui.GlobalPaymentFragment
import com.selmenix.globalPayment.ui.deposit2.SignupWarningStyler
import com.selmenix.sportsbook.databinding.SignUpFragmentBinding
import com.selmenix.sportsbook.settings.GlobalPaymentSettings

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import org.apache.commons.io.IOUtils

class SignUpFragment : GlobalPaymentFragment() {
    companion object SignUpCompanion

    private var binding: SignUpFragmentBinding? = null
    /**
     * An empty list means the form has not been built yet; onStart uses that as its guard.
     */
    val fieldViews = ObservableArrayList<View>()

    private val disposables = CompositeDisposable()

    // Form field names mapped to the keys set on their widgets
    private val fieldCodes = mapOf(
        "routingNumber" to "CHKRTG",
        "accountNumber" to "CHKACT",
        "houseNumber" to "HNBR",
        "mailingAddress" to "MADDR",
        "city" to "CITY",
        "state" to "STATE",
        "zip" to "ZIP",
        "cellphone" to "HMPH",
        "email" to "EMAIL"
    )

        /**
         * The layout receives the presenter, this fragment and a fixed action back to the contact
         * details screen.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = SignUpFragmentBinding.inflate(inflater, container)
        binding.setViewModel(this.paymentActivity.presenter)
        binding.setFragment(this)
        binding.setNavController(ActionOnlyNavDirections(R.id.action_signUpFragment_to_contactDetailsFragment))
        SignupWarningStyler.applyStyle(binding)
        with (binding.titleText) {
            text = GlobalPaymentSettings.clientDisplayName
        }
        this.binding = binding
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        if (this.fieldViews.isEmpty())
            disposables.add(
                Single.create<List<Pair<Fields, String>>> { emitter ->
                    // The raw resource describes the form fields and their captions
                    val document = org.json.JSONArray(IOUtils.toString(this.resources.openRawResource(R.raw.global_payment_signup), "UTF-8"))
                    // Yields one pair for each recognized key, in array order. For example,
                    // [{"email":"Email"},{"unknown":"X"}] gives only the email pair, because keys
                    // that FieldLookup cannot find and entries that are not objects are dropped.
                    emitter.onSuccess(
                        (0 until document.length()).flatMap { index ->
                            val node = document.optJSONObject(index)
                            (node?.keys()?.asSequence()?.toList() ?: emptyList<String>()).mapNotNull { key -> FieldLookup.findByFieldName(key)?.let { field -> node?.optString(key)?.let { value -> field to value } } }
                        }
                    )
                }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe { fields ->
                    val widgets = fields.mapNotNull { (field, value) -> (field.fieldClass.constructors.firstOrNull()?.call(activity, null, 0) as TitledWidget?)?.apply {
                        // Subtitle headers take the caption as their subtitle, and every other
                        // widget takes it as its title.
                        when (val validateDrawable = this) {
                            is SubTitleHeaderWidget -> validateDrawable.subtitle.set(value)
                            else -> this.title.set(value)
                        }
                    }?.apply { (this as? FormField<*>)?.apply {
                        // Every form field is mandatory except the second mailing address widget.
                        isMandatory = this !is MailingAddress2Widget
                        // The key comes from fieldCodes by field name, so "email" gets "EMAIL",
                        // and names without an entry get String.empty().
                        key = fieldCodes[field.fieldName] ?: String.empty()
                    } }?.apply { (this as? PhoneNumberWidget)?.apply { this.value.set(paymentActivity.presenter.userDetails.postCode) } }?.apply { (this as? TermsCheckBoxWidget)?.apply {
                        termsUrl = "https://www.vippreferred.com/en/terms-of-service"
                        // The caption must hold at least two lines: the first becomes the HTML
                        // title and the second the HTML subtitle, and a caption without a newline
                        // makes lines[1] throw.
                        val lines = value.split("\n")
                        this.title.set(lines[0].parseAsHtml(HtmlCompat.FROM_HTML_MODE_COMPACT))
                        this.subtitle.set(lines[1].parseAsHtml(HtmlCompat.FROM_HTML_MODE_COMPACT))
                    } }?.apply { (this as? PrivacyHeaderWidget)?.apply {
                        privacyUrl = "https://www.vippreferred.com/privacy-enrollment.html"
                        // The privacy header ignores its caption and gets fixed HTML text, whose
                        // subtitle link points at "PRIVACY".
                        this.title.set("Privacy Policy".parseAsHtml(HtmlCompat.FROM_HTML_MODE_COMPACT))
                        this.subtitle.set("Federal law requires us to tell you how we collect, share and protect your personal information.\nPlease review our <a href=\"PRIVACY\">Privacy Policy</a> and Practices".parseAsHtml(HtmlCompat.FROM_HTML_MODE_COMPACT))
                    } } }
                    // Clearing first replaces any earlier form instead of appending to it, and
                    // only widgets that are Views are kept.
                    this.fieldViews.clear()
                    this.fieldViews.addAll(widgets.filterIsInstance(View::class.java))
                }
            )
    }

    override fun onStop() {
        // clear, unlike dispose, leaves the composite usable, so the next onStart can add a new
        // subscription.
        disposables.clear()
        super.onStop()
    }

    /**
     * Shows one line per missing field; for example, ["Email", "City"] gives "Email is required"
     * and "City is required" on separate lines, and the positive button only dismisses the dialog.
     */
    fun showErrors(missingFields: List<CharSequence>) {
        MessageDialog(this.requireActivity()).
        apply { setTitle(getString(R.string.dialog_error_title)) }
            .apply { setMessage(missingFields.joinToString(separator = "\n", transform = { "$it is required" })) }
            .apply { setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), object : View.OnClickListener{
                override fun onClick(v: View?) {
                    dismiss()
                }
            }
            ) }.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
