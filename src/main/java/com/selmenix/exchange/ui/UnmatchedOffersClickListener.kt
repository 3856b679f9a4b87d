/*
 * On click, attaches a new unmatched-offers list view to the host, or does nothing when the host
 * is null.
 */
package com.selmenix.exchange.ui

import android.view.View
import com.selmenix.exchange.ui.widgets.UnMatchedOffersListView

class UnmatchedOffersClickListener(private val host: ViewHost?) : View.OnClickListener {
    override fun onClick(v: View) {
        host?.attachView(UnMatchedOffersListView(host.context))
    }
}
