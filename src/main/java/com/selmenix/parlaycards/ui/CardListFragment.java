/*
 * Shows a refreshable list of parlay cards fetched as a JSON array from the parlay URL, and sends
 * taps to a rules screen or a selection screen in the hosting ParlayCardsActivity. The fragment is
 * its own request listener: onRequestStart turns the refresh spinner on, and onSuccess or onError
 * refill or clear the adapter's card list and turn it off. The adapter is built in onCreate and
 * outlives the view, so the list is fetched on view creation only when it holds no cards, or when
 * the user pulls to refresh. Each row carries its CardEntity as a view tag, which the click
 * handler reads back.
 */
package com.selmenix.parlaycards.ui;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.DividerItemDecoration;
import com.selmenix.core.ui.base.BaseFragment;
import com.selmenix.core.ui.widget.MessageDialog;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.parlaycards.data.CardEntity;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.net.ApiRequestFactory;
import com.selmenix.sportsbook.net.RequestListener;
import com.selmenix.sportsbook.ui.views.TitleLayout;

import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Fragment showing the list of available cards
 */
public class CardListFragment extends BaseFragment implements RequestListener {

    /**
     * Created in onCreate rather than with the view, so loaded cards survive the view being
     * destroyed and rebuilt when the fragment returns from the back stack.
     */
    private CardListAdapter adapter;
    
    /**
     * Set in onViewCreated; its refreshing flag also marks a load in progress, which blocks card
     * clicks.
     */
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Creates a Fragment with arguments
     *
     * @return initialized fragment
     */
    public static CardListFragment newInstance() {
        CardListFragment fragment = new CardListFragment();
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Initializes the fragment
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new CardListAdapter();
        // Must be assigned before the RecyclerView asks for its first view holder, because
        // onCreateViewHolder hands the listener to each holder when it is created.
        adapter.clickListener = this::onCardClicked;
    }
    
    private void onCardClicked(View view) {
        // Ignores taps while a load runs, since onSuccess and onError clear the list under the
        // tapped row.
        if (swipeRefreshLayout.isRefreshing()) {
            return;
        }
        
        // The row and its info icon both carry the same card under tag_data, set in
        // onBindViewHolder, so one handler serves both and the view id tells which was tapped.
        CardEntity selectedCard = (CardEntity) view.getTag(R.id.tag_data);
        // The info icon opens the rules; any other tap empties the card's games list first, so the
        // selection screen starts with no games even when the same card object was opened before.
        if (view.getId() == R.id.info_icon) {
            // show rules
            ((ParlayCardsActivity) getActivity()).showFragment(RulesFragment.newInstance(selectedCard, true));
        } else {
            // open make selection
            selectedCard.games.clear();
            ((ParlayCardsActivity) getActivity()).showFragment(MakeSelectionFragment.newInstance(selectedCard));
        }
    }

    /**
     * Inflates the views of this fragment
     *
     * @param inflater the layout inflater system service
     * @return the inflated view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.parlay_cards_fragment_card_list, container, false);
    }

    /**
     * Initializes the view of this fragment
     *
     * @param view for this fragment
     * @param savedInstanceState saved state
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.setBackground(ContentManager.getParlayCardMainBackground());

        TitleLayout titleLayout = (TitleLayout) view.findViewById(R.id.header_layout);
        titleLayout.setSkin(TitleLayoutStyler.INSTANCE);
        titleLayout.setHeaderText(R.string.parlay_cards_title);
        titleLayout.applySkin();
        
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_view);
        // Pull-to-refresh calls loadCards directly; the spinner then follows the request
        // callbacks.
        swipeRefreshLayout.setOnRefreshListener(this::loadCards);

        FragmentActivity activity = getActivity();
        DividerItemDecoration decoration = new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL);
        int linesColor = ContentManager.getLinesColor();
        decoration.setDivider(new ColorDrawable(linesColor));
        // Rows are separated by a 1dp line in the content's lines color; dpToPx converts that to
        // device pixels, for example 3 px on a 3x density screen.
        decoration.dividerSize = CoreUtils.dpToPx(getActivity(), 1);
		RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // Loads only when there are no cards, so a view rebuilt from the back stack reuses the
        // cards already held; after onError has emptied the list, the next view creation fetches
        // again.
        if (adapter.cards.isEmpty()) {
            loadCards();
        }
    }
    
    

    private void loadCards() {
        // Starts the request with this fragment as listener; results come back through
        // onRequestStart, onSuccess and onError.
        ApiRequestFactory.create(ContentManager.getParlayUrl() + "pleeData/cParlayCards.json", this).start();
    }

    /**
     * Action for the error dialog's OK button; the clicked view is not used.
     */
    private static void dismissDialog(MessageDialog dialog, View v) {
       dialog.dismiss();
    }

    @Override
    public final void onRequestStart() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public final void onSuccess(String response) {
        // Returns early when isUnavailable() reports true, leaving the list and spinner as they
        // are.
        if (isUnavailable()) {
            return;
        }
        // A null or empty body is handled as an error with a null message, which clears the list
        // and shows the error dialog.
        if (TextUtils.isEmpty(response)) {
            onError(null);
            return;
        }

        JSONArray json = null;
        try {
            json = new JSONArray(response);
        } catch (JSONException e) {
            // invalid JSON leaves the list empty
        }
        // Old cards are cleared before the new ones are added, so a refresh replaces the list
        // rather than appending; if parsing failed, json is null and the loop adds nothing, so a
        // body of "{}" (an object, not an array) ends with an empty list.
        adapter.cards.clear();
        for (int i = 0; json != null && i < json.length(); i++) {
            // optJSONObject returns null for an element that is not a JSON object, and that null
            // is passed to CardEntity.fromJson unchanged.
            CardEntity card = CardEntity.fromJson(json.optJSONObject(i));
            adapter.cards.add(card);
        }
        adapter.notifyDataSetChanged();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public final void onError(String message) {
        if (isUnavailable()) {
            return;
        }
        // Any failure empties the list, so the next onViewCreated fetches again.
        adapter.cards.clear();
        adapter.notifyDataSetChanged();
        swipeRefreshLayout.setRefreshing(false);
        MessageDialog dialog = new MessageDialog(getActivity());
        dialog.setTitle(R.string.dialog_error_title);
        dialog.setMessage(message);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), v -> dismissDialog(dialog, v));
        dialog.show();
    }

    /**
     * Holds the card list and builds the rows; the fragment fills cards directly and calls
     * notifyDataSetChanged itself.
     */
    static final class CardListAdapter extends RecyclerView.Adapter {

        final ArrayList<CardEntity> cards = new ArrayList<>();

        View.OnClickListener clickListener;

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CardViewHolder viewHolder = (CardViewHolder) holder;
            CardEntity card = cards.get(position);
            // Tags are set again on every bind because holders are recycled across positions, and
            // the click handler relies on them naming the card currently shown.
            viewHolder.itemView.setTag(R.id.tag_data, card);
            viewHolder.nameView.setText(card.name);
            viewHolder.descriptionView.setText(card.description);
            viewHolder.infoIconView.setTag(R.id.tag_data, card);
        }

        @Override
        public final int getItemCount() {
            return cards.size();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.parlay_cards_list_item_card,
                    parent, false);
            return new CardViewHolder(view, clickListener);
        }

        static final class CardViewHolder extends RecyclerView.ViewHolder {

            TextView nameView;
            TextView descriptionView;
            ImageView infoIconView;

            public CardViewHolder(View itemView, View.OnClickListener clickListener) {
                super(itemView);
                itemView.setBackground(ContentManager.getParlayHomeListBackground());
                itemView.setOnClickListener(clickListener);
                nameView = itemView.findViewById(R.id.card_name);
                nameView.setTextColor(ContentManager.getParlayHomeText01Color());
                nameView.setTypeface(TypefaceManager.primaryTypeface);
                descriptionView = itemView.findViewById(R.id.card_description);
                descriptionView.setTextColor(ContentManager.getParlayHomeText02Color());
                descriptionView.setTypeface(TypefaceManager.quaternaryTypeface);
                infoIconView = itemView.findViewById(R.id.info_icon);
                infoIconView.setImageDrawable(ContentManager.getInfoIcon());
                infoIconView.setOnClickListener(clickListener);
            }
        }
    }
}
