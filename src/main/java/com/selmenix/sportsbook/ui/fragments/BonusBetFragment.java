/*
 * Shows the stored bonuses as a list of selectable rows and lets the user pick one to use on a
 * bet. newInstance puts the bet type and amount into the arguments, and onCreate reads them back.
 * onCreateView asks for a bonus fetch and builds the adapter, and onViewCreated wires up the list,
 * pull-to-refresh and the use button. The adapter reads its rows from BonusStorage and keeps the
 * chosen bonus in selectedBonus through OddsHolder, reading it again on every bind. Confirming
 * saves a validation flag and the chosen bonus code to storage, then goes back.
 */
package com.selmenix.sportsbook.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.widget.WrapLayoutManager;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.core.util.ViewUtils;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.data.BonusStorage;
import com.selmenix.sportsbook.data.entities.BetOdds;
import com.selmenix.sportsbook.data.entities.OddsHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BonusBetFragment extends Fragment implements OddsHolder {

    private Button useBonusButton;
    /**
     * Read from the arguments in onCreate. Every bind compares it with the row's bonus amount to
     * decide whether that row can be picked.
     */
    private double betAmount;
    private BonusAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    /**
     * The one picked bonus, or null when none is picked. The adapter reads and writes it only
     * through getBetOdds and setBetOdds. While it is null, the use button does nothing.
     */
    private BetOdds selectedBonus;

    /**
     * The keys written here must match the ones onCreate reads. For example, newInstance("single",
     * 25.0) gives a fragment whose rows for bonuses under 25.0 are disabled.
     */
    public static BonusBetFragment newInstance(String betType, double betAmount) {
        final BonusBetFragment fragment = new BonusBetFragment();
        Bundle args = new Bundle();
        args.putString("bet_type", betType);
        args.putDouble("bet_amount", betAmount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the arguments set by newInstance to be present.
        String betType = getArguments().getString("bet_type");
        betAmount = getArguments().getDouble("bet_amount");

        LogDispatcher.error("BonusBetFragment betType" + betType);
        LogDispatcher.error("BonusBetFragment betAmount" + betAmount);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The adapter is made here rather than in onViewCreated because onViewCreated attaches it
        // to the list and fills it straight away.
        BonusStorage.fetchBonuses();
        adapter = new BonusAdapter(this);
        return inflater.inflate(R.layout.fragment_bonus_bet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewUtils.setBackground(view, ContentManager.getDefaultBackgroundGradient());

        TextView description = view.findViewById(R.id.bonusBetDescriptionText);
        description.setTypeface(TypefaceManager.quaternaryTypeface);
        description.setTextColor(ContentManager.getTextSectionAccountColor());
        description.setBackgroundColor(ContentManager.getBgSectionAccountColor());

        RecyclerView recyclerView = view.findViewById(R.id.bonusList);

        {
            RecyclerView.LayoutManager layoutManager = new WrapLayoutManager();
            recyclerView.setLayoutManager(layoutManager);
        }

        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        refreshLayout = view.findViewById(R.id.bonusBetRefreshLayout);
        // refresh ends by calling stopRefreshing, which uses refreshLayout, so the layout has to
        // be looked up first, as it is on the line above.
        adapter.refresh();

        refreshLayout.setOnRefreshListener(this::reloadBonuses);

        useBonusButton = view.findViewById(R.id.useBonusBetButton);
        useBonusButton.setTypeface(TypefaceManager.tertiaryTypeface);
        useBonusButton.setTextColor(ContentManager.getTextActionClose());
        useBonusButton.setBackground(ContentManager.getActionCloseGradientShape());
        useBonusButton.setOnClickListener(this::onUseBonusClicked);

        // Storage is read again here, separately from the adapter's list. If it holds no bonuses,
        // the description switches to the no-bonus text and the button is hidden.
        int size = BonusStorage.loadBonuses().size();
        if (size == 0) {
            description.setText(getString(R.string.bonus_bet_description_text_no_bonuses));
            useBonusButton.setVisibility(View.GONE);
        } else {
            description.setText(getString(R.string.bonus_bet_description_text));
            useBonusButton.setVisibility(View.VISIBLE);
        }

        adapter.notifyDataSetChanged();
    }

    private void reloadBonuses() {
        // The spinner is shown only briefly, because adapter.refresh calls stopRefreshing before
        // this method returns.
        refreshLayout.setRefreshing(true);
        // A fetch is requested as on opening; the list shows what it stores at the next read.
        BonusStorage.fetchBonuses();
        adapter.refresh();
    }

    /**
     * Does nothing until a row has been checked. Once one is, the flag and the bonus id are
     * written to storage under fixed keys, and then the activity handles a back press.
     */
    private void onUseBonusClicked(View v) {
        if (selectedBonus != null) {
            BonusStorage.saveBoolean("validate_bonus_bet", true);
            BonusStorage.saveString("bonus_code", selectedBonus.id);
            getActivity().onBackPressed();
        }
    }

    /**
     * Called by the adapter after each load. It relies on refreshLayout, which is set in
     * onViewCreated.
     */
    public final void stopRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public final BetOdds getBetOdds() {
        return selectedBonus;
    }

    @Override
    public final void setBetOdds(BetOdds bonus) {
        this.selectedBonus = bonus;
    }

    /**
     * The title labels are styled once, when the holder is created. The value fields and the bonus
     * are filled in again on every bind.
     */
    static final class BonusViewHolder extends RecyclerView.ViewHolder {

        TextView consumedBetValue;
        TextView fromDateValue;
        TextView toDateValue;
        CheckBox selectCheckBox;
        BetOdds bonus;
        double bonusAmount;
        String bonusCode;
        View itemLayout;

        BonusViewHolder(View itemView) {
            super(itemView);

            itemLayout = itemView.findViewById(R.id.bonus_list_layout);
            itemLayout.setBackgroundColor(ContentManager.getBonusItemBackgroundColor());

            final TextView freeBetTitle = itemView.findViewById(R.id.freeBetTitle);
            freeBetTitle.setTextColor(ContentManager.getBonusItemTextColor());
            freeBetTitle.setTypeface(TypefaceManager.quaternaryTypeface);

            final TextView consumedBetTitle = itemView.findViewById(R.id.consumedBetTitle);
            consumedBetTitle.setTextColor(ContentManager.getBonusItemTextColor());
            consumedBetTitle.setTypeface(TypefaceManager.quaternaryTypeface);

            final TextView fromDateTitle = itemView.findViewById(R.id.bonusFromDateTitle);
            fromDateTitle.setTextColor(ContentManager.getBonusDateTextColor());
            fromDateTitle.setTypeface(TypefaceManager.quaternaryTypeface);

            final TextView toDateTitle = itemView.findViewById(R.id.bonusToDateTitle);
            toDateTitle.setTextColor(ContentManager.getBonusDateTextColor());
            toDateTitle.setTypeface(TypefaceManager.quaternaryTypeface);

            consumedBetValue = itemView.findViewById(R.id.consumedBetValue);
            consumedBetValue.setTextColor(ContentManager.getBonusItemTextColor());

            fromDateValue = itemView.findViewById(R.id.bonusFromDateValue);
            fromDateValue.setTextColor(ContentManager.getBonusDateTextColor());
            fromDateValue.setTypeface(TypefaceManager.quaternaryTypeface);

            toDateValue = itemView.findViewById(R.id.bonustoDateValue);
            toDateValue.setTextColor(ContentManager.getBonusDateTextColor());

            selectCheckBox = itemView.findViewById(R.id.bonus_selected_check);
            selectCheckBox.setButtonDrawable(ContentManager.getCheckBoxDrawable());
            // Keeps the checkbox's drawable state its own instead of copying it from the row.
            selectCheckBox.setDuplicateParentStateEnabled(false);
        }
    }

    /**
     * An inner class, so it can read betAmount, useBonusButton and stopRefreshing from the
     * fragment.
     */
    final class BonusAdapter extends RecyclerView.Adapter {
        private final SimpleDateFormat dateFormat;
        private final OddsHolder selectionListener;
        /**
         * Starts empty. loadBonuses replaces it with the list that BonusStorage returns.
         */
        private List<org.json.JSONObject> bonusList;

        BonusAdapter(OddsHolder selectionListener) {
            this.selectionListener = selectionListener;
            bonusList = new ArrayList();
            dateFormat = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());
        }

        /**
         * Runs in this order: empty the current list, take the stored list, redraw every row, then
         * hide the refresh spinner.
         */
        final void refresh() {
            clearBonuses();
            loadBonuses();
            notifyDataSetChanged();
            stopRefreshing();
        }

        private void loadBonuses() {
            bonusList = BonusStorage.loadBonuses();
            stopRefreshing();
        }

        /**
         * A null list is replaced with a new empty one. Otherwise the current list is emptied in
         * place before loadBonuses swaps the reference.
         */
        private void clearBonuses() {
            if (bonusList != null) {
                if (bonusList.size() > 0)
                    bonusList.clear();
            } else {
                bonusList = new ArrayList();
            }
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.adapter_bonus_list, parent, false);
            return new BonusViewHolder(itemView);
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            BonusViewHolder vhBonus = (BonusViewHolder) holder;

            final org.json.JSONObject bonus = bonusList.get(position);
            // Each JSON object is turned into a new BetOdds on every bind, and the holder keeps it
            // so the check listener can hand it on.
            BetOdds bonusEntry = BonusStorage.toBonusEntry(bonus);
            vhBonus.bonus = bonusEntry;
            // Dates are shown as two-digit day, month and year, formatted for the device's default
            // locale.
            final String endDateText = dateFormat.format(bonusEntry.endDate);
            vhBonus.toDateValue.setText(endDateText);
            final String startDateText = dateFormat.format(bonusEntry.startDate);
            vhBonus.fromDateValue.setText(startDateText);

            vhBonus.bonusAmount = bonusEntry.odds;
            vhBonus.consumedBetValue.setText(CoreUtils.formatDollars(vhBonus.bonusAmount));

            vhBonus.bonusCode = bonusEntry.id;

            vhBonus.selectCheckBox.setTag(bonusEntry);
            // The old listener is removed before setChecked. Without this, setting the state of a
            // recycled row would call onBonusChecked for the bonus it showed before.
            vhBonus.selectCheckBox.setOnCheckedChangeListener(null);
            // Selection is compared by the bonus code, as toBonusEntry makes a new BetOdds on every
            // bind. A row shows as checked only if its code is the stored bonus's.
            vhBonus.selectCheckBox.setChecked(selectionListener.getBetOdds() != null && vhBonus.bonus.id.equals(selectionListener.getBetOdds().id));
            vhBonus.selectCheckBox.setOnCheckedChangeListener((buttonView, checked) -> onBonusChecked(vhBonus, buttonView, checked));

            // A bonus can only be picked if its amount is at least the bet. For a bet of 50.0, a
            // 20.0 bonus is disabled, while bonuses of 50.0 or 75.0 stay enabled, since equal
            // amounts pass.
            if (betAmount > vhBonus.bonusAmount) {
                vhBonus.itemLayout.setEnabled(false);
                vhBonus.selectCheckBox.setEnabled(false);
            } else {
                vhBonus.itemLayout.setEnabled(true);
                vhBonus.selectCheckBox.setEnabled(true);
            }
        }

        @Override
        public final int getItemCount() {
            // Follows whatever list the last refresh loaded.
            return bonusList.size();
        }

        /**
         * Checking one row holds its bonus and rebinds the list, so the other rows show unchecked
         * and only the held one shows checked. Unchecking it clears the selection.
         */
        private void onBonusChecked(BonusViewHolder holder, CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                selectionListener.setBetOdds(holder.bonus);
                // The use button switches to the selected look when a row is checked.
                useBonusButton.setBackground(ContentManager.getActionSelectedGradientShape());
                notifyDataSetChanged();
            } else
                selectionListener.setBetOdds(null);
        }
    }
}
