/*
 * Shows one offer per SelectionPair of a Market, taking from each pair the side chosen by
 * teamIndex. Binding stores the Market and chosen Selection in the row's view tags, and one shared
 * click listener reads them back and forwards them to listener. Row text joins the selection's
 * description, or its name when that is empty, with either its details or its order formatted as a
 * signed int. The value column shows the odds formatted as dollars with cents.
 */
package com.selmenix.exchange.ui.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.BaseViewHolder;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.exchange.ExchangeTheme;
import com.selmenix.exchange.odds.model.Market;
import com.selmenix.exchange.odds.model.Selection;
import com.selmenix.exchange.odds.model.SelectionPair;

public final class TeamOfferAdapter extends RecyclerView.Adapter {
    private final Market market;
    /**
     * Compared against pair.home.status only: a match shows home, anything else shows away.
     */
    private final int teamIndex;
    public TeamOfferClickListener listener;

    public TeamOfferAdapter(Market market, int teamIndex) {
        this.market = market;
        this.teamIndex = teamIndex;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.exchange_list_item_team_offer, parent, false);
        TeamOfferViewHolder holder = new TeamOfferViewHolder(view);
        // Attached once at creation; the tags set in bind tell the listener which offer a recycled
        // row now holds.
        holder.itemView.setOnClickListener(offerClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TeamOfferViewHolder teamOfferHolder = (TeamOfferViewHolder) holder;
        SelectionPair pair = market.pairs.get(position);
        // With teamIndex 1, a pair whose home.status is 1 shows home, and one whose home.status is
        // 0 shows away. away.status is never checked.
        if (pair.home.status == teamIndex) {
            teamOfferHolder.bind(market, pair.home);
        } else {
            teamOfferHolder.bind(market, pair.away);
        }
    }

    @Override
    public int getItemCount() {
        // market.pairs is read live, so changes to it need a notify call before the list updates.
        return market.pairs.size();
    }

    private final View.OnClickListener offerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (listener != null) {
                Market market = (Market) view.getTag(R.id.tag_market);
                Selection offer = (Selection) view.getTag(R.id.tag_offer);
                listener.onOfferClicked(market, offer);
            }
        }
    };

    static final class TeamOfferViewHolder extends BaseViewHolder {
        private final TextView teamNameText;
        private final TextView teamValueText;

        TeamOfferViewHolder(@NonNull View itemView) {
            super(itemView);
            teamNameText = itemView.findViewById(R.id.offer_team_name);
            teamNameText.setTextColor(ExchangeTheme.getExchangeTextColor());
            teamValueText = itemView.findViewById(R.id.offer_team_value);
            teamValueText.setTextColor(ExchangeTheme.getExchangeTextColor());
        }

        final void bind(Market market, Selection offer) {
            // Both tags are set on the row itself, which is the view the click listener receives.
            itemView.setTag(R.id.tag_market, market);
            itemView.setTag(R.id.tag_offer, offer);
            StringBuilder builder = new StringBuilder();
            String name = offer.description;
            // fall back to the name when there is no description
            if (TextUtils.isEmpty(name)) {
                // An empty or null description falls back to the selection's name.
                name = offer.name;
            }
            // The suffix choice uses hasDescription(), separate from the isEmpty check above:
            // details when that returns true, otherwise order via CoreUtils.formatSignedInt.
            builder.append(name).append(" ").append(offer.hasDescription()
                    ? offer.details
                    : CoreUtils.formatSignedInt(offer.order));
            // trim drops the joining space when the suffix is empty. For example, name "Over" with
            // details "" builds "Over " and displays "Over".
            teamNameText.setText(builder.toString().trim());
            teamValueText.setText(CoreUtils.formatDollarsWithCents(offer.odds));
        }
    }

    public interface TeamOfferClickListener {
        void onOfferClicked(Market market, Selection offer);
    }
}
