/*
 * Shows the finishing order and bet payouts of one finished race. The venue, track and race arrive
 * as serializable arguments, are read back from the saved state when the fragment is re-created,
 * and are saved again in onSaveInstanceState. On resume, if the adapter holds no runners, a
 * progress view is shown and two asynchronous requests run one after the other: the first
 * refreshes the race, and the second fetches its bet types. Only then does populateViews fill the
 * finished-runner list, the top-three icons and the win, place, show, exacta, trifecta and
 * superfecta amounts. If the adapter already holds runners, populateViews runs directly from the
 * race held in the fragment.
 */
package com.selmenix.race.ui.betslip;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.core.util.ViewUtils;
import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.ui.base.BaseFragment;
import com.selmenix.core.ui.widget.DataTableView;
import com.selmenix.race.net.api.RaceRequests;
import com.selmenix.race.net.entities.BetType;
import com.selmenix.race.net.entities.Payout;
import com.selmenix.race.net.entities.Race;
import com.selmenix.race.net.entities.Runner;
import com.selmenix.race.net.entities.TrackInfo;
import com.selmenix.race.net.entities.Venue;
import com.selmenix.race.ui.ViewResources;
import com.selmenix.race.ui.activities.RacingActivity;
import com.selmenix.race.ui.widget.BetSlipSkin;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.ui.views.TitleLayout;

import java.util.ArrayList;

public class ResultsFragment extends BaseFragment {

    /* SUBCLASSES */
    static final class ResultsAdapter extends BaseAdapter {

        /**
         * The count follows items, which only populateViews clears and refills; getView compares
         * against it to find the last row.
         */
        @Override
        public final int getCount() {
            return (items.size());
        }

        @Override
        public final Object getItem(int position) {
            return (items.get(position));
        }

        @Override
        public final long getItemId(int position) {
            // The id is just the position, so ids do not stay with a runner when the list is
            // refilled in a different order.
            return (position);
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as is; a new row is inflated and gets its holder stored
            // under tag_viewholder, so the view lookups run once per inflated row.
            View v = convertView;

            if (v == null) {
                LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
                // attachToRoot is false because the list adds the returned row to the parent
                // itself.
                v = layoutInflater.inflate(R.layout.racing_list_item_result, parent, false);
                ResultRowHolder holder = new ResultRowHolder(v);
                v.setTag(R.id.tag_viewholder, holder);
            }

            Runner runner = (Runner) getItem(position);
            if (runner != null) {
                ResultRowHolder holder = (ResultRowHolder) v.getTag(R.id.tag_viewholder);
                // The saddle-cloth icon and the runner name both come from meeting, and the owner
                // text comes from pool, so each part is set only when its object is present.
                if (runner.meeting != null) {
                    // The icon depends on both the saddle cloth and the venue type, which is why
                    // the adapter keeps the venue.
                    Drawable raceIcon = ContentManager.getRunnerNumberDrawable(runner.meeting.saddleCloth, venue.type);
                    holder.raceNumberView.setImageDrawable(raceIcon);
                    holder.runnerNameView.setText(runner.meeting.name);
                }
                if (runner.pool != null) {
                    holder.runnerOwnerView.setText(runner.pool.name);
                }
                // The divider is hidden only under the final row; it is made visible again
                // otherwise because a recycled row may have been the last one before.
                if (position == getCount() - 1) {
                    holder.dividerView.setVisibility(View.GONE);
                } else {
                    holder.dividerView.setVisibility(View.VISIBLE);
                }
            }

            return (v);
        }

        /**
         * The venue is fixed at construction; items is filled by the enclosing fragment through
         * direct field access.
         */
        private final Venue venue;
        private final ArrayList<Runner> items;

        public ResultsAdapter(Venue venue) {
            super();
            this.venue = venue;
            items = new ArrayList<Runner>();
        }

        /**
         * Resolves the four row views once, when a row is inflated, so getView can bind data
         * without searching again.
         */
        static final class ResultRowHolder extends ViewResources {

            public ImageView raceNumberView;
            public TextView runnerNameView;
            public TextView runnerOwnerView;
            public View dividerView;

            public ResultRowHolder(View v) {
                super(v);
                raceNumberView = (ImageView) v.findViewById(R.id.race_number);
                runnerNameView = (TextView) v.findViewById(R.id.bet_runner_name);
                runnerOwnerView = (TextView) v.findViewById(R.id.bet_runner_owner);
                dividerView = v.findViewById(R.id.bet_divider);
            }

        }

    }

    /**
     * The three keys must match those read in onCreate and written in onSaveInstanceState; every
     * value passed in has to be Serializable for putSerializable.
     */
    public static ResultsFragment newInstance(Venue venue, TrackInfo track, Race event) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("VENUE", venue);
        arguments.putSerializable("EXTRA_RACE_TRACK", track);
        arguments.putSerializable("EXTRA_EVENT", event);
        ResultsFragment fragment = new ResultsFragment();
        fragment.setArguments(arguments);
        return (fragment);
    }

    /**
     * Payout amounts for win, place and show, indexed by finishing position.
     */
    private TextView winResults1st;
    private TextView placeResults1st;
    private TextView placeResults2nd;
    private TextView showResults1st;
    private TextView showResults2nd;
    private TextView showResults3rd;

    /**
     * Rows whose right-hand compound drawable shows the runner-number icon of the first, second
     * and third finisher.
     */
    private TextView results1st;
    private TextView results2nd;
    private TextView results3rd;

    /**
     * The exacta, trifecta and superfecta sections each show one icon per position in the winning
     * combination plus its payout amount.
     */
    private ImageView exactaResults1st;
    private ImageView exactaResults2nd;
    private TextView exactaAmount;

    private ImageView trifectaResults1st;
    private ImageView trifectaResults2nd;
    private ImageView trifectaResults3rd;
    private TextView trifectaAmount;

    private ImageView superfectaResults1st;
    private ImageView superfectaResults2nd;
    private ImageView superfectaResults3rd;
    private ImageView superfectaResults4th;
    private TextView superfectaAmount;

    private DataTableView resultsList;
    private TextView playbackButton;
    private View progressView;

    /**
     * event is replaced when the refresh request returns a Race, and that newer race is the one
     * saved on state changes.
     */
    private Venue venue;
    private TrackInfo raceTrack;
    private Race event;

    /**
     * Created in onCreate rather than with the view, so its items outlive a destroyed view and let
     * onResume skip the network when they are already loaded.
     */
    private ResultsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh instance reads the factory arguments; a re-created one reads the saved state
        // instead, which carries the possibly refreshed event.
        if (savedInstanceState == null) {
            venue = (Venue) getArguments().getSerializable("VENUE");
            raceTrack = (TrackInfo) getArguments().getSerializable("EXTRA_RACE_TRACK");
            event = (Race) getArguments().getSerializable("EXTRA_EVENT");
        } else {
            venue = (Venue) savedInstanceState.getSerializable("VENUE");
            raceTrack = (TrackInfo) savedInstanceState.getSerializable("EXTRA_RACE_TRACK");
            event = (Race) savedInstanceState.getSerializable("EXTRA_EVENT");
        }
        // Built after venue is restored because getView reads venue.type.
        adapter = new ResultsAdapter(venue);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (inflater.inflate(R.layout.racing_fragment_results, container, false));
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // The background, bar colour, text colours and typefaces all come from the shared content
        // and typeface managers, not from the layout.
        v.setBackground(ContentManager.getRaceBackground());

        TitleLayout headerLayout = v.findViewById(R.id.header_layout);
        headerLayout.setSkin(new BetSlipSkin());
        headerLayout.setHeaderText(R.string.rules_title);
        headerLayout.setDefaultBackAction();

        View header = v.findViewById(R.id.header_race_layout);
        header.setBackgroundColor(ContentManager.getRaceRaceBarBgColor());

        TextView headerTitle = v.findViewById(R.id.header_title);
        // The track name is shown upper-cased through CoreUtils.toUpperSafe.
        headerTitle.setText(CoreUtils.toUpperSafe(raceTrack.name));
        headerTitle.setTextColor(ContentManager.getRaceTrackNameColor());
        headerTitle.setTypeface(TypefaceManager.tertiaryTypeface);

        ViewUtils.setFont(v.findViewById(R.id.win_results_title), TypefaceManager.tertiaryTypeface);
        ViewUtils.setFont(v.findViewById(R.id.place_results_title), TypefaceManager.tertiaryTypeface);
        ViewUtils.setFont(v.findViewById(R.id.show_results_title), TypefaceManager.tertiaryTypeface);
        ViewUtils.setFont(v.findViewById(R.id.exacta_results_title), TypefaceManager.tertiaryTypeface);
        ViewUtils.setFont(v.findViewById(R.id.trifecta_results_title), TypefaceManager.tertiaryTypeface);
        ViewUtils.setFont(v.findViewById(R.id.superfecta_results_title), TypefaceManager.tertiaryTypeface);

        progressView = v.findViewById(R.id.progress);

        TextView eventTitle = v.findViewById(R.id.header_race_number);
        // The race number is substituted into the race_result_header_race format string.
        eventTitle.setText(String.format(getString(R.string.race_result_header_race), event.raceNum));
        eventTitle.setTextColor(ContentManager.getRaceNumberTextColor());
        eventTitle.setTypeface(TypefaceManager.quaternaryTypeface);

        TextView playback = v.findViewById(R.id.header_race_playback);
        // The play icon goes on the right; the argument order is left, top, right, bottom.
        playback.setCompoundDrawablesWithIntrinsicBounds(null, null, ContentManager.getVideoPlayIcon(), null);
        playback.setTextColor(ContentManager.getRaceNumberTextColor());
        playback.setTypeface(TypefaceManager.quaternaryTypeface);
        playbackButton = playback;
        // The button's visibility is only decided later, in populateViews, so until then it keeps
        // whatever the layout defines.
        playback.setOnClickListener(view -> onPlaybackClicked(view));

        resultsList = v.findViewById(R.id.results_list);
        results1st = v.findViewById(R.id.results_1st);
        results2nd = v.findViewById(R.id.results_2nd);
        results3rd = v.findViewById(R.id.results_3rd);

        winResults1st = v.findViewById(R.id.win_results_1st);

        placeResults1st = v.findViewById(R.id.place_results_1st);
        placeResults2nd = v.findViewById(R.id.place_results_2nd);

        showResults1st = v.findViewById(R.id.show_results_1st);
        showResults2nd = v.findViewById(R.id.show_results_2nd);
        showResults3rd = v.findViewById(R.id.show_results_3rd);

        // exacta
        exactaResults1st = v.findViewById(R.id.exacta_results_1st);
        exactaResults2nd = v.findViewById(R.id.exacta_results_2nd);
        exactaAmount = v.findViewById(R.id.exacta_results_amount);

        // trifecta
        trifectaResults1st = v.findViewById(R.id.trifecta_results_1st);
        trifectaResults2nd = v.findViewById(R.id.trifecta_results_2nd);
        trifectaResults3rd = v.findViewById(R.id.trifecta_results_3rd);
        trifectaAmount = v.findViewById(R.id.trifecta_results_amount);

        // superfecta
        superfectaResults1st = v.findViewById(R.id.superfecta_results_1st);
        superfectaResults2nd = v.findViewById(R.id.superfecta_results_2nd);
        superfectaResults3rd = v.findViewById(R.id.superfecta_results_3rd);
        superfectaResults4th = v.findViewById(R.id.superfecta_results_4th);
        superfectaAmount = v.findViewById(R.id.superfecta_results_amount);

        // Attaching the adapter last means a list that already holds runners can show them as soon
        // as the view exists.
        resultsList.setAdapter(adapter);
    }

    private void onPlaybackClicked(View view) {
        // The cast requires the host activity to be a RacingActivity; playback always opens the
        // first stream of the race.
        RacingActivity activity = (RacingActivity) getActivity();
        activity.showBetScreen(raceTrack, event, event.streams.get(0));
    }

    @Override
    public void onDestroyView() {
        // Detaching the adapter lets the list drop its reference to the adapter, which lives on
        // after the view is destroyed.
        resultsList.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // An empty item list is taken to mean nothing is loaded yet, so a race with no finished
        // runners sends the requests again on every resume.
        if (adapter.items.isEmpty()) {
            progressView.setVisibility(View.VISIBLE);

            RequestBuilder req = RaceRequests.fetchEvent(event);
            // The response goes to onResultsRetrieved, which then starts the bet-type request;
            // populateViews runs only after both have answered.
            req.callback = (tag, code, response) -> onResultsRetrieved(tag, code, response);
            req.build().getAsync();
        } else {
            populateViews();
        }
    }

    private void onResultsRetrieved(String tag, int code, Object response) {
        // Responses that arrive while isUnavailable() is true are dropped, and the views stay as
        // they are.
        if (isUnavailable()) {
            return;
        }

        if (response instanceof ErrorResponse) {
            ErrorResponse error = (ErrorResponse) response;
            showErrorDialog(error);
        } else {
            // A response that is neither an error nor a Race leaves the old event in place, and
            // the bet-type request is still sent.
            if (response instanceof Race) {
                event = (Race) response;
            }
            RequestBuilder req = RaceRequests.fetchBetTypes(event);
            // Only the error case of this second response is examined; otherwise populateViews
            // reads everything from event.
            req.callback = (tag0, code0, response0) -> onResultsFallback(tag0, code0, response0);
            req.build().getAsync();
        }
    }

    private void onResultsFallback(String tag, int code, Object response) {
        if (isUnavailable()) {
            return;
        }

        if (response instanceof ErrorResponse) {
            ErrorResponse error = (ErrorResponse) response;
            // On either error path populateViews is not reached, so the progress view stays
            // visible behind the dialog.
            showErrorDialog(error);
        } else {
            populateViews();
        }
    }

    private void populateViews() {
        // Clearing before adding keeps repeated calls, such as one on every resume, from
        // duplicating rows.
        adapter.items.clear();
        if (event != null) {
            adapter.items.addAll(event.getFinishedRunners());
        }
        adapter.notifyDataSetChanged();

        // The button is shown only when the race has at least one stream and video racing is
        // enabled; INVISIBLE keeps its space in the header.
        if (!event.streams.isEmpty() && ContentManager.isVideoRaceEnabled()) {
            playbackButton.setVisibility(View.VISIBLE);
        } else {
            playbackButton.setVisibility(View.INVISIBLE);
        }

        ArrayList<Runner> finishedRunners = event == null ? null : event.getFinishedRunners();
        // Each position is taken only if the list is long enough. For example, with two finishers
        // racer3rd is null and results3rd keeps its previous drawable.
        Runner racer1st = ((finishedRunners == null) || (finishedRunners.size() == 0)) ? null : finishedRunners.get(0);
        if (racer1st != null) {
            Drawable raceIcon = racer1st.meeting == null ? null : ContentManager.getRunnerNumberDrawable(racer1st.meeting.saddleCloth, venue.type);
            results1st.setCompoundDrawablesWithIntrinsicBounds(null, null, raceIcon, null);
        }
        Runner racer2nd = ((finishedRunners == null) || (finishedRunners.size() <= 1)) ? null : finishedRunners.get(1);
        if (racer2nd != null) {
            Drawable raceIcon2 = racer2nd.meeting == null ? null : ContentManager.getRunnerNumberDrawable(racer2nd.meeting.saddleCloth, venue.type);
            results2nd.setCompoundDrawablesWithIntrinsicBounds(null, null, raceIcon2, null);
        }
        Runner racer3rd = ((finishedRunners == null) || (finishedRunners.size() <= 2)) ? null : finishedRunners.get(2);
        if (racer3rd != null) {
            Drawable raceIcon3 = racer3rd.meeting == null ? null : ContentManager.getRunnerNumberDrawable(racer3rd.meeting.saddleCloth, venue.type);
            results3rd.setCompoundDrawablesWithIntrinsicBounds(null, null, raceIcon3, null);
        }

        // Only the first Win payout is shown, with no runner matching.
        ArrayList<Payout> payouts = event == null ? null : event.getPayouts(BetType.Win);
        ArrayList<Payout> place = event == null ? null : event.getPayouts(BetType.Place);
        ArrayList<Payout> show = event == null ? null : event.getPayouts(BetType.Show);
        if (payouts != null && payouts.size() > 0) {
            Payout payout = payouts.get(0);
            String amount = CoreUtils.formatDollarsWithCents(payout.getPayoutRate());
            winResults1st.setText(amount);
        }

        // Place amounts need both of the first two finishers. Each payout is matched by comparing
        // the runner number, as a string, with poolCode; for example, runner 7 matches poolCode
        // "7". A payout that matches neither runner changes nothing.
        if ((place != null) && (racer1st != null) && (racer1st.meeting != null) && (racer2nd != null) && (racer2nd.meeting != null)) {
            for (Payout payout : place) {
                boolean match1st = CoreUtils.equalsNullSafe(String.valueOf(racer1st.number), payout.poolCode);
                boolean match2nd = CoreUtils.equalsNullSafe(String.valueOf(racer2nd.number), payout.poolCode);
                if (match1st) {
                    String amount = CoreUtils.formatDollarsWithCents(payout.getPayoutRate());
                    placeResults1st.setText(amount);
                }
                if (match2nd) {
                    String amount = CoreUtils.formatDollarsWithCents(payout.getPayoutRate());
                    placeResults2nd.setText(amount);
                }
            }
        }

        // Show amounts need all three top finishers, and each show payout is matched against all
        // three runner numbers in the same way.
        if ((show != null) && (racer1st != null) && (racer1st.meeting != null) && (racer2nd != null) && (racer2nd.meeting != null) && (racer3rd != null) && (racer3rd.meeting != null)) {
            for (Payout payout : show) {
                boolean match1st = CoreUtils.equalsNullSafe(String.valueOf(racer1st.number), payout.poolCode);
                boolean match2nd = CoreUtils.equalsNullSafe(String.valueOf(racer2nd.number), payout.poolCode);
                boolean match3rd = CoreUtils.equalsNullSafe(String.valueOf(racer3rd.number), payout.poolCode);
                if (match1st) {
                    String amount = CoreUtils.formatDollarsWithCents(payout.getPayoutRate());
                    showResults1st.setText(amount);
                }
                if (match2nd) {
                    String amount = CoreUtils.formatDollarsWithCents(payout.getPayoutRate());
                    showResults2nd.setText(amount);
                }
                if (match3rd) {
                    String amount = CoreUtils.formatDollarsWithCents(payout.getPayoutRate());
                    showResults3rd.setText(amount);
                }
            }
        }

        ArrayList<Payout> exacta = event == null ? null : event.getPayouts(BetType.Exacta);
        ArrayList<Payout> trifecta = event == null ? null : event.getPayouts(BetType.Trifecta);
        ArrayList<Payout> superfecta = event == null ? null : event.getPayouts(BetType.Superfecta);

        // the pool code lists the runner numbers of the combination, separated by "/"
        if ((exacta != null) && (exacta.size() > 0)) {
            Payout payout = exacta.get(0);
            String amount = CoreUtils.formatDollarsWithCents(payout.getPayoutRate());
            exactaAmount.setText(amount);
            // For example, poolCode "4/7" gives slots ["4", "7"], shown as the icons for 4 and
            // then 7. A code with fewer parts than the bet's positions shows only the amount.
            String[] slots = payout.poolCode == null ? null : payout.poolCode.split("/");
            if ((slots != null) && (slots.length > 1)) {
                exactaResults1st.setImageDrawable(ContentManager.getRunnerNumberDrawable(slots[0], venue.type));
                exactaResults2nd.setImageDrawable(ContentManager.getRunnerNumberDrawable(slots[1], venue.type));
            }
        }

        if ((trifecta != null) && (trifecta.size() > 0)) {
            Payout payout = trifecta.get(0);
            String amount = CoreUtils.formatDollarsWithCents(payout.getPayoutRate());
            trifectaAmount.setText(amount);
            String[] slots = payout.poolCode == null ? null : payout.poolCode.split("/");
            // A trifecta code needs at least three parts, for example "4/7/2"; extra parts are
            // ignored.
            if ((slots != null) && (slots.length > 2)) {
                trifectaResults1st.setImageDrawable(ContentManager.getRunnerNumberDrawable(slots[0], venue.type));
                trifectaResults2nd.setImageDrawable(ContentManager.getRunnerNumberDrawable(slots[1], venue.type));
                trifectaResults3rd.setImageDrawable(ContentManager.getRunnerNumberDrawable(slots[2], venue.type));
            }
        }

        if ((superfecta != null) && (superfecta.size() > 0)) {
            Payout payout = superfecta.get(0);
            String amount = CoreUtils.formatDollarsWithCents(payout.getPayoutRate());
            superfectaAmount.setText(amount);
            String[] slots = payout.poolCode == null ? null : payout.poolCode.split("/");
            // A superfecta code needs at least four parts; only the first four fill the icon
            // slots.
            if ((slots != null) && (slots.length > 3)) {
                superfectaResults1st.setImageDrawable(ContentManager.getRunnerNumberDrawable(slots[0], venue.type));
                superfectaResults2nd.setImageDrawable(ContentManager.getRunnerNumberDrawable(slots[1], venue.type));
                superfectaResults3rd.setImageDrawable(ContentManager.getRunnerNumberDrawable(slots[2], venue.type));
                superfectaResults4th.setImageDrawable(ContentManager.getRunnerNumberDrawable(slots[3], venue.type));
            }
        }

        // Progress is hidden only after every section is filled.
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The current event is saved, and after a successful refresh that is the race returned by
        // the server.
        outState.putSerializable("VENUE", venue);
        outState.putSerializable("EXTRA_RACE_TRACK", raceTrack);
        outState.putSerializable("EXTRA_EVENT", event);
    }

}
