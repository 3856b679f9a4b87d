/*
 * Declares what a component exposes: context, resources, Gson, network, request and auth clients,
 * and session, locale, SSN and trace stores. Several types are reachable under more than one name,
 * such as Resources, SessionStore, LocaleProvider, SsnStore and ApiCallAdapterContract.
 * AppComponentHolder stores the implementation and hands it out.
 */
package com.selmenix.core.b.a

import android.content.Context
import android.content.res.Resources
import com.google.gson.Gson
import com.selmenix.core.inject.defaults.LocaleProvider
import com.selmenix.core.inject.session.TraceReporter
import com.selmenix.core.inject.wallet.SsnStore
import com.selmenix.core.storage.SessionStore
import com.selmenix.core.network.ApiCallAdapterContract
import com.selmenix.core.network.ApiRequester
import com.selmenix.core.network.AuthClient

interface AppComponent {

    fun getContext(): Context

    fun getNetworkClient(): ApiCallAdapterContract

    fun getApiRequester(): ApiRequester

    fun getAuthClient(): AuthClient

    /**
     * Returns a TraceReporter, and getSessionTracker below returns a LocaleProvider, so go by the
     * return types rather than the names.
     */
    fun getCoreStorage(): TraceReporter

    fun getSessionTracker(): LocaleProvider

    fun getAppSettings(): SsnStore

    fun getResources(): Resources

    fun getSessionStore(): SessionStore

    fun gson(): Gson

    fun localeProvider(): LocaleProvider

    fun resources(): Resources

    fun sessionStore(): SessionStore

    fun getSsnStore(): SsnStore

    fun getApiCallAdapter(): ApiCallAdapterContract

    fun apiCallAdapter(): ApiCallAdapterContract
}
