/*
 * Declares the fixed set of form field names and the widget class bound to each, which FieldLookup
 * searches to turn an incoming field name into a widget type. Names are compared ignoring case, so
 * camelCase keys such as "contactHeader" also match "contactheader". GENERAL_CHECKBOX is special:
 * any name beginning with its key resolves to it before the exact-match search runs.
 */
package com.selmenix.core.ui.form.data

import com.selmenix.core.ui.form.widgets.AccountNumberWidget
import com.selmenix.core.ui.form.widgets.Address1Widget
import com.selmenix.core.ui.form.widgets.Address2Widget
import com.selmenix.core.ui.form.widgets.BankDetailsHeaderWidget
import com.selmenix.core.ui.form.widgets.BirthDateWidget
import com.selmenix.core.ui.form.widgets.CityWidget
import com.selmenix.core.ui.form.widgets.ContactInformationHeaderWidget
import com.selmenix.core.ui.form.widgets.CountryWidget
import com.selmenix.core.ui.form.widgets.EmailWidget
import com.selmenix.core.ui.form.widgets.EmptyWidget
import com.selmenix.core.ui.form.widgets.FaqLinkWidget
import com.selmenix.core.ui.form.widgets.FirstNameWidget
import com.selmenix.core.ui.form.widgets.GenderWidget
import com.selmenix.core.ui.form.widgets.GeneralCheckBoxWidget
import com.selmenix.core.ui.form.widgets.HouseNumberWidget
import com.selmenix.core.ui.form.widgets.IdExpiryWidget
import com.selmenix.core.ui.form.widgets.IdNumberWidget
import com.selmenix.core.ui.form.widgets.IdTypeWidget
import com.selmenix.core.ui.form.widgets.InitialDepositWidget
import com.selmenix.core.ui.form.widgets.LastNameWidget
import com.selmenix.core.ui.form.widgets.LoyaltyNumberWidget
import com.selmenix.core.ui.form.widgets.MailingAddress2Widget
import com.selmenix.core.ui.form.widgets.MailingAddressHeaderWidget
import com.selmenix.core.ui.form.widgets.MailingAddressWidget
import com.selmenix.core.ui.form.widgets.MiddleNameWidget
import com.selmenix.core.ui.form.widgets.MinimumAgeCheckBoxWidget
import com.selmenix.core.ui.form.widgets.ModuleWidget
import com.selmenix.core.ui.form.widgets.NameWidget
import com.selmenix.core.ui.form.widgets.PhoneNumberWidget
import com.selmenix.core.ui.form.widgets.PrivacyCheckBoxWidget
import com.selmenix.core.ui.form.widgets.PrivacyHeaderWidget
import com.selmenix.core.ui.form.widgets.PrivacyLinkWidget
import com.selmenix.core.ui.form.widgets.PropertyListWidget
import com.selmenix.core.ui.form.widgets.RoutingNumberWidget
import com.selmenix.core.ui.form.widgets.SSNWidget
import com.selmenix.core.ui.form.widgets.SimpleHeaderWidget
import com.selmenix.core.ui.form.widgets.StateWidget
import com.selmenix.core.ui.form.widgets.SubTitleHeaderWidget
import com.selmenix.core.ui.form.widgets.TermsCheckBoxWidget
import com.selmenix.core.ui.form.widgets.TermsLinkWidget
import com.selmenix.core.ui.form.widgets.TitleHeaderWidget
import com.selmenix.core.ui.form.widgets.TitledWidget
import com.selmenix.core.ui.form.widgets.ZipCodeWidget
import kotlin.reflect.KClass

/**
 * fieldName is the key FieldLookup matches against; fieldClass is the widget type for that key and
 * must extend TitledWidget. Keep fieldName values unique ignoring case, since the lookup returns
 * the first declared match and a later duplicate could never be reached.
 */
enum class Fields(val fieldName: String, val fieldClass: KClass<out TitledWidget>) {
    TITLE("title", TitleHeaderWidget::class),
    SUBTITLE("subtitle", SubTitleHeaderWidget::class),
    HEADER("header", SimpleHeaderWidget::class),

    CONTACT_HEADER("contactHeader", ContactInformationHeaderWidget::class),

    ADDRESS_HEADER("addressHeader", MailingAddressHeaderWidget::class),
    BANK_DETAILS_HEADER("bankDetailsHeader", BankDetailsHeaderWidget::class),
    EMPTY("empty", EmptyWidget::class),
    NAME("name", NameWidget::class),
    FIRST_NAME("firstname", FirstNameWidget::class),
    MIDDLE_NAME("middlename", MiddleNameWidget::class),
    LAST_NAME("lastname", LastNameWidget::class),
    EMAIL("email", EmailWidget::class),
    BIRTH_DATE("dob", BirthDateWidget::class),
    GENDER("gender", GenderWidget::class),

    PROPERTLYLIST("propertylist", PropertyListWidget::class),
    MODULE("accountcreate", ModuleWidget::class),
    INITIALDEPOSIT("initialdeposit", InitialDepositWidget::class),
    /**
     * Lookups go by the string "loyaltynumber", not the constant name, so renaming the constant
     * leaves matching unchanged while changing the string does not.
     */
    TOTALREWARDS("loyaltynumber", LoyaltyNumberWidget::class),

    /**
     * Incoming data must use "cellphone" for this field; "phone" or "phoneNumber" would find no
     * entry, and the lookup would return null.
     */
    PHONE_NUMBER("cellphone", PhoneNumberWidget::class),


    HOUSE_NUMBER("houseNumber", HouseNumberWidget::class),
    MAILING_ADDRESS("mailingAddress", MailingAddressWidget::class),
    MAILING_ADDRESS_2("mailingAddress2", MailingAddress2Widget::class),
    ADDRESS1("address1", Address1Widget::class),
    ADDRESS2("address2", Address2Widget::class),
    CITY("city", CityWidget::class),
    STATE("state", StateWidget::class),
    COUNTRY("country", CountryWidget::class),
    ZIP("zip", ZipCodeWidget::class),

    IDTYPE("idtype", IdTypeWidget::class),
    IDNUMBER("idnumber", IdNumberWidget::class),
    IDEXPIRY("idexpiry", IdExpiryWidget::class),

    ROUTING_NUMBER("routingNumber", RoutingNumberWidget::class),
    ACCOUNT_NUMBER("accountNumber", AccountNumberWidget::class),
    SSN("ssn", SSNWidget::class),

    /**
     * Matching uses only the key "minage", so this entry pairs that key with
     * MinimumAgeCheckBoxWidget whatever the constant is called.
     */
    PRIVACY_POLICY_CHECKBOX("minage", MinimumAgeCheckBoxWidget::class),
    TERMS_CHECKBOX("terms", TermsCheckBoxWidget::class),
    PRIVACY_CHECKBOX("privacy", PrivacyCheckBoxWidget::class),
    PRIVACY_HEADER("privacyHeader", PrivacyHeaderWidget::class),

    TERMS_LINK("termsLink", TermsLinkWidget::class),
    FAQ_LINK("faqLink", FaqLinkWidget::class),
    PRIVACY_LINK("privacyLink", PrivacyLinkWidget::class),

    /**
     * This entry is reached by prefix rather than equality: "chkbox", "ChkBox2" and
     * "chkboxMarketing" all resolve here because FieldLookup lowercases the name and tests
     * startsWith first, so another entry whose key began with "chkbox" would be shadowed.
     */
    GENERAL_CHECKBOX("chkbox", GeneralCheckBoxWidget::class),
}
