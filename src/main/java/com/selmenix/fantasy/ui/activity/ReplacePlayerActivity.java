/*
 * Lets the user pick a replacement for one player of a fantasy team. onCreate reads the team,
 * draft rules and current player from the Intent, hands them to a presenter, and shows the
 * presenter's players through a DraftPlayerAdapter in a divided vertical list under a search bar
 * whose hint depends on the player's tier. The activity is the presenter's callback only between
 * onResume and onPause. onShow and onHide redraw the list and errors go to showError. A removed
 * player opens PlayerDetailsActivity with the add action, and an added player ends this screen
 * with the old and new players as its result.
 */
package com.selmenix.fantasy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.ui.BaseActivity;
import com.selmenix.core.ui.DividerItemDecoration;
import com.selmenix.core.ui.SimpleTextWatcher;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.DraftRules;
import com.selmenix.fantasy.data.entity.FantasyTeam;
import com.selmenix.fantasy.data.model.PlayerView;
import com.selmenix.fantasy.data.presenter.PlayerActionView;
import com.selmenix.fantasy.data.presenter.TeamEditView;
import com.selmenix.fantasy.ui.adapter.DraftPlayerAdapter;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;

public class ReplacePlayerActivity extends BaseActivity implements PlayerActionView.PlayerActionCallback {

    private DraftPlayerAdapter adapter;
    private EditText searchBar;
    private TextWatcher searchWatcher;
    private TeamEditView presenter;

    /**
     * Team and rules travel as Parcelable extras and oldPlayer as a Serializable extra, matching
     * how onCreate reads them back.
     */
    public static Intent createIntent(Context context, FantasyTeam team, PlayerView oldPlayer, DraftRules rules) {
        Intent intent = new Intent(context, ReplacePlayerActivity.class);
        intent.putExtra("ReplacePlayerActivity://Extra/FantasyTeam", team);
        intent.putExtra("ReplacePlayerActivity://Extra/DraftRules", rules);
        intent.putExtra("ReplacePlayerActivity://Extra/Player", oldPlayer);

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter class is written with its full package because
        // ui.adapter.DraftPlayerAdapter, imported here, has the same simple name.
        if (presenter == null) {
            presenter = new com.selmenix.fantasy.data.presenter2.DraftPlayerAdapter();
        }

        Intent intent = getIntent();
        FantasyTeam team = intent.getParcelableExtra("ReplacePlayerActivity://Extra/FantasyTeam");
        DraftRules rules = intent.getParcelableExtra("ReplacePlayerActivity://Extra/DraftRules");
        PlayerView player = (PlayerView) intent.getSerializableExtra("ReplacePlayerActivity://Extra/Player");

        // The presenter gets the team, rules and player before the list adapter wraps it.
        presenter.setTeam(team);
        presenter.setDraftRules(rules);
        presenter.setPlayer(player);
        adapter = new DraftPlayerAdapter(presenter);

        setContentView(R.layout.fantasy_activity_replace_player);

        ImageView backButton = (ImageView) findViewById(R.id.back);
        backButton.setImageDrawable(ContentManager.getButtonBackDrawable());
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackPressed();
            }
        });

        TextView title = (TextView) findViewById(R.id.title);
        title.setTypeface(TypefaceManager.tertiaryTypeface);

        searchBar = (EditText) findViewById(R.id.search_bar);
        searchBar.setTypeface(TypefaceManager.quaternaryTypeface);

        // The hint is cleared first. With no tier, the player's position fills both placeholders
        // of text_select_player; otherwise the tier level fills text_select_player_for_tier.
        searchBar.setHint("");
        if (player.getTier().isUnset()) {
            searchBar.setHint(String.format(getString(R.string.text_select_player), player.getPosition(), player.getPosition()));
        } else {
            searchBar.setHint(String.format(getString(R.string.text_select_player_for_tier), player.getTier().level));
        }

        ColorDrawable droidDrawable = new ColorDrawable(Color.BLACK);
        // Make Recycler View draft slots divider
        DividerItemDecoration draftDivider = new DividerItemDecoration(this, 1);
        draftDivider.setDivider(droidDrawable);
        // One dp converted to pixels for this screen's density, so the black divider has the same
        // physical thickness on every screen.
        draftDivider.dividerSize = CoreUtils.dpToPx(this, 1);

        // Set up the recycler view with the draft slots
        LinearLayoutManager draftSlotsLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        RecyclerView recycleView = (RecyclerView) findViewById(R.id.recycler_view);
        recycleView.addItemDecoration(draftDivider);
        recycleView.setLayoutManager(draftSlotsLayoutManager);
        recycleView.setHasFixedSize(true);
        recycleView.setAdapter(adapter);

        searchWatcher = new SimpleTextWatcher() {
            @Override
            public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                TeamEditView currentPresenter = presenter;
                charSequence.toString();
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();

        // The listener and callback are attached here and removed in onPause, so neither is
        // registered twice when the screen resumes.
        searchBar.addTextChangedListener(searchWatcher);
        presenter.setCallback(this);
        // save() runs only while the presenter holds no players, so resuming with a filled list
        // makes no new call.
        if (presenter.getPlayerCount() == 0) {
            presenter.save();
        }
    }

    @Override
    public void onPause() {
        presenter.setCallback(null);
        searchBar.removeTextChangedListener(searchWatcher);
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 12 is the player details request
        if (requestCode == 12) {
            // PlayerDetailsActivity sets RESULT_OK with a 'player' extra when its action button is
            // pressed.
            if (resultCode == RESULT_OK) {
                data.getSerializableExtra("player");
            }
        }
    }

    // ############################################################################

    @Override
    public final void onError(ErrorResponse response) {
        showError(response);
    }

    @Override
    public final void onShow() {
        // Redraws every row; onHide does the same.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onHide() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onPlayerAdded(PlayerView player) {
        // The replaced player is read back from the launching Intent, so the caller receives both
        // the old and the new player.
        PlayerView oldPlayer = (PlayerView) getIntent().getSerializableExtra("ReplacePlayerActivity://Extra/Player");
        Intent intent = new Intent();
        intent.putExtra("old_player", oldPlayer);
        intent.putExtra("new_player", player);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public final void onPlayerRemoved(PlayerView player) {
        // Start player details activity
        FantasyTeam team = presenter.getTeam();
        // Action id 1 labels the details button as add, and request code 12 routes its result to
        // onActivityResult. team.leagueId becomes the details presenter's page index, which that
        // screen then uses as its expected load count.
        startActivityForResult(PlayerDetailsActivity.createIntent(getApplicationContext(), player, team.fantasyLeagueId, team.leagueId, 1), 12);
    }

    // ############################################################################
}
