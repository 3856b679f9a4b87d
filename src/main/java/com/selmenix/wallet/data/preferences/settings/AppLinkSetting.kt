/*
 * A preference entry of type APPLINK carrying one AppLink.
 */
package com.selmenix.wallet.data.preferences.settings

import com.selmenix.sportsbook.settings.AppLink

class AppLinkSetting(@JvmField val link: AppLink) : Preference(0, PreferenceType.APPLINK)
