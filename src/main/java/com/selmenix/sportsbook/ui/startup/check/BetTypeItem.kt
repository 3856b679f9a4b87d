/*
 * Contract for a startup check: display texts and an icon, an action to satisfy it, and a granted
 * test.
 */
package com.selmenix.sportsbook.ui.startup.check

import android.graphics.drawable.Drawable

interface BetTypeItem
{
	val icon: Drawable

	val title: CharSequence

	val description: CharSequence

	val actionText: CharSequence

	fun requestPermission()

	fun isGranted(): Boolean
}
