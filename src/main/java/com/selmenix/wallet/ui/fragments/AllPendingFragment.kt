/*
 * A fragment that lists pending entries and shows their total stake as a dollar amount above the
 * list. One ProductListLoader is made in onCreate and shared by the data field and
 * AccountPendingAdapter. loadData asks it to refresh, and the loader calls back onLoaded or
 * onData(error). The loading flag allows only one refresh at a time. On each load the list, the
 * empty label and the total are redrawn; the total comes from the balance getter, which adds up
 * the stakes the loader holds. The loader listener and the AllTransactions section registration
 * cover only the time between onViewCreated and onDestroyView, and the list's scroll position is
 * kept in the state Bundle.
 */
package com.selmenix.wallet.ui.fragments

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
import com.selmenix.core.util.CoreUtils
import com.selmenix.exchange.odds.contract.BetListView
import com.selmenix.exchange.listing.ProductListLoader
import com.selmenix.fantasy.ui.fragment.DataFragment
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.ViewIds
import com.selmenix.wallet.data.settings.SettingsCallback
import com.selmenix.wallet.ui.activities.AllTransactions
import com.selmenix.wallet.ui.adapters.AccountPendingAdapter

class AllPendingFragment: DataFragment(), BetListView.DataCallback, SettingsCallback {
    private var balanceData: BetListView? = null
    private var adapter: AccountPendingAdapter? = null
    /**
     * Set when loadData starts a refresh and cleared in onLoaded or by pull-to-refresh.
     */
    private var loading = false
    /**
     * Defaults to "Sports Transactions" the first time a view is built with no section chosen.
     */
    private var accountType = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made with the fragment rather than the view, so loaded items survive view recreation.
        val loader: BetListView = ProductListLoader()
        balanceData = loader
        adapter = AccountPendingAdapter(loader)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_all_pending, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ConstraintLayout>(ViewIds.all_account_pending).setBackgroundColor(ContentManager.getAccountBgColor())
        val lm = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        (requireView().findViewById<RecyclerView>(ViewIds.all_account_pending_betList)).layoutManager = lm
        requireView().findViewById<RecyclerView>(ViewIds.all_account_pending_betList).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(ViewIds.all_account_pending_betList).setAdapter(adapter)
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.refresh_view).setOnRefreshListener {
            // Clears loading before loading, so a swipe always gets past loadData's guard.
            onToggleChanged(true)
        }
        requireView().findViewById<TextView>(ViewIds.empty_pending_list).setTypeface(TypefaceManager.quaternaryTypeface);
        // Hidden at first; updateList switches it to VISIBLE or GONE by the item count.
        requireView().findViewById<TextView>(ViewIds.empty_pending_list).setVisibility(View.INVISIBLE)

        if (accountType.isEmpty()){
            accountType = "Sports Transactions"
        }
        requireView().findViewById<TextView>(ViewIds.funds).setTextColor(ContentManager.getTextSubheadingAccountColor())
        requireView().findViewById<TextView>(ViewIds.funds).setTypeface(TypefaceManager.quaternaryTypeface);
        requireView().findViewById<TextView>(ViewIds.fundamount).setTextColor(ContentManager.getTextAccountTotalFundsColor())
        requireView().findViewById<TextView>(ViewIds.fundamount).setTypeface(TypefaceManager.primaryTypeface);
        // Shows the total of whatever the loader holds now; before any load that is zero items,
        // which formats 0.0.
        requireView().findViewById<TextView>(ViewIds.fundamount).setText(balance)

        // The listener is set only while a view exists and is removed in onDestroyView; the host
        // must be AllTransactions for the cast to succeed.
        balanceData?.setListener(this);
        (activity as AllTransactions).addSelection(this);
        // A refresh marked as running when the view was rebuilt is started again after clearing
        // the flag; otherwise current data is shown.
        if (loading) {
            loading = false
            loadData()
        } else {
            updateList()
        }
    }

    override fun onResume() {
        super.onResume()
        // An empty loader on resume triggers a reload, which loadData skips if logged out or
        // already loading.
        if (balanceData != null && balanceData!!.getCount() == 0) {
            loadData()
        }
    }

    override fun onDestroyView() {
        if (balanceData != null) {
            balanceData!!.setListener(null)
        }
        (activity as AllTransactions).removeSelection(this);
        super.onDestroyView()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        if (savedInstanceState != null) {
            val parcel = savedInstanceState.getParcelable<Parcelable>(KEY_LIST_STATE)
            // Puts back the scroll position stored under KEY_LIST_STATE.
            requireView().findViewById<RecyclerView>(ViewIds.all_account_pending_betList).layoutManager?.onRestoreInstanceState(parcel)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(
            KEY_LIST_STATE, requireView().findViewById<RecyclerView>(ViewIds.all_account_pending_betList).layoutManager
                ?.onSaveInstanceState()
        )
    }

    /**
     * The lock on this fragment makes the check of loading and the load one step.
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
     * Stores the section only and starts no load.
     */
    override fun onValueChanged(accountTypeToBeSelected: String) {
        this.accountType = accountTypeToBeSelected
    }

    /**
     * Only a true value starts a load.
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
        requireView().findViewById<TextView>(ViewIds.empty_pending_list)
            .setVisibility(if (balanceData?.getCount() == 0) View.VISIBLE else View.GONE);
        // The total is recomputed after every load, so it matches the list just shown.
        requireView().findViewById<TextView>(ViewIds.fundamount).text = balance
        hideRefreshing()
    }

    private fun loadData() {
        val app = SportsbookApp.getContext()

        // Show refreshing and load data only if we are connected to network
        if (app.getPrimaryNetwork().isLoggedIn() && !isUnavailable() && !loading) {
            showRefreshing()
            loading = true
            balanceData?.refresh()
        }
    }

    /**
     * Callbacks use this to skip UI work once the view is gone or the activity is missing or
     * finishing.
     */
    override fun isUnavailable(): Boolean {
        return view == null || activity == null || activity?.isFinishing == true
    }

    /**
     * Adds each item's stake, converted to a Double, and formats the sum; for example, stakes of
     * 10 and 2.5 give 12.5 before formatting, and no items give 0.0.
     */
    private val balance: String
        get() {
            var balance = 0.0
            val numOfProductBalances = balanceData!!.getCount()
            if (numOfProductBalances > 0) {
                for (i in 0 until balanceData!!.getCount()) {
                    balance += balanceData!!.getSelection(i).stake.toDouble()
                }
            }
            return CoreUtils.formatDollarsWithCents(balance)
        }

    /**
     * Stops the spinner and shows the error message in a dialog; loading stays true, so only
     * pull-to-refresh or a rebuilt view loads again.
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
     * The view is redrawn before loading is cleared.
     */
    override fun onLoaded() {
        updateList()
        loading = false
    }

    /**
     * Closes the error dialog when its OK button is tapped.
     */
    private class MyDismissListener(private val dialog: MessageDialog) : View.OnClickListener {

        override fun onClick(view: View) {
            dialog.dismiss()
        }
    }

    companion object {
        /**
         * Bundle key for the layout manager's saved scroll state.
         */
        private const val KEY_LIST_STATE = "ExchangePendingFragment.allList.layout"
    }
}
