/*
 * Loads the leagues for the current team's lineup and groups them into lobby dates for the user to
 * pick from. save sends an asynchronous request whose callback rebuilds the date list and then
 * notifies the edit listener. Roster access goes through the team set by setTeam, and date
 * selections are forwarded to the listener.
 */
package com.selmenix.fantasy.data.presenter2;

import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.network.RequestCallback;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.api.FantasyLeagueRequests;
import com.selmenix.fantasy.data.entity.FantasyLeague;
import com.selmenix.fantasy.data.entity.FantasyLeagues;
import com.selmenix.fantasy.data.entity.FantasyLobbyDate;
import com.selmenix.fantasy.data.entity.FantasyTeam;
import com.selmenix.fantasy.data.entity.FantasyTeamMate;
import com.selmenix.fantasy.data.presenter.FantasyTeamEditView;
import com.selmenix.fantasy.data.presenter.LobbyDateView;
import com.selmenix.fantasy.data.presenter.TeamMateView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public final class LobbyDatePresenter implements FantasyTeamEditView {
	private FantasyTeam team;
	/**
	 * Filled only by the save callback, where each element holds every league sharing one exact
	 * start time.
	 */
	final ArrayList<FantasyLobbyDate> dates = new ArrayList<>();
	FantasyTeamEditView.FantasyTeamEditListener listener;

	@Override
	public final void setListener(FantasyTeamEditView.FantasyTeamEditListener listener) {
		this.listener = listener;
	}

	@Override
	public final void addMate(FantasyTeamMate teamMate) {
	}

	@Override
	public final FantasyTeam getTeam() {
		return this.team;
	}

	@Override
	public final void setTeam(FantasyTeam team) {
		this.team = team;
	}

	@Override
	public final void save() {
		// Requires a team set through setTeam; the lineup id is sent as the
		// getSimilarFantasyLineupID query parameter.
		RequestBuilder request = FantasyLeagueRequests.buildRequest().addQueryParam("getSimilarFantasyLineupID", Integer.valueOf(this.team.fantasyLineupId));
		request.callback = new RequestCallback() {
			@Override
			public final void onRequestComplete(String s, int i, Object obj) {
				// Any other result leaves the current dates and listener untouched.
				if (obj instanceof FantasyLeagues) {
					FantasyLeagues result= (FantasyLeagues) obj;
					LobbyDatePresenter presenter = LobbyDatePresenter.this;
					ArrayList<FantasyLeague> newLeagues = result.leagues;
					// Clearing first stops a repeated save from adding to the previous grouping.
					presenter.dates.clear();
					// Group the leagues by start date.
					for (FantasyLeague league : newLeagues) {
						FantasyLobbyDate found = null;
						for (FantasyLobbyDate date : presenter.dates) {
							// Leagues match only on identical millisecond start times. Leagues
							// starting at t1, t2 and t1 give two dates, with the t1 date holding
							// two leagues.
							if (league.startDate.getTime() == date.date.getTime()) {
								found = date;
								break;
							}
						}
						if (found == null) {
							found = new FantasyLobbyDate(league.startDate);
							presenter.dates.add(found);
						}
						found.leagues.add(league);
					}
					// Dates are ordered by CoreUtils.compareLongs on their millisecond times, so
					// the list order does not depend on the order the leagues arrived in.
					Collections.sort(presenter.dates, new Comparator() {
						@Override
						public final int compare(Object o, Object o2) {
							return CoreUtils.compareLongs(((FantasyLobbyDate) o).date.getTime(), ((FantasyLobbyDate) o2).date.getTime());
						}
					});
					if (presenter.listener != null) {
						presenter.listener.onLoaded();
					}
				}
			}
		};
		request.build().getAsync();
	}

	@Override
	public final int getMateCount() {
		FantasyTeam team = this.team;
		return team == null ? 0 : team.roster.size();
	}

	@Override
	public final void setLobbyDateListener(TeamMateView.TeamMateListener listener, int i) {
		// Needs a team with at least i + 1 roster members.
		listener.onMateSelected(this.team.roster.get(i));
	}

	@Override
	public final int getSelectedIndex() {
		return this.dates.size();
	}

	@Override
	public final void setLobbyDateListener(LobbyDateView.LobbyDateListener listener, int i) {
		// The index must be below the number of grouped dates, which stays zero until a save
		// callback has loaded them.
		listener.onLobbyDateSelected(this.dates.get(i));
	}

	@Override
	public final void setLobbyDate(FantasyLobbyDate lobbyDate) {
		FantasyTeamEditView.FantasyTeamEditListener editListener = this.listener;
		if (editListener != null) {
			editListener.onLobbyDateSelected(lobbyDate);
		}
	}
}
