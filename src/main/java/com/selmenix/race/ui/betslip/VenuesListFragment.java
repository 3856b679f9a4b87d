/*
 * Lists racing venues fetched asynchronously through RaceRequests and opens a NextRacesFragment
 * for the tapped venue on the back stack. The adapter is created in onCreate and keeps the venue
 * list across view recreation, so onResume fetches only while it is empty. A refresh starts an
 * analytics trace that onVenuesLoaded stops before it either shows an error dialog or replaces the
 * adapter's contents.
 */
package com.selmenix.race.ui.betslip;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.AnalyticsEvent;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.inject.session.TraceReporter;
import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.settings.AppComponentHolder;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.race.callback.RaceInjector;
import com.selmenix.race.net.api.RaceRequests;
import com.selmenix.race.net.entities.Venue;
import com.selmenix.race.ui.activities.RacingActivity;
import com.selmenix.race.ui.widget.BetSlipSkin;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.net.FirebaseTracker;
import com.selmenix.sportsbook.ui.views.TitleLayout;

import java.util.ArrayList;

public class VenuesListFragment extends RefreshableFragment {
    public TraceReporter analytics;
    private ListView venuesList;
    private VenuesAdapter adapter;

    public static VenuesListFragment newInstance() {
        return new VenuesListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The injector built from the app component receives this fragment; analytics, used in
        // onRefresh and onVenuesLoaded, is not set anywhere else in this class.
        new RaceInjector.Builder().appComponent(AppComponentHolder.component).build().onResult(this);
        adapter = new VenuesAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.racing_fragment_venues_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.setBackground(ContentManager.getRaceBackground());

        TitleLayout headerLayout = view.findViewById(R.id.header_layout);
        headerLayout.setDefaultBackAction();
        headerLayout.setSkin(new BetSlipSkin());

        TextView emptyView = view.findViewById(R.id.empty_view_title);
        emptyView.setTextColor(ContentManager.getRaceHomeTypeTextColor());

        venuesList = view.findViewById(R.id.listview);
        venuesList.setDivider(new ColorDrawable(ContentManager.getLinesColor()));
        venuesList.setDividerHeight(CoreUtils.dpToPx(requireActivity(), 1));
        venuesList.setOnItemClickListener((parent, itemView, position, id) -> onVenueClicked(parent, itemView, position, id));
        venuesList.setAdapter(adapter);
        // The empty view shows only when the adapter has no items; showRefreshing hides it while a
        // load runs.
        venuesList.setEmptyView(emptyView);
    }

    /**
     * Looks up the tapped venue, logs the screen, then replaces the content of fragment_parent
     * with that venue's NextRacesFragment on the back stack, so back returns to this list; the
     * cast assumes the host is RacingActivity.
     */
    private void onVenueClicked(AdapterView parent, View view, int position, long id) {
        Venue venue = (Venue) adapter.getItem(position);

        new AnalyticsEvent<>().put("RaceType", venue.shortName);
        FirebaseTracker.logScreen("RaceType");

        ((RacingActivity) getActivity()).getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.animator.push_right_in, R.animator.push_left_out, R.animator.push_left_in, R.animator.push_right_out)
                .addToBackStack((String) null)
                .replace(R.id.fragment_parent, NextRacesFragment.newInstance(venue))
                .commit();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only an empty adapter triggers a fetch: returning from NextRacesFragment with venues
        // loaded skips the request, while an earlier empty result is fetched again.
        if (adapter.getCount() == 0) {
            showRefreshing();
            onRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter lets the list drop its row views while the adapter itself stays
        // for the next view.
        venuesList.setAdapter(null);
    }

    @Override
    public final void showRefreshing() {
        super.showRefreshing();

        // INVISIBLE keeps the empty text hidden during a load; this relies on onViewCreated having
        // set venuesList and its empty view.
        venuesList.getEmptyView().setVisibility(View.INVISIBLE);
    }

    @Override
    public void onRefresh() {
        // The trace name must match the one stopped in onVenuesLoaded.
        analytics.startTrace("racing_load_venue");
        RequestBuilder request = RaceRequests.buildRequest();
        request.callback = (s, i, o) -> onVenuesLoaded(s, i, o);
        request.build().getAsync();
    }

    private void onVenuesLoaded(String status, int code, Object object) {
        // The trace is stopped before the availability check so it is closed even when the result
        // is discarded.
        analytics.stopTrace("racing_load_venue");
        if (isUnavailable()) {
            return;
        }

        hideRefreshing();

        // Any non-error result is taken as the venue list and replaces the adapter contents rather
        // than appending to them.
        if (object instanceof ErrorResponse) {
            showErrorDialog((ErrorResponse) object);
        } else {
            @SuppressWarnings("unchecked") ArrayList<Venue> venues = (ArrayList<Venue>) object;
            adapter.venues.clear();
            adapter.venues.addAll(venues);
            adapter.notifyDataSetChanged();
        }
    }

    static final class VenuesAdapter extends BaseAdapter {
        private final ArrayList<Venue> venues = new ArrayList<>();

        @Override
        public final int getCount() {
            return venues.size();
        }

        @Override
        public final Object getItem(int position) {
            return venues.get(position);
        }

        @Override
        public final View getView(int position, View view, ViewGroup parent) {
            // Rows are recycled: a holder is made once per inflated view and stored under
            // tag_viewholder, then rebound on each call with the venue's drawable and short name.
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.racing_list_item_venue, parent, false);
                view.setTag(R.id.tag_viewholder, new VenueViewHolder(view));
            }

            Venue item = (Venue) getItem(position);
            VenueViewHolder holder = (VenueViewHolder) view.getTag(R.id.tag_viewholder);
            holder.icon.setImageDrawable(ContentManager.loadDrawable(item.imageFileName()));
            holder.nameView.setText(item.shortName);
            return view;
        }

        @Override
        public final long getItemId(int position) {
            // The position doubles as the id, so a venue's id changes if its place in a reloaded
            // list changes.
            return position;
        }

        static final class VenueViewHolder {
            TextView nameView;
            ImageView icon;

            public VenueViewHolder(View view) {
                view.setBackground(ContentManager.getListSportBackground());

                icon = view.findViewById(R.id.list_item_venue_icon);
                // The darkening filter is set once per row view, when its holder is created, and
                // stays through recycling.
                icon.setColorFilter(Color.parseColor("#66000000"), PorterDuff.Mode.DARKEN);

                nameView = view.findViewById(R.id.list_item_venue_name);
                nameView.setTextColor(ContentManager.getRaceHomeTypeTextColor());
                nameView.setTypeface(TypefaceManager.primaryTypeface);
            }
        }
    }
}
