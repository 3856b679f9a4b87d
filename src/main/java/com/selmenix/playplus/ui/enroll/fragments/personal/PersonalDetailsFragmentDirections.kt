/*
 * Navigation directions from the personal-details screen to the terms and conditions screen. The
 * action class pairs a fixed action id with an optional account, which is passed as the "account"
 * argument.
 */
package com.selmenix.playplus.ui.enroll.fragments.personal

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selmenix.Wynn.R
import com.selmenix.playplus.ui.enroll.data.AccountToEnroll
import java.io.Serializable

class PersonalDetailsFragmentDirections private constructor() {
  data class ActionPersonalDetailsFragmentToTermsAndConditionsFragment(
    val account: AccountToEnroll? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_personalDetailsFragment_to_termsAndConditionsFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The account is stored under "account" as a Parcelable or Serializable, whichever
      // AccountToEnroll implements; if it implements neither, the Bundle stays empty.
      if (Parcelable::class.java.isAssignableFrom(AccountToEnroll::class.java)) {
        result.putParcelable("account", this.account as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(AccountToEnroll::class.java)) {
        result.putSerializable("account", this.account as Serializable?)
      }
      return result
    }
  }

  public companion object
}
