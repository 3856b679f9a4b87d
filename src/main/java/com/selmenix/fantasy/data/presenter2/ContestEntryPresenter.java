/*
 * Lets the user enter one fantasy team into several contests at once. The presenter keeps one
 * LeagueEntry per league and totals their entry fees against the session's account balance.
 * refresh then does one of three things: it fetches the account summary if the balance is unknown,
 * reports an error if the fees exceed the balance, or starts one task per eligible entry.
 * onCompleted creates and saves the team for a task's league, and task state changes update that
 * entry's flags. Once every task has finished, league and lineup data may be reloaded into the
 * Realm repositories before the listener is told the outcome.
 */
package com.selmenix.fantasy.data.presenter2;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.ApiResponse;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.api.FantasyAccountManager;
import com.selmenix.fantasy.api.FantasyLeagueRequests;
import com.selmenix.fantasy.api.AccountApi;
import com.selmenix.fantasy.data.store.NotificationStore;
import com.selmenix.fantasy.data.entity.AccountSummary;
import com.selmenix.fantasy.data.entity.FantasyLeague;
import com.selmenix.fantasy.data.entity.FantasyLeagues;
import com.selmenix.fantasy.data.entity.FantasyTeam;
import com.selmenix.fantasy.data.entity.FantasyTeamCreationResult;
import com.selmenix.fantasy.data.entity.FantasyTeamMate;
import com.selmenix.fantasy.data.entity.FantasyTeamModificationResult;
import com.selmenix.fantasy.data.entity.FantasyTeams;
import com.selmenix.fantasy.data.entity.TransactionList;
import com.selmenix.fantasy.data.league.LeagueEntry;
import com.selmenix.fantasy.data.mapper.FantasyTeamRepository;
import com.selmenix.fantasy.data.mapper.LeagueRepository;
import com.selmenix.fantasy.data.model2.RealmConfigHolder;
import com.selmenix.fantasy.data.presenter.FantasyTeamView;
import com.selmenix.fantasy.data.presenter.TeamMateView;
import com.selmenix.fantasy.data.task.Task;
import com.selmenix.fantasy.data.task.TaskCallback;
import com.selmenix.fantasy.data.task.TaskGroup;
import com.selmenix.fantasy.data.task.TaskState;
import com.selmenix.fantasy.data.task.impl.DefaultTask;

import java.util.ArrayList;

public final class ContestEntryPresenter implements FantasyTeamView, TaskCallback, TaskGroup.Listener {
	/**
	 * One entry per league passed to setLeagues, in that order; getMemberAt, getTeamSize and the
	 * selection callbacks all index into this list.
	 */
	private final ArrayList<LeagueEntry> entries;
	private FantasyTeamView.FantasyTeamMateListener listener;
	private NotificationStore account;
	private FantasyTeam team;
	/**
	 * Holds the fantasyLeagueId from the latest team creation in onCompleted and is what getTitle
	 * returns; it is null until a creation succeeds.
	 */
	private String savedTeamId;
	private boolean editable;
	final FantasyAccountManager session;

	public ContestEntryPresenter(FantasyAccountManager session) {
		this.entries = new ArrayList<>();
		this.session = session;
	}

	private void notifyListener() {
		if (this.listener != null) {
			this.listener.onReady();
		}
	}

	@Override
	public final void setTeamMateListener(FantasyTeamView.FantasyTeamMateListener listener) {
		this.listener = listener;
	}

	@Override
	public final void setLeagues(ArrayList<FantasyLeague> leagues) {
		// A null list is treated as empty. Entries are appended and earlier ones are kept, so
		// passing the same league twice lists it twice.
		int length = leagues == null?0:leagues.size();
		for (int i=0;i<length ; ++i) {
			this.entries.add(new LeagueEntry(leagues.get(i)));
		}
	}

	@Override
	public final NotificationStore getNotificationStore() {
		return this.account;
	}

	@Override
	public final void setMateStore(NotificationStore notificationStore) {
		this.account = notificationStore;
	}

	@Override
	public final String getTitle() {
		return this.savedTeamId;
	}

	@Override
	public final double getScore() {
		// Sums the entry fee of every listed league; fees of 5.0 and 12.5 give 17.5, and an empty
		// list gives 0.0.
		int size = this.entries.size();
		double score = 0.0;
		for (int i=0; i< size; ++i) {
			score += this.getMemberAt(i).league.entryFee;
		}
		return score;
	}

	@Override
	public final double getTotal() {
		FantasyAccountManager session = this.session;
		// Loads the account before session.account is read, so the balance below reflects whatever
		// the session now holds.
		session.loadAccount();
		double total;
		if (session.account == null) {
			total = Double.NaN;
		} else {
			AccountSummary summary = session.account.summary;
			TransactionList account = session.account;
			// The summary balance wins when a summary exists. For example, a balance of 40 minus
			// fees of 17.5 gives 22.5. NaN means the balance is unknown, and refresh treats it as
			// a cue to fetch the summary first.
			total = summary == null ? account.balance : account.summary.balance;
		}
		return Double.isNaN(total) ? total : total - this.getScore();
	}

	@Override
	public final void setEnabled(boolean z) {
		this.editable = z;
	}

	@Override
	public final FantasyTeam getCaptain() {
		return this.team;
	}

	@Override
	public final void setTeam(FantasyTeam team) {
		this.team = team;
	}

	@Override
	public final int getTeamSize() {
		return this.entries.size();
	}

	@Override
	public final LeagueEntry getMemberAt(int i) {
		return this.entries.get(i);
	}

	@Override
	public final void setLobbyDateListener(FantasyTeamView.FantasyTeamListener listener, int i) {
		// The second argument is true only when more than one contest is listed; the third passes
		// the flag set by setEnabled.
		listener.onSelectionChanged(this.getMemberAt(i), this.entries.size() > 1, this.editable);
	}

	@Override
	public final int getMateCount() {
		FantasyTeam team = this.team;
		return team == null ? 0 : team.roster.size();
	}

	@Override
	public final void setLobbyDateListener(TeamMateView.TeamMateListener listener, int i) {
		// Needs a team set through setTeam and an index below getMateCount, unlike getMateCount,
		// which copes with a null team.
		listener.onMateSelected(this.team.roster.get(i));
	}

	@Override
	public final void onTaskStateChanged(Task task, TaskState state) {
		// The result is the LeagueEntry attached in refresh, and the entity is the ErrorResponse
		// onCompleted may have stored, so detail is null unless that task recorded an error.
		LeagueEntry entry = (LeagueEntry) task.getResult();
		entry.detail = task.getEntity();
		// selected is true only while the task is IN_PROGRESS and pending only once it is
		// FINISHED; any other state clears both.
		entry.selected = state == TaskState.IN_PROGRESS;
		entry.pending = state == TaskState.FINISHED;
		this.notifyListener();
	}

	@Override
	public final void refresh() {
		double total = this.getTotal();
		if (Double.isNaN(total)) {
			// Balance not known yet: fetch the account summary and retry once it arrives.
			this.session.addSummaryListener(
					new FantasyAccountManager.AccountListener() {
						@Override
						public final void onUpdate(ErrorResponse response) {
							// Unregisters first so this listener fires once; without that, each
							// retried refresh would stack another listener.
							session.removeSummaryListener(this);
							refresh();
						}
					});
			// The listener is registered before the fetch starts, so an update delivered during
			// fetchSummary still triggers the retry.
			this.session.fetchSummary();
		} else if (Double.compare(total, 0.0) < 0) {
			ErrorResponse errorResponse = new ErrorResponse(null, 0, "Sorry, your account lacked the fee to enter that contest. Remove some contests from above first and then try again.");
			if (listener != null) {
				listener.onError(errorResponse);
			}
		} else {
			// The group reports back through onAllTasksFinished because this presenter is its
			// listener.
			TaskGroup taskGroup = new TaskGroup();
			taskGroup.listener = this;
			int size = this.entries.size();

			for (int i = 0; i < size; ++i) {
				LeagueEntry entry = this.getMemberAt(i);
				// Skips entries whose task already finished without recording an error; new
				// entries, unfinished ones and ones holding an error are retried.
				if (!entry.pending || entry.detail != null) {
					// Leagues where the user has already reached the per-user limit get no task;
					// with a maximum of 1 and 1 current entry, that league is skipped.
					if (entry.league.currentNumberUserEntries < entry.league.maxNumberEntriesPerUser) {
						Task task = new DefaultTask();
						task.setStartListener(this);
						task.setResult(entry);
						task.setListener(taskGroup.taskListener);
						taskGroup.tasks.addElement(task);
					}
				}
			}
			// Every task is queued in the group before any of them starts.
			for (Task task : taskGroup.tasks) {
				task.start();
			}
		}
	}

	@Override
	public final void onAllTasksFinished() {
		boolean allPending = true;
		boolean anyFailed = false;
		int size = this.entries.size();

		// allPending stays true only if no entry has a detail, and anyFailed is set by any entry
		// without one. An empty list therefore gives allPending true and anyFailed false.
		for (int i = 0; i < size; ++i) {
			LeagueEntry entry = this.getMemberAt(i);
			if (entry.detail != null) {
				allPending = false;
			} else {
				anyFailed = true;
			}
		}

		if (anyFailed) {

			// These requests run synchronously on the calling thread, one after the other.
			ApiResponse leaguesResponse = FantasyLeagueRequests.buildRequest().build().executeGet();
			if (leaguesResponse.body instanceof FantasyLeagues) {
				FantasyLeagues leaguesObj = (FantasyLeagues) leaguesResponse.body;
				LeagueRepository leagueRepository = new LeagueRepository(RealmConfigHolder.configuration);
				// Clearing before addAll replaces the stored leagues completely; if the response
				// body is not FantasyLeagues, the repository is left untouched.
				leagueRepository.clear();
				leagueRepository.addAll(leaguesObj.leagues);
			}

			ApiResponse lineupsResponse = AccountApi.getLineups(this.session.getAccountId()).build().executeGet();
			if (lineupsResponse.body instanceof FantasyTeams) {
				FantasyTeams teamsObj = (FantasyTeams) lineupsResponse.body;
				FantasyTeamRepository teamRepository = new FantasyTeamRepository(RealmConfigHolder.configuration);
				teamRepository.clear();
				teamRepository.addAll(teamsObj.teams);
			}
		}
		if (this.listener != null) {
			this.listener.onStateChanged(anyFailed, allPending);
		}
	}

	@Override
	public final void removeEntry(LeagueEntry entry) {
		// Removes the first entry equal to the argument, if any, and notifies the listener either
		// way.
		this.entries.remove(entry);
		this.notifyListener();
	}

	@Override
	public final void addMate(FantasyTeamMate fantasyTeamMate) {
		if (this.listener != null) {
			this.listener.onMateSelected(fantasyTeamMate);
		}
	}

	@Override
	public final void onCompleted(Object obj) {
		Task task = (Task) obj;
		LeagueEntry entry = (LeagueEntry) task.getResult();

		FantasyTeam team = this.team;
		ApiResponse apiResponse;
		// Locking on the presenter means at most one creation or modification request from this
		// presenter runs at a time, even across tasks.
		synchronized (this) {
			apiResponse = FantasyLeagueRequests.createFantasyTeam(entry.league).build().executePost();
		}
		if (apiResponse.body instanceof ErrorResponse) {
			task.setEntity((ErrorResponse) apiResponse.body);
			// The error is stored as the task's entity and later surfaces as the entry's detail in
			// onTaskStateChanged.
			return;
		}
		FantasyTeamCreationResult result = (FantasyTeamCreationResult) apiResponse.body;

		// The same team object is shared by every entry, so each task keeps the id of the team it
		// created for its own PUT.
		this.savedTeamId = result.fantasyLeagueId;
		// A fantasyTeamId of 0 is treated as a failed save, and it is also written onto the team
		// before the check.
		final int fantasyTeamId = CoreUtils.parseIntOrDefault(result.resourceIdentifier, 0);
		team.fantasyTeamId = fantasyTeamId;
		if (fantasyTeamId == 0) {
			task.setEntity(new ErrorResponse(null, 0, "Fantasy team was NOT saved."));
			return;
		}

		ApiResponse modifyResponse;
		synchronized (this) {
			// The PUT pairs the newly created team id with the shared team's lineup id.
			modifyResponse = FantasyLeagueRequests.modifyFantasyTeam(
					String.valueOf(fantasyTeamId),
					String.valueOf(team.fantasyLineupId)).build().executePut();
		}
		if (modifyResponse.body instanceof ErrorResponse) {
			task.setEntity((ErrorResponse) modifyResponse.body);
			return;
		}
		FantasyTeamModificationResult modificationResult = (FantasyTeamModificationResult) modifyResponse.body;
		// Validity is checked before the saved flag, so an invalid team reports that reason even
		// if it was also not saved.
		if (!modificationResult.submittedFantasyTeamIsValid) {
			task.setEntity(new ErrorResponse(null, 0, "The submitted fantasy team is NOT valid."));
			return;
		}
		if (!modificationResult.fantasyTeamWasSaved) {
			task.setEntity(new ErrorResponse(null, 0, "Fantasy team was NOT saved."));
		}
	}
}
