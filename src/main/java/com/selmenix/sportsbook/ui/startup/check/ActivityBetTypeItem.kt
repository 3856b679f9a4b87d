/*
 * Startup check item for location access: its texts and icon come from Android resources,
 * requestPermission asks for coarse and fine location, and isGranted reports the current
 * permission state.
 */
package com.selmenix.sportsbook.ui.startup.check

import android.app.Activity
import android.graphics.drawable.Drawable
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.selmenix.Wynn.R
import com.selmenix.sportsbook.net.FirebaseTracker
import com.selmenix.sportsbook.ui.LocationPermissions

class ActivityBetTypeItem(private val activity: Activity) : BetTypeItem
{
	// The non-null assertion throws if the drawable cannot be loaded.
	override val icon: Drawable
		get() = ContextCompat.getDrawable(activity, R.drawable.ic_location)!!

	override val title: CharSequence
		get() = activity.getString(R.string.app_startup_check_location_services_title)

	override val description: CharSequence
		get() = activity.getString(R.string.app_startup_check_location_services_description)

	override val actionText: CharSequence
		get() = activity.getString(R.string.app_startup_check_location_services_action)

	// The outcome is delivered later to the activity's onRequestPermissionsResult and is not
	// returned here.
	override fun requestPermission()
	{
		// 75 is the request code for the location permission request
		ActivityCompat.requestPermissions(activity,
				arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"), 75)
	}

	// Every call logs an allow or don't-allow event, so repeated checks log repeatedly.
	override fun isGranted(): Boolean
	{
		val isGranted = LocationPermissions.hasLocationPermission(activity)
		if (isGranted)
		{
			FirebaseTracker.logEvent("start_location_allow")
		}
		else
		{
			FirebaseTracker.logEvent("start_location_dont_allow")
		}

		return isGranted
	}
}
