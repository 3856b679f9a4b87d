/*
 * Shows the paged list of money transactions in a pull-to-refresh list, and closes itself on load
 * errors. Loaded items live in TransactionCache, reached through static calls, so reopening the
 * screen shows cached items without a request; only an empty cache triggers a fetch.
 * fetchTransactions is the single loading path: the initial load, pull-to-refresh and scrolling to
 * the bottom all go through it. Each successful batch goes into the cache, and then the whole
 * cached list is rebound to the adapter.
 */
package com.selmenix.wallet.ui.transactions.ultraplay;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.BaseLoginRestrictedActivity;
import com.selmenix.core.ui.widget.MessageDialog;
import com.selmenix.core.ui.widget.LoadingDialog;
import com.selmenix.core.ui.widget.WrapLayoutManager;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.wallet.ui.activities.DashboardActivity;
import com.selmenix.wallet.ui.transactions.ultraplay.model.TransactionBatch;

public class MoneyTransactionsActivity extends BaseLoginRestrictedActivity {

    private SwipeRefreshLayout refreshLayout;
    private TransactionListAdapter adapter;
    private LoadingDialog loadingDialog;
    private RecyclerView transactionList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_transactions);

        refreshLayout = findViewById(R.id.content);
        refreshLayout.setBackground(ContentManager.getAccountBgGradient());

        findViewById(R.id.header_layout).setBackgroundColor(ContentManager.getBgTitleAccountColor());
        ImageView backButton = findViewById(R.id.header_back_button);
        backButton.setBackground(ContentManager.getButtonBackDrawable());
        backButton.setOnClickListener(this::onBackButtonClicked);


        // Not cancelable, so it stays up until a load callback dismisses it.
        loadingDialog = LoadingDialog.create(this, null);
        loadingDialog.setCancelable(false);

        TextView titleTxt = findViewById(R.id.title);
        titleTxt.setTypeface(TypefaceManager.tertiaryTypeface);
        titleTxt.setTextColor(ContentManager.getTextTitleAccountColor());

        TextView emptyList = findViewById(R.id.empty_list);
        emptyList.setTypeface(TypefaceManager.tertiaryTypeface);
        emptyList.setText("No Data Available");

        transactionList = findViewById(R.id.all_money_transactions);
        transactionList.setLayoutManager(new WrapLayoutManager());
        transactionList.setHasFixedSize(true);
        transactionList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fetches again when the list reaches the bottom and the cache reports further
                // money pages.
                if (!recyclerView.canScrollVertically(1) &&
                        TransactionCache.hasMoneyMorePages()) {
                    fetchTransactions();
                }
            }
        });

        adapter = new TransactionListAdapter();
        refreshLayout.setOnRefreshListener(this::onRefresh);

            // A non-empty cache from an earlier visit is shown without a request. An empty one is
            // reset before the first fetch.
            int size = TransactionCache.getMoneyItems().size();
            if (size >0) {
                showTransactions();
            } else {
                TransactionCache.resetMoneyItems();
                fetchTransactions();
            }


    }

    private void onBackButtonClicked(View view) {
        closeScreen();
    }

    private void onRefresh() {
        // The spinner is cleared here, but fetchTransactions turns it back on through showLoading.
        // The cached money items are reset before fetching, so the reload starts from the cache's
        // reset state rather than adding to the items already shown.
        refreshLayout.setRefreshing(false);
        TransactionCache.resetMoneyItems();

        fetchTransactions();
    }

    private void fetchTransactions() {
        showLoading();

        TransactionApi.loadMoneyTransactions(new MoneyTransactionsCallback() {
            public final void onLoaded(TransactionBatch transactionBatch) {
                // A null batch is treated as no data: the cache is left alone and the empty label
                // is shown, while items already bound stay in the list.
                if (transactionBatch != null) {
                    TransactionCache.setMoneyTotalPageCount(transactionBatch.totalCount);
                    TransactionCache.addMoneyItems(transactionBatch.transactions);

                    findViewById(R.id.empty_list).setVisibility(View.GONE);
                    showTransactions();
                } else { findViewById(R.id.empty_list).setVisibility(View.VISIBLE);  }

                refreshLayout.setRefreshing(false);
                // Both callbacks dismiss the dialog only if it is showing, so a callback that
                // arrives when no dialog is up leaves it alone.
                if(loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public final void onError(String s) {
                refreshLayout.setRefreshing(false);
                if(loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                findViewById(R.id.empty_list).setVisibility(View.VISIBLE);

                // OK dismisses the alert and then leaves the screen through closeScreen.
                final MessageDialog alert = new MessageDialog(MoneyTransactionsActivity.this);
                alert.setTitle(R.string.error_general);
                alert.setMessage(s);
                alert.setPositiveButton(R.string.ok, view -> onErrorOkClicked(alert, view));
                alert.show();
            }
        });
    }

    /**
     * The adapter is reattached on every call. It must be attached before runLayoutAnimation,
     * which notifies through recyclerView.getAdapter().
     */
    private void showTransactions() {
        adapter.setTransactions(TransactionCache.getMoneyItems());
        transactionList.setAdapter(adapter);

        runLayoutAnimation(transactionList);
    }

    private void showLoading() {
        showRefreshing();
        loadingDialog.setMessage("Loading transactions. Please wait....");
        loadingDialog.show();
    }

    private void showRefreshing() {
        refreshLayout.setRefreshing(true);
    }

    /**
     * Setting the layout animation, then notifying the data change, then scheduling replays the
     * fall-down animation on all rows at the next layout pass.
     */
    private static void runLayoutAnimation(final RecyclerView recyclerView) {
        final Context context = recyclerView.getContext();
        final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_falldown);

        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    private void onErrorOkClicked(final MessageDialog alert, final View view) {
        alert.dismiss();
        closeScreen();
    }

    /**
     * On API 21 and later, finishAfterTransition finishes with any exit transition. Older versions
     * finish and explicitly start DashboardActivity with a slide animation.
     */
    private void closeScreen() {
        if (Build.VERSION.SDK_INT >= 21) {
            finishAfterTransition();
        } else {
            finish();
            startActivity(new Intent(this, DashboardActivity.class));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
        }
    }

}
