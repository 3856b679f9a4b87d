/*
 * Shared behaviour for fragments that list fantasy lineups; each subclass supplies loadLineups and
 * is handed a TeamListPresenter. The click listeners open a team for editing, return a chosen
 * lineup with the presenter's leagues to the host, show a quick view on long press, or start an
 * export chain. That chain runs in order: pick a date (request 12), then pick a contest for that
 * date and team (request 13). When the last step succeeds, the host activity finishes.
 */
package com.selmenix.fantasy.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.fantasy.data.entity.FantasyLeague;
import com.selmenix.fantasy.data.entity.FantasyLobbyDate;
import com.selmenix.fantasy.data.entity.FantasyTeam;
import com.selmenix.fantasy.data.entity.FantasyTeamMate;
import com.selmenix.fantasy.data.entity.Sports;
import com.selmenix.fantasy.data.model.PlayerViews;
import com.selmenix.fantasy.data.presenter2.TeamListPresenter;
import com.selmenix.fantasy.ui.activity.EditLineupActivity;
import com.selmenix.fantasy.ui.activity.SelectContestForEditingLineupActivity;
import com.selmenix.fantasy.ui.activity.SelectDateForEditingLineupActivity;
import com.selmenix.fantasy.ui.widget.PlayerQuickView;

import java.util.ArrayList;

public abstract class LineupFragment extends FantasyFragment {

	protected TeamListPresenter dataSource;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 12: date picked for the exported lineup, 13: contest picked for it
		if (requestCode == 12) {
			if (resultCode == Activity.RESULT_OK) {
				// Both extras come back from the date screen; the team is forwarded so the contest
				// screen works on the same lineup, and its sportId picks the Sports value.
				final FantasyLobbyDate lobbyDate = data.getParcelableExtra("date");
				final FantasyTeam fantasyTeam = data.getParcelableExtra("fantasyteam");

				Sports sport = Sports.valueOf(fantasyTeam.sportId);
				startActivityForResult(
						SelectContestForEditingLineupActivity.createIntent(getActivity(), sport, lobbyDate, fantasyTeam),
						13);
			}
		} else if (requestCode == 13) {
			if (resultCode == Activity.RESULT_OK) {
				// Finishing the host ends the export once a contest was chosen; a cancel at either
				// step leaves the user on this screen.
				getActivity().finish();
			}
		}
	}

	public abstract void loadLineups();

	public final void setDataSource(final TeamListPresenter dataSource) {
		this.dataSource = dataSource;
	}

	/*
	*  Click Interfaces
	* */
	protected View.OnClickListener onTeamClick = new View.OnClickListener() {
		@Override
		public final void onClick(View view) {
			FantasyTeam fantasyTeam = (FantasyTeam) view.getTag(R.id.tag_data);
			startActivity(EditLineupActivity.createIntent(getActivity(), fantasyTeam));
		}
	};

	protected View.OnClickListener onExportClick = new View.OnClickListener() {
		@Override
		public final void onClick(View view) {
			FantasyTeam fantasyTeam = (FantasyTeam) view.getTag(R.id.tag_data);

			// A lineup id of 0 cannot be exported, so the user gets an error dialog and no date
			// screen opens.
			if (fantasyTeam.fantasyLineupId == 0) {
				showErrorDialog(new ErrorResponse(null, 0, getString(R.string.dialog_team_to_export)));

				return;
			}

			startActivityForResult(SelectDateForEditingLineupActivity.createIntent(getActivity(), fantasyTeam), 12);
		}
	};

	protected View.OnClickListener onSelectClick = new View.OnClickListener() {
		@Override
		public final void onClick(View view) {
			FantasyTeam fantasyTeam = (FantasyTeam) view.getTag(R.id.tag_data);

			// Reads the presenter's leagues, so setDataSource must have been called before this
			// click.
			ArrayList<FantasyLeague> fantasyLeagues = dataSource.leagues;

			final Intent intent = new Intent();
			intent.putExtra("leagues", fantasyLeagues);
			intent.putExtra("lineup", fantasyTeam);

			Activity activity = getActivity();

			// Checked before setResult so a detached or finishing host is left alone.
			if (activity == null || activity.isFinishing()) {
				return;
			}

			activity.setResult(Activity.RESULT_OK, intent);
			// The back press closes the host, delivering the result set just above.
			activity.onBackPressed();
		}
	};

	protected View.OnLongClickListener onTeamLongClick = new View.OnLongClickListener() {
		@Override
		public final boolean onLongClick(View view) {
			FantasyTeamMate fantasyTeamMate = (FantasyTeamMate) view.getTag(R.id.tag_data);
			// The quick view is looked up inside the long-pressed row, and returning true consumes
			// the press so no regular click follows.
			PlayerQuickView quickView = (PlayerQuickView) view.findViewById(R.id.player_quick_info_view);
			quickView.setPlayer(PlayerViews.ofTeamMate(fantasyTeamMate));
			quickView.show();
			return true;
		}
	};
}
