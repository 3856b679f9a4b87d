/*
 * Shows the user's bonuses in a list, with a text message in place of the list when there are
 * none. The fragment asks BonusStorage to fetch bonuses when its view is built. The inner adapter
 * then reads the stored entries as JSON objects and turns each one into a BetOdds for binding. The
 * bonus type, dates and a status are filled in from that BetOdds, and the status comes from two
 * odds fields and a date. Pull-to-refresh reloads the adapter and sets the empty message again,
 * and every reload ends by calling the fragment's stopRefreshing, so it needs refreshLayout to be
 * set first.
 */
package com.selmenix.wallet.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.widget.WrapLayoutManager;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.data.BonusStorage;
import com.selmenix.sportsbook.data.entities.BetOdds;
import com.selmenix.wallet.data.enums.BonusStatus;
import com.selmenix.wallet.data.enums.BonusType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import org.json.JSONObject;

public class BonusTransactionsFragment extends Fragment {
    /**
     * Set in onViewCreated and used by stopRefreshing, which the adapter calls on every reload, so
     * it must be assigned before the first reload.
     */
    SwipeRefreshLayout refreshLayout;
    /**
     * Created once in onCreate, so the same adapter, with its loaded list, is reattached each time
     * the fragment's view is rebuilt.
     */
    private BonusTransactionsAdapter adapter;
    private RecyclerView recyclerView;

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getActivity() is the Context the adapter later uses to resolve its type and status
        // strings.
        adapter = new BonusTransactionsAdapter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Called on every view creation, before onViewCreated reads the stored entries through
        // loadBonuses.
        BonusStorage.fetchBonuses();
        return inflater.inflate(R.layout.fragment_bonus_transactions, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.setBackgroundColor(ContentManager.getAccountBgColor());

        // Set up the recycler view
        recyclerView = view.findViewById(R.id.all_bonus_transactions);
        getActivity();
        recyclerView.setLayoutManager(new WrapLayoutManager());
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // Set up refresh layout
        refreshLayout = view.findViewById(R.id.bonus_transactions);


        // Must run after refreshLayout is found, because reload ends in stopRefreshing, which
        // would hit a null layout if called earlier.
        adapter.reload();
        // The spinner is turned on here, but reload runs in the same call and ends with
        // stopRefreshing, so it is cleared again before the listener returns.
        refreshLayout.setOnRefreshListener(() -> {
            refreshLayout.setRefreshing(true);
            adapter.reload();
            // The listener reads the view through getView() and skips the empty-state update when
            // that returns null.
            View currentView = getView();
            if (null != currentView) {
                TextView emptyTxt = currentView.findViewById(R.id.empty_list);

                emptyTxt.setTypeface(TypefaceManager.quaternaryTypeface);
                emptyTxt.setTextColor(ContentManager.getTextSectionAccountColor());
                List<JSONObject> bonuses = BonusStorage.loadBonuses();
                // Counts the entries from a fresh loadBonuses call, not the adapter's list, and
                // swaps the list and the message so that exactly one of them is visible.
                if (bonuses.size() == 0) {
                    emptyTxt.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    emptyTxt.setText(getString(R.string.bonus_bet_description_text_no_bonuses));
                } else {
                    emptyTxt.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        });

        // Sets the same empty state as the refresh listener, so the first screen is right before
        // any pull-to-refresh.
        TextView emptyTxt = (TextView) view.findViewById(R.id.empty_list);

        emptyTxt.setTypeface(TypefaceManager.quaternaryTypeface);
        emptyTxt.setTextColor(ContentManager.getTextSectionAccountColor());
        List<JSONObject> bonuses = BonusStorage.loadBonuses();
        if (bonuses.size() == 0) {
            emptyTxt.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            emptyTxt.setText(getString(R.string.bonus_bet_description_text_no_bonuses));
        } else {
            emptyTxt.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Stops the swipe spinner, and the adapter calls it at the end of each load.
     */
    public final void stopRefreshing() {
        refreshLayout.setRefreshing(false);
    }


    /**
     * An inner class, so it can call the enclosing fragment's stopRefreshing, and it binds one
     * account_bonus row per stored JSON entry.
     */
    final class BonusTransactionsAdapter
            extends RecyclerView.Adapter {

        private final Context context;
        /**
         * Built with the default locale, so month names follow the device language, while the
         * ACTIVE progress text uses Locale.US.
         */
        private final SimpleDateFormat dateFormat;
        /**
         * Replaced wholesale by loadBonuses, and getItemCount reads its size directly.
         */
        private List<JSONObject> bonuses;

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                                      .inflate(R.layout.account_bonus, parent, false);
            return new BonusViewHolder(view);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            BonusViewHolder holder = (BonusViewHolder) viewHolder;
            // Each bind converts the JSON again. The expiry falls back to an empty string when
            // updatedDate is null, but bonus.date is formatted with no null check, so each entry
            // is expected to carry it.
            BetOdds bonus = BonusStorage.toBonusEntry(bonuses.get(position));

            // Set the bonus code
            holder.codeValueText.setText(bonus.id);
            // Set the type
            holder.typeText.setText(getTypeName(bonus.status));

            // Set the expiration date
            holder.expiresValueText.setText(bonus.updatedDate != null
                    ? dateFormat.format(bonus.updatedDate) : "");

            // Set the issue date
            holder.issueDateText.setText(dateFormat.format(bonus.date));

            // Set the bonus progress
            holder.progressValueText.setText(getStatusName(bonus));
        }

        /**
         * Starts with an empty list, so getItemCount returns 0 until the first reload.
         */
        public BonusTransactionsAdapter(Context context) {
            this.context = context;
            this.bonuses = new ArrayList<>();
            this.dateFormat = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());
        }

        /**
         * Clears, reloads and notifies, so the RecyclerView redraws every row from the new list.
         * It then stops the spinner, which loadBonuses has already done once.
         */
        public final void reload() {
            clearBonuses();
            loadBonuses();
            notifyDataSetChanged();
            stopRefreshing();
        }

        /**
         * Points the adapter at whatever list BonusStorage returns instead of copying it into the
         * existing one.
         */
        private void loadBonuses() {
            bonuses = BonusStorage.loadBonuses();
            stopRefreshing();
        }

        /**
         * Empties the current list in place, or creates one if it is null, so the list is never
         * null between clear and load.
         */
        private void clearBonuses() {
            if (bonuses != null) {
                if (bonuses.size() > 0) {
                    bonuses.clear();
                }
            } else {
                bonuses = new ArrayList<>();
            }
        }

        @Override
        public final int getItemCount() {
            return bonuses.size();
        }

        /**
         * The type name is matched case-sensitively with the null-safe TextUtils.equals. For
         * example "FreeBet" gives bonus_type_free_bet, while "freebet", null or any other text
         * stays NOT_APPLICABLE.
         */
        private String getTypeName(String bonusType) {
            BonusType type = BonusType.NOT_APPLICABLE;

            if (TextUtils.equals(bonusType, "NoDeposit")) {
                type = BonusType.NO_DEPOSIT;
            } else if (TextUtils.equals(bonusType, "FreeBet")) {
                type = BonusType.FREE_BET;
            } else if (TextUtils.equals(bonusType, "FirstDeposit")) {
                type = BonusType.FIRST_DEPOSIT;
            } else if (TextUtils.equals(bonusType, "SecondDeposit")) {
                type = BonusType.SECOND_DEPOSIT;
            } else if (TextUtils.equals(bonusType, "AnyDeposit")) {
                type = BonusType.ANY_DEPOSIT;
            } else if (TextUtils.equals(bonusType, "FreeRisk")) {
                type = BonusType.FREE_RISK;
            }

            // Each enum value maps to one string resource, and the default branch covers
            // NOT_APPLICABLE.
            switch (type) {
                case NO_DEPOSIT:
                    return context.getString(R.string.bonus_type_no_deposit);
                case FREE_BET:
                    return context.getString(R.string.bonus_type_free_bet);
                case FIRST_DEPOSIT:
                    return context.getString(R.string.bonus_type_first_deposit);
                case SECOND_DEPOSIT:
                    return context.getString(R.string.bonus_type_second_deposit);
                case ANY_DEPOSIT:
                    return context.getString(R.string.bonus_type_any_deposit);
                case FREE_RISK:
                    return context.getString(R.string.bonus_type_free_risk);
                default:
                    return context.getString(R.string.bonus_type_not_applicable);
            }
        }

        /**
         * Derives the status from two odds values and the updated date, and returns NOT_APPLICABLE
         * unless all three are usable.
         */
        private BonusStatus getStatus(BetOdds bonus) {
            BonusStatus status = BonusStatus.NOT_APPLICABLE;

            // A NaN in either odds value, or a null date, leaves the status as NOT_APPLICABLE, so
            // the comparisons below never see NaN.
            if (!Double.isNaN(bonus.fractionOdds) && !Double.isNaN(bonus.decimalOdds)
                    && bonus.updatedDate != null) {
                // Completion is checked before the date. For example fractionOdds 50 and
                // decimalOdds 100 give -50, so COMPLETED. With fractionOdds 100, decimalOdds 40
                // and an updated date later than now, the result is ACTIVE, and once that date has
                // passed it is EXPIRED.
                if (Double.compare(bonus.fractionOdds - bonus.decimalOdds, 0) < 0) {
                    status = BonusStatus.COMPLETED;
                } else if (Calendar.getInstance().getTimeInMillis() < bonus.updatedDate.getTime()) {
                    status = BonusStatus.ACTIVE;
                } else {
                    status = BonusStatus.EXPIRED;
                }
            }

            return status;
        }

        /**
         * Only ACTIVE shows numbers; every other status shows a fixed localized string.
         */
        private String getStatusName(BetOdds bonus) {
            String longStatus;
            BonusStatus statusType = getStatus(bonus);

            switch (statusType) {
                case ACTIVE:
                    // Locale.US keeps the decimal point a dot, so decimalOdds 12.5 prints as
                    // "12.50 / " followed by fractionOdds formatted by
                    // CoreUtils.formatDollarsWithCents.
                    longStatus = String.format(Locale.US, "%.2f / %s",
                            bonus.decimalOdds, CoreUtils.formatDollarsWithCents(bonus.fractionOdds));
                    break;
                case COMPLETED:
                    longStatus = context.getString(R.string.bonus_status_completed);
                    break;
                case EXPIRED:
                    longStatus = context.getString(R.string.bonus_status_expired);
                    break;
                default:
                    longStatus = context.getString(R.string.bonus_status_not_applicable);
                    break;
            }

            return longStatus;
        }


        /**
         * Colors, typefaces and the icon are applied once, when a row is created. onBindViewHolder
         * then only sets text on the five stored TextViews.
         */
        public final class BonusViewHolder extends RecyclerView.ViewHolder {

            ImageView iconView;
            TextView codeValueText;
            TextView typeText;
            TextView expiresValueText;
            TextView issueDateText;
            TextView progressValueText;

            public BonusViewHolder(View itemView) {
                super(itemView);

                itemView.setBackgroundColor(ContentManager.getAccountBgColor());

                // Bonus type layout
                itemView.findViewById(R.id.bonus_typeLayout).
                                setBackgroundColor(ContentManager.getBgSectionAccountColor());

                // Bonus titles
                TextView codeTitleTxt = itemView.findViewById(R.id.transaction_code_title);
                // The title views are styled here but not stored, since binding never changes
                // them.
                codeTitleTxt.setTextColor(ContentManager.getTextSectionAccountColor());
                codeTitleTxt.setTypeface(TypefaceManager.quaternaryTypeface);
                TextView expiresTitleTxt = itemView.findViewById(R.id.transaction_expires_title);
                expiresTitleTxt.setTextColor(ContentManager.getTextSectionAccountColor());
                expiresTitleTxt.setTypeface(TypefaceManager.quaternaryTypeface);
                TextView progressTitleTxt = itemView.findViewById(R.id.transaction_progress_title);
                progressTitleTxt.setTextColor(ContentManager.getTextSectionAccountColor());
                progressTitleTxt.setTypeface(TypefaceManager.quaternaryTypeface);

                // Bonus type
                typeText = itemView.findViewById(R.id.bonus_type);
                typeText.setTextColor(ContentManager.getTextSectionAccountColor());
                typeText.setTypeface(TypefaceManager.quaternaryTypeface);

                // Issue dates
                issueDateText = itemView.findViewById(R.id.bonus_issueDate);
                // The issue date uses the heading color, while the other values use the section
                // color.
                issueDateText.setTextColor(ContentManager.getTextHeadingAccountColor());
                issueDateText.setTypeface(TypefaceManager.quaternaryTypeface);

                // Images
                iconView = itemView.findViewById(R.id.bonus_account_icon);
                iconView.setImageDrawable(ContentManager.getHomeCreditIcon());

                // Text values
                codeValueText = itemView.findViewById(R.id.transaction_code_value);
                codeValueText.setTextColor(ContentManager.getTextSectionAccountColor());
                expiresValueText = itemView.findViewById(R.id.transaction_expires_value);
                expiresValueText.setTextColor(ContentManager.getTextSectionAccountColor());
                progressValueText = itemView.findViewById(R.id.transaction_progress_value);
                progressValueText.setTextColor(ContentManager.getTextSectionAccountColor());
            }
        }
    }
}
