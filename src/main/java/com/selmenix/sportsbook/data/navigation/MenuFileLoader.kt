/*
 * Fetches the menu text on the io scheduler through a connection instrumented for Firebase
 * performance monitoring. The body is skipped when the Last-Modified header matches the
 * presenter's lastUpdated. Any exception falls back to the cached copy, then to the menu bundled
 * as a raw resource. Whatever text results is written to the session cache before being emitted.
 * The unchanged case is signalled with MenuNotChangedException.
 */
package com.selmenix.sportsbook.data.navigation

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.selmenix.Wynn.R
import com.selmenix.core.data.dateparse.DateParser
import com.selmenix.core.storage.SessionStore
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.data.betslip.MenuPresenter
import com.selmenix.sportsbook.data.entities.MenuNotChangedException
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.apache.commons.io.IOUtils
import java.net.URL
import java.net.URLConnection

class MenuFileLoader(
    private val url: String,
    private val storage: SessionStore,
    private val presenter: MenuPresenter
){
    fun fetchMenu() = Single.create<String> { emitter ->
        var fileStr:String?=null
        try{
            val connection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as URLConnection
            // Five seconds each to connect and to read. A timeout throws and lands in the
            // fallback.
            connection.setConnectTimeout(5000)
            connection.setReadTimeout(5000)

            val lastModifiedDate = DateParser.parse(connection.getHeaderField("Last-Modified"))
            if (lastModifiedDate != null) {
                // A null lastUpdated counts as 0, so after startLoading resets it, a header of,
                // say, 1000 ms differs and the body is read.
                if (lastModifiedDate.time != (presenter.lastUpdated?.time ?: 0L)) {
                    presenter.lastUpdated = lastModifiedDate

                    fileStr = IOUtils.toString(connection.getInputStream(), "UTF-8")
                }
            } else {
                // With no parsable Last-Modified header, lastUpdated becomes null and the body is
                // always read.
                presenter.lastUpdated = lastModifiedDate
                fileStr = IOUtils.toString(connection.getInputStream(), "UTF-8")
            }
        }catch (exc: Exception){
            // on failure use the cached menu, then the one bundled with the app
            val context = SportsbookApp.getInstance()
            fileStr = storage.getString(CacheKey, null)
                ?:IOUtils.toString(context.resources.openRawResource(R.raw.menu_fallback), "UTF-8")
        }


        // nothing was loaded because the remote menu has not been modified
        if (fileStr == null){
           // fileStr is null only when the dates matched, since the catch path always yields text.
           emitter.onError(MenuNotChangedException())
            return@create
        }

        // Cached or bundled text is also committed here, so the cache holds the last menu emitted.
        storage.Editor()
            .putString(CacheKey, fileStr)
            .commit()
        emitter.onSuccess(fileStr)


    }.subscribeOn(Schedulers.io())

    private companion object {
        // The key under which the last emitted menu text is stored in SessionStore.
        private const val CacheKey = "RemoteHomeScreenModuleFileLoader://Menu/Cache"
    }}
