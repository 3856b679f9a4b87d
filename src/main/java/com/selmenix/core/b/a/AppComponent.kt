package com.selmenix.core.b.a

import android.content.Context
import android.content.res.Resources
import com.selmenix.core.inject.defaults.LocaleProvider
import com.selmenix.core.inject.session.TraceReporter
import com.selmenix.core.inject.wallet.SsnStore
import com.selmenix.core.f.SessionStore
import com.selmenix.core.network.ApiCallAdapterContract
import com.selmenix.core.network.ApiRequester
import com.selmenix.core.network.AuthClient

/**
 * Accessors the rest of the app reads through AppComponentHolder.applicationComponent.
 */
interface AppComponent {

    fun getContext(): Context

    fun getNetworkClient(): ApiCallAdapterContract

    fun getApiRequester(): ApiRequester

    fun getAuthClient(): AuthClient

    fun getCoreStorage(): TraceReporter

    fun getSessionTracker(): LocaleProvider

    fun getAppSettings(): SsnStore

    fun getResources(): Resources

    fun getSessionStore(): SessionStore
}
