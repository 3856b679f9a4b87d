/*
 * A fragment that shows a pull-to-refresh list of account history entries and a message when that
 * list is empty. One ItemListLoader is made in onCreate and shared by the presenter field and
 * AccountHistoryAdapter, so the adapter shows whatever the loader holds. loadData asks the loader
 * to refresh, and the loader reports back through onLoaded or onData(error); the loading flag
 * keeps a second refresh from starting while one is running. The loader listener and the
 * AllTransactions section registration are set up in onViewCreated and removed in onDestroyView,
 * so both last only while the view exists. The list's scroll position is saved to the state Bundle
 * and restored from it.
 */
package com.selmenix.wallet.ui.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selmenix.Wynn.R
import com.selmenix.core.data.entity.ErrorResponse
import com.selmenix.core.ui.widget.MessageDialog
import com.selmenix.exchange.odds.contract.BetListPresenter
import com.selmenix.exchange.listing.ItemListLoader
import com.selmenix.fantasy.ui.fragment.DataFragment
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.ViewIds
import com.selmenix.wallet.data.settings.SettingsCallback
import com.selmenix.wallet.ui.activities.AllTransactions
import com.selmenix.wallet.ui.adapters.AccountHistoryAdapter

class AllHistoryFragment : DataFragment(), BetListPresenter.ListCallback, SettingsCallback {
    /**
     * The same loader instance is given to the adapter, so refreshing it changes what the adapter
     * draws.
     */
    private var historyData: BetListPresenter? = null
    private var adapter: AccountHistoryAdapter? = null
    /**
     * True from the moment loadData starts a refresh until onLoaded runs; pull-to-refresh clears
     * it first so a new refresh can start.
     */
    private var loading = false
    private var accountType = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The loader is created with the fragment, not the view, so its data outlives view
        // recreation while this instance lives.
        val loader: BetListPresenter = ItemListLoader()
        historyData = loader
        adapter = AccountHistoryAdapter(loader)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_all_history, container, false)
    }

    @SuppressLint("WrongConstant")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        requireView().findViewById<ConstraintLayout>(ViewIds.all_account_history).setBackgroundColor(ContentManager.getAccountBgColor())
        val lm = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        (requireView().findViewById<RecyclerView>(ViewIds.all_account_history_betList)).layoutManager = lm
        requireView().findViewById<RecyclerView>(ViewIds.all_account_history_betList).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(ViewIds.all_account_history_betList).setAdapter(adapter)
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.refresh_view).setOnRefreshListener(object: SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                // Pull-to-refresh goes through onToggleChanged(true), which clears loading first,
                // so a swipe always gets past loadData's guard.
                onToggleChanged(true)
            }
        })
        requireView().findViewById<TextView>(ViewIds.empty_history_list).setTypeface(TypefaceManager.quaternaryTypeface);
        // Starts invisible; updateList later sets it to VISIBLE or GONE from the item count.
        requireView().findViewById<TextView>(ViewIds.empty_history_list).setVisibility(View.INVISIBLE)
        if (accountType.isEmpty()){
            accountType = "Sports Transactions"
        }
        // The host must be an AllTransactions activity, or the cast below throws.
        historyData?.setListener(this);
        (activity as AllTransactions).addSelection(this);
        // If a refresh was marked as running when the view was rebuilt, the flag is cleared and
        // the refresh is issued again; otherwise the data already held is shown.
        if (loading) {
            loading = false
            loadData()
        } else {
            updateList()
        }

    }

    override fun onResume() {
        super.onResume()

        // If we had empty list, try refreshing the data again.
        historyData?.let {
            // An empty loader, such as on first display or after an empty result, triggers another
            // load; loadData still skips it when logged out or already loading.
            if (it.getCount() == 0) {
                loadData()
            }
        }
    }

    override fun onDestroyView() {
        historyData?.setListener(null)
        (activity as AllTransactions).removeSelection(this);
        super.onDestroyView()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            // Restores the scroll position that onSaveInstanceState stored under KEY_LIST_STATE.
            val parcel = savedInstanceState.getParcelable<Parcelable>(KEY_LIST_STATE)
            requireView().findViewById<RecyclerView>(ViewIds.all_account_history_betList).layoutManager
                ?.onRestoreInstanceState(parcel)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {

        super.onSaveInstanceState(outState)
        outState.putParcelable(
            KEY_LIST_STATE, requireView().findViewById<RecyclerView>(ViewIds.all_account_history_betList).layoutManager
                ?.onSaveInstanceState()
        )
    }

    /**
     * synchronized locks on this fragment instance, so the check of loading and the call to
     * loadData run together.
     */
    override fun onSectionSelected(accountTypeSelected: String) {
        this.accountType = accountTypeSelected
        synchronized(this) {
            if (!loading) {

                loadData()
            }
        }
    }
    /**
     * Only records the choice; no load starts here.
     */
    override fun onValueChanged(accountTypeToBeSelected: String) {
        this.accountType = accountTypeToBeSelected
    }

    /**
     * A false value does nothing.
     */
    override fun onToggleChanged(check: Boolean) {
        if (check){
            loading = false;
            loadData();
        }
    }

    private fun showRefreshing() {
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.refresh_view).isRefreshing = true
    }

    private fun hideRefreshing() {
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.refresh_view).isRefreshing = false
    }

    private fun updateList() {
        if (isUnavailable()) {
            return
        }
        adapter?.notifyDataSetChanged()
        // A null presenter makes the comparison false, so the label is GONE rather than shown.
        requireView().findViewById<TextView>(ViewIds.empty_history_list)
            .setVisibility(if (historyData?.getCount() == 0) View.VISIBLE else View.GONE);
        hideRefreshing()
    }

    private fun loadData() {
        val app = SportsbookApp.getContext()

        // Show refreshing and load data only if we are connected to network
        if (app.getPrimaryNetwork().isLoggedIn() && !isUnavailable() && !loading) {
            showRefreshing()
            loading = true
            historyData?.refresh()
        }
    }

    override fun isUnavailable(): Boolean {
        return view == null || activity == null || activity?.isFinishing == true
    }

    /**
     * loading stays true after an error, so only pull-to-refresh or a rebuilt view starts another
     * load.
     */
    override fun onData(error: ErrorResponse) {
        if (isUnavailable()) {
            // Nothing to do if unavailable.
            return
        }
        hideRefreshing()
        val dialog = MessageDialog(activity)
        dialog.setMessage(error.message)
        dialog.setPositiveButton(R.string.ok, MyDismissListener(dialog))
        dialog.show()
    }

    /**
     * The list is updated before loading is cleared.
     */
    override fun onLoaded() {
        updateList()
        loading = false
    }
    private class MyDismissListener(private val dialog: MessageDialog) : View.OnClickListener {

        override fun onClick(view: View) {
            dialog.dismiss()
        }

    }

    companion object {
        /**
         * Bundle key under which the layout manager's scroll state is kept.
         */
        private const val KEY_LIST_STATE = "ExchangeHistoryFragment.allList.layout"
    }
}
