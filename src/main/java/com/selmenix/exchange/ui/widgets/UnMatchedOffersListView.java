/*
 * Shows a pull-to-refresh list of unmatched offers, backed by one HistoryListLoader that serves
 * both as the presenter and as the adapter's data source. init builds the layout and wiring.
 * onAttachedToWindow connects the adapter and the listener, then either starts a load when the
 * primary network reports a login or shows the information view. onDetachedFromWindow undoes this
 * and stops the timer. Each loadOffers call turns the spinner on and asks the presenter to
 * refresh; the presenter answers through onRefresh or onUpdate. Per-row callbacks add positions
 * to, or remove them from, the adapter's updating and cancelling maps and redraw those rows.
 */
package com.selmenix.exchange.ui.widgets;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.util.ViewUtils;
import com.selmenix.exchange.ExchangeTheme;
import com.selmenix.exchange.odds.contract.OutcomeView;
import com.selmenix.exchange.listing.HistoryListLoader;
import com.selmenix.exchange.ui.RepeatingHandler;
import com.selmenix.exchange.ui.adapters.UnmatchedOfferAdapter;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.ui.views.TitleLayout;

public class UnMatchedOffersListView extends OffersListView implements OutcomeView.OutcomeViewListener {
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * The same object the adapter was built with, so the presenter's refresh and the adapter's
     * rows share one loader.
     */
    private OutcomeView presenter;
    private UnmatchedOfferAdapter adapter;
    /**
     * Stays null until the first onRefresh with a non-zero interval; onRefreshTick only reloads
     * while it is set.
     */
    private RepeatingHandler refreshTimer;

    public UnMatchedOffersListView(Context context) {
        super(context);
        init(context);
    }

    public UnMatchedOffersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UnMatchedOffersListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs from each constructor; the view inflates the layout into itself, and super.init runs
     * only after the views and listeners here are set up.
     */
    @Override
    protected final void init(Context context) {
        inflate(context, R.layout.exchange_widget_offers_list, this);
        HistoryListLoader loader = new HistoryListLoader();
        presenter = loader;
        adapter = new UnmatchedOfferAdapter(loader);
        this.findViewById(R.id.content).setBackground(ExchangeTheme.getExchangeBackground());
        TitleLayout titleLayout = this.findViewById(R.id.header_layout);
        // The header's back button leaves this view through goBack.
        titleLayout.setBackClickListener(this::onLoginClick);
        titleLayout.setBackIcon(ContentManager.getCloseButtonDrawable());
        titleLayout.hideAccountButton();
        titleLayout.hideMenuButton();
        this.refreshLayout = this.findViewById(R.id.refresh_view);
        // A swipe goes through loadOffers, the same path as the timer and the row callbacks.
        this.refreshLayout.setOnRefreshListener(this::loadOffers);

        this.recyclerView = this.findViewById(R.id.recycler_view);
        View matchedOffers = this.findViewById(R.id.matched_offers);
        // The link to matched offers is forced visible; a tap attaches a new MatchedOffersListView
        // to the container.
        matchedOffers.setVisibility(View.VISIBLE);
        matchedOffers.setOnClickListener(view -> getContainer().attachView(new MatchedOffersListView(getContext())));
        super.init(context);
    }


    private void onLoginClick(View view){
        goBack();
    }

    /**
     * The adapter is attached here and removed on detach. The listener is set before loading, so
     * the result of the first refresh reaches this view.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.recyclerView.setAdapter(adapter);
        this.presenter.setListener(this);
        if (SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn()){
            this.refreshLayout.setRefreshing(true);
            loadOffers();
        } else {
            showInformation();
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        // The listener is cleared first, so presenter callbacks that arrive late no longer reach a
        // detached view.
        this.presenter.setListener(null);
        super.onDetachedFromWindow();
        this.recyclerView.setAdapter(null);
        if (this.refreshTimer != null) {
            this.refreshTimer.stop();
        }
    }

    /**
     * Error path: stops the spinner, sets the empty state from the presenter's current count and
     * shows a dialog for the error.
     */
    @Override
    public final void onUpdate(ErrorResponse error) {
        this.refreshLayout.setRefreshing(false);
        this.updateEmptyState(this.presenter.getCount());
        this.showErrorDialog(error);
    }


    /**
     * Success path: stops the spinner, resets the adapter and updates the empty state. The first
     * call also starts the repeating reload.
     */
    @Override
    public final void onRefresh() {
        this.refreshLayout.setRefreshing(false);
        this.adapter.reset();
        this.updateEmptyState(this.presenter.getCount());
        int refreshInterval = ContentManager.getExchangeOfferRefresh();
        if (this.refreshTimer == null && refreshInterval != 0) {
            // The configured interval is in seconds, so 30 becomes 30000 ms. An interval of 0
            // never creates a timer.
            this.refreshTimer = new RepeatingHandler(refreshInterval * 1000L, this::onRefreshTick);
            this.refreshTimer.start();
        }

    }

    /**
     * Each tick shows the spinner and reloads. It returns false whatever happens.
     */
    private boolean onRefreshTick(Message m) {
        if (this.refreshTimer != null) {
            this.refreshLayout.setRefreshing(true);
            this.loadOffers();
        }

        return false;
    }

    /**
     * The row is redrawn at once, and the reload is posted to the list's queue so it runs after
     * this callback returns.
     */
    @Override
    public final void onCountChanged(int position) {
        Toast.makeText(getContext(), R.string.text_offer_updated, android.widget.Toast.LENGTH_LONG).show();
        this.adapter.notifyItemChanged(position);
        recyclerView.post(this::loadOffers);
    }

    @Override
    public final void onOddsChanged(int position) {
        Toast.makeText(getContext(), R.string.text_offer_cancelled, android.widget.Toast.LENGTH_LONG).show();
        // A range of one item starting at position, which redraws only that row.
        this.adapter.notifyItemRangeChanged(position, 1);
        recyclerView.post(this::loadOffers);
    }

    /**
     * onSuspended and onStakeChanged form a pair: the first marks the row in updatingPositions,
     * and the second clears the mark.
     */
    @Override
    public final void onSuspended(int position) {
        this.adapter.updatingPositions.put(position, position);
        this.adapter.notifyItemChanged(position);
        ViewUtils.hideKeyboardFromActivity(getActivity());
    }

    @Override
    public final void onStakeChanged(int position) {
        this.adapter.updatingPositions.delete(position);
        this.adapter.notifyItemChanged(position);
    }

    /**
     * onMaxChanged and onMinChanged do the same for cancellingPositions; only the marking side
     * hides the keyboard.
     */
    @Override
    public final void onMaxChanged(int position) {
        this.adapter.cancellingPositions.put(position, position);
        this.adapter.notifyItemChanged(position);
        ViewUtils.hideKeyboardFromActivity(getActivity());
    }

    @Override
    public final void onMinChanged(int position) {
        this.adapter.cancellingPositions.delete(position);
        this.adapter.notifyItemChanged(position);
    }

    /**
     * Turns the spinner on before asking the presenter; the outcome arrives through the listener
     * set in onAttachedToWindow.
     */
    @Override
    public void loadOffers() {
        this.refreshLayout.setRefreshing(true);
        this.presenter.refresh();
    }

    /**
     * The list shows after login, and clearSession hides it again.
     */
    @Override
    public final void onLoggedIn(final String title, final String message) {
        super.onLoggedIn(title, message);
        this.refreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void clearSession() {
        super.clearSession();
        this.refreshLayout.setVisibility(View.GONE);
    }
}
