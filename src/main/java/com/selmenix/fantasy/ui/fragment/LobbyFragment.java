/*
 * Shows the lobby for one sport as a vertical list of dates, with the data coming from a
 * LeagueRepository on the shared Realm configuration and drawn by a LobbyAdapter. The sport goes
 * into the fragment arguments in newInstance and comes back out in onCreate. onCreate then wires
 * the adapter and a click listener that opens the contest grid for the tapped date. While the
 * fragment is resumed it listens for Realm changes and reloads the adapter. While the view exists,
 * a local "update_lobby" broadcast only refreshes the placeholder, and a remote placeholder image
 * is loaded only when the list is empty and not loading.
 */
package com.selmenix.fantasy.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selmenix.Wynn.R;
import com.selmenix.core.ui.BaseActivity;
import com.selmenix.core.ui.DividerItemDecoration;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.FantasyLobbyDate;
import com.selmenix.fantasy.data.entity.FantasyTeam;
import com.selmenix.fantasy.data.entity.Sports;
import com.selmenix.fantasy.data.mapper.LeagueRepository;
import com.selmenix.fantasy.data.model2.RealmConfigHolder;
import com.selmenix.fantasy.ui.activity.ContestGridActivity;
import com.selmenix.fantasy.ui.activity.ReviewSubmissionActivity;
import com.selmenix.fantasy.ui.adapter.LobbyAdapter;
import com.selmenix.sportsbook.ContentManager;

import io.realm.Realm;
import io.realm.RealmChangeListener;

import java.util.ArrayList;

public class LobbyFragment extends FantasyFragment implements RealmChangeListener<Realm> {

    private LeagueRepository leagueRepository;
    private LobbyAdapter     lobbyAdapter;
    private Sports           sports;

    private ImageView placeholderImage;
    private BroadcastReceiver updateReceiver;

    /**
     * Puts the sport into the arguments bundle under the same key that onCreate reads, so the
     * value is still there when the framework recreates the fragment from its saved arguments.
     */
    public static LobbyFragment newInstance(final Sports sports) {
        final Bundle bundle = new Bundle();
        bundle.putSerializable("LobbyFragment://Extra/Sport", sports);

        LobbyFragment fragment = new LobbyFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle args = getArguments();
        if (args != null) {
            sports = (Sports) args.getSerializable("LobbyFragment://Extra/Sport");
        }

        // There is one repository per fragment instance. The adapter reads leagues through it, and
        // onResume and onPause attach this fragment to it and detach it as a change listener.
        leagueRepository = new LeagueRepository(RealmConfigHolder.configuration);

        lobbyAdapter = new LobbyAdapter();
        lobbyAdapter.sport = sports;
        lobbyAdapter.leagueSource = leagueRepository;
        // The adapter's loadingCount comes from an integer resource rather than a literal, so it
        // can vary with the device configuration.
        lobbyAdapter.loadingCount = getResources().getInteger(R.integer.lobby_loading_items);
        lobbyAdapter.dateClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Sports sport = LobbyFragment.this.sports;
                // Only a view carrying a FantasyLobbyDate under R.id.tag_data starts the contest
                // grid; a tap on a view without that tag does nothing.
                final FantasyLobbyDate date = (FantasyLobbyDate) v.getTag(R.id.tag_data);

                if (date != null) {
                    final BaseActivity activity = (BaseActivity) getActivity();
                    activity.startActivity(ContestGridActivity.createIntent(activity, sport, date));
                }
            }
        };

        // The receiver only refreshes the placeholder and does not reload the adapter; reloading
        // happens only through onChange and onViewCreated.
        updateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updatePlaceholder();
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fantasy_fragment_lobby, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        placeholderImage = (ImageView) view.findViewById(R.id.placeholder_image);

        final Drawable divider = new ColorDrawable(ContentManager.getLinesColor());

        // The divider is 1 dp thick and uses the line colour supplied by ContentManager.
        final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), 1);
        dividerItemDecoration.setDivider(divider);
        dividerItemDecoration.dividerSize = CoreUtils.dpToPx(getActivity(), 1);

        final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(lobbyAdapter);

        // The first reload runs before updatePlaceholder, so the placeholder check sees the
        // adapter's item count and loading flag as they stand after the load starts.
        lobbyAdapter.reload(false);
        updatePlaceholder();

        // Registered here and unregistered in onDestroyView, so the receiver lives exactly as long
        // as the view whose placeholder image it updates.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(updateReceiver, new IntentFilter("update_lobby"));
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(updateReceiver);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Callbacks arrive through the RealmChangeListener this fragment implements; the call in
        // onPause is its counterpart.
        leagueRepository.addChangeListener(this);
    }

    @Override
    public void onPause() {
        leagueRepository.removeChangeListener(this);

        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 12 with RESULT_OK is handled. The returned leagues list and lineup are
        // passed on to ReviewSubmissionActivity, which is started for a result under request code
        // 13.
        if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            final ArrayList leagues = (ArrayList) data.getSerializableExtra("leagues");
            final FantasyTeam lineup = data.getParcelableExtra("lineup");

            startActivityForResult(ReviewSubmissionActivity.newIntent(getActivity(), leagues, lineup),
                    13);
        }
    }

    /**
     * Realm calls this only between onResume and onPause, because that is the only window in which
     * the listener is registered; each change reloads the adapter and re-evaluates the
     * placeholder.
     */
    @Override
    public final void onChange(Realm realm) {
        lobbyAdapter.reload(true);

        updatePlaceholder();
    }

    /**
     * The placeholder is shown only when the adapter has no items, is not loading, and
     * ContentManager supplies a non-empty URL template. The template is filled with the sport
     * name, and then the whole URL is lowercased. For example, a template ending in "%s.png" with
     * the sport name "NFL" ends in "nfl.png".
     */
    public final void updatePlaceholder() {
        if (lobbyAdapter.getItemCount() == 0 && !lobbyAdapter.loading) {
            String url = ContentManager.getFantasyLobbyPlaceholderUrl();
            if (!CoreUtils.isEmpty(url)) {
                url = String.format(url, sports.getName()).toLowerCase();

                Glide.with(this)
                   .load(url)
                   .into(new com.bumptech.glide.request.target.SimpleTarget<Drawable>() {
                       @Override
                       public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                           final Drawable image = (Drawable) resource;
                           // The empty-and-idle check is repeated when the image arrives, because
                           // the list may have filled while Glide was loading; in that case the
                           // image is dropped.
                           if (lobbyAdapter.getItemCount() == 0 && !lobbyAdapter.loading) {
                               placeholderImage.setImageDrawable(image);
                           }
                       }
                   });

                return;
            }
        }

        // Every other path clears the image, including a non-empty list, a load in progress, or an
        // empty template.
        placeholderImage.setImageDrawable(null);
    }

}
