/*
 * Startup check item for the responsible gaming terms. Its texts come from ContentManager with
 * string-resource fallbacks, and acceptance is a flag kept in the app's data store.
 * requestPermission records acceptance and isGranted reads it back.
 */
package com.selmenix.sportsbook.ui.startup.check

import android.content.Context
import android.graphics.drawable.Drawable
import com.selmenix.Wynn.R
import com.selmenix.core.data.b.EncryptedPreferences
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.SportsbookApp

class ContextBetTypeItem(private val context: Context) : BetTypeItem
{
	override val icon: Drawable
		get() = ContentManager.getHomeCreditIcon()

	// A null from ContentManager falls back to the bundled string; description and action follow
	// the same rule.
	override val title: CharSequence
		get() = ContentManager.getResponsibleGamingTitle()
			?: context.getString(R.string.app_startup_check_responsible_gaming_title)

	override val description: CharSequence
		get() = ContentManager.getResponsibleGamingDescription()
			?: context.getString(R.string.app_startup_check_responsible_gaming_description)

	override val actionText: CharSequence
		get() = ContentManager.getResponsibleGamingAction()
			?: context.getString(R.string.app_startup_check_responsible_gaming_action)

	override fun requestPermission()
	{
		SportsbookApp.getInstance().dataStore.putString(
				EncryptedPreferences.encrypt("CoreStorage://Application/ResponsibleGaming/TermsAccepted"),
				EncryptedPreferences.encrypt("true"))
	}

	override fun isGranted(): Boolean
	{
		// The lookup uses the same encrypted key as the write, which only matches if encrypt is
		// deterministic. parseBoolean yields true only for the text true, ignoring case, so
		// anything else reads as not accepted.
		return java.lang.Boolean.parseBoolean(EncryptedPreferences.decrypt(
			SportsbookApp.getInstance().dataStore.getString(
				EncryptedPreferences.encrypt("CoreStorage://Application/ResponsibleGaming/TermsAccepted"))))
	}
}
