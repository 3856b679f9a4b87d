/*
 * Shows the details of one account-history week. newIntent stores an AccountHistoryWeek as an
 * Intent extra, and onCreate reads it back under the same key. onCreate then styles the header,
 * the date title and the balance-forward views with ContentManager colors and TypefaceManager
 * fonts, and fills a RecyclerView through a SportsHistoryAdapter. getHeaderTextColor supplies the
 * text color shared by the date title and both balance-forward views.
 */
package com.selmenix.wallet.ui.transactions.stadium;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.BaseLoginRestrictedActivity;
import com.selmenix.core.ui.DividerItemDecoration;
import com.selmenix.core.ui.widget.WrapLayoutManager;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.exchange.ExchangeTheme;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.ui.views.TitleLayout;
import com.selmenix.wallet.ui.transactions.stadium.model.AccountHistoryWeek;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class SportsHistoryWeekDetailsActivity extends BaseLoginRestrictedActivity {

    /**
     * Builds the launch Intent. The week is stored as a Serializable extra under the exact key
     * that onCreate reads, so this screen should be started only through this method.
     */
    public static Intent newIntent(Context context, AccountHistoryWeek accountHistoryWeek) {
        Intent intent = new Intent(context, SportsHistoryWeekDetailsActivity.class);
        intent.putExtra("SportsHistoryWeekDetailsActivity://Extra/Account/History", accountHistoryWeek);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stadium_activity_new_sports_week_details);
        TitleLayout header = findViewById(R.id.header_layout);
        header.setHeaderText(R.string.account_history_heading_title);
        header.setDefaultBackAction();
        header.hideAccountButton();
        header.hideMenuButton();
        // Reads back the week put in by newIntent. Every later step dereferences it, so the Intent
        // must carry this extra.
        AccountHistoryWeek history =
            (AccountHistoryWeek) getIntent().getSerializableExtra("SportsHistoryWeekDetailsActivity://Extra/Account/History");
        // The pattern comes from a string resource but is pinned to Locale.US, so the formatted
        // dates do not follow the device locale.
        final SimpleDateFormat sdf =
            new SimpleDateFormat(getString(R.string.account_date_format_normal), Locale.US);
        findViewById(R.id.history_details).setBackgroundColor(ContentManager.getAccountBgColor());
        findViewById(R.id.history_balanceForward_layout).setBackgroundColor(
            ContentManager.getSubHeadingBackgroundColor());
        TextView dateTextView = findViewById(R.id.history_details_title);
        dateTextView.setBackgroundColor(ContentManager.getSubHeadingBackgroundColor());
        dateTextView.setTextColor(getHeaderTextColor());
        dateTextView.setTypeface(TypefaceManager.quaternaryTypeface);
        // The start timestamp, then the end timestamp, are formatted with sdf and passed in that
        // order into the account_date_range format string.
        dateTextView.setText(String.format(getString(R.string.account_date_range),
            sdf.format(history.startTimestamp), sdf.format(history.endTimestamp)));
        TextView balanceForwardTitle = findViewById(R.id.history_balanceForward_title);
        balanceForwardTitle.setTextColor(getHeaderTextColor());
        balanceForwardTitle.setTypeface(TypefaceManager.quaternaryTypeface);
        TextView balanceForwardView = findViewById(R.id.history_balanceForward);
        balanceForwardView.setText(history.startBalance);
        balanceForwardView.setTextColor(getHeaderTextColor());
        balanceForwardView.setTypeface(TypefaceManager.quaternaryTypeface);
        SportsHistoryAdapter adapter = new SportsHistoryAdapter(this);
        // A null items list is skipped, so the adapter keeps the list it was built with and no
        // change notification is sent.
        if (history.items != null) {
            adapter.items = history.items;
            adapter.notifyDataSetChanged();
        }
        // The empty-list placeholder is hidden whether or not the week has items. INVISIBLE still
        // reserves its layout space.
        findViewById(R.id.empty_list).setVisibility(View.INVISIBLE);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, 1);
        dividerItemDecoration.setDivider(new ColorDrawable(ExchangeTheme.getLinesColor()));
        dividerItemDecoration.dividerSize = CoreUtils.dpToPx(this, 4);
        RecyclerView betList = findViewById(R.id.all_account_history_betList);
        betList.addItemDecoration(dividerItemDecoration);
        betList.setLayoutManager(new WrapLayoutManager());
        // Tells RecyclerView that adapter changes never resize the list itself, so it can skip a
        // full re-layout when items change.
        betList.setHasFixedSize(true);
        betList.setAdapter(adapter);
    }

    /**
     * A color value of 0 is treated as not configured, and the cell normal text color is used
     * instead. Because 0 is also fully transparent black, a theme cannot choose transparent text
     * here.
     */
    private static int getHeaderTextColor() {
        int color = ContentManager.getSettingsDetailTitleTextColor();
        return color == 0 ? ContentManager.getCellNormalTextColor() : color;
    }
}
