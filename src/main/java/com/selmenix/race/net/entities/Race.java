/*
 * Turns a race JSON object into a Race with its runners, athletes, rides, odds, video streams and
 * pools, then answers questions about it: which pool, amount or payouts match a bet type, which
 * runners have finished, whether betting has closed, and the formatted post time. updateFrom
 * merges a newer parse of the same race into this instance. It updates runners and pools matched
 * by code in place and appends new ones, so objects held elsewhere stay current.
 */
package com.selmenix.race.net.entities;

import com.selmenix.core.network.entity.EventStatus;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.sportsbook.LogDispatcher;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

/**
 * A race with its runners, pools and video streams; identity is based on selmenixId alone.
 */
public final class Race
		extends BaseEntity
{
	private static final long serialVersionUID = 7837972641557723570L;
	public String surfaceType;
	public String bettingClose;
	public String bettingStart;
	public String code;
	public String description;
	public String lastUpdated;
	public String league;
	public String name;
	public String scheduledStart;
	public String type;
	public TrackInfo venue;
	public int     purse;
	public int     raceNum;
	public String raceType;
	public String notes;
	public String selmenixId;
	public EventStatus status;
	/**
	 * After fromJson this list holds only runners with a named athlete, ordered by saddle cloth;
	 * updateFrom appends new runners at the end without sorting again.
	 */
	public ArrayList<Runner>  runners = new ArrayList();
	public ArrayList<BetPool>  pools   = new ArrayList();
	public ArrayList<ResultSummary> details  = new ArrayList();
	public ArrayList<VideoStream> streams = new ArrayList();

	/**
	 * Missing keys fall back to org.json defaults: empty strings from optString, 0 for Purse and
	 * RaceNum, and -1 or an empty string for Status, so no scalar read here throws on absent data.
	 */
	public static Race fromJson(JSONObject json) {
		Race race = new Race();

		race.bettingClose = json.optString("BettingClose");
		// The all-zero timestamp is treated as no close time and stored as null.
		if ("0001-01-01T00:00:00".equalsIgnoreCase(race.bettingClose)) {
			race.bettingClose = null;
		}
		race.bettingStart = json.optString("BettingStart");
		race.code = json.optString("Code");
		race.description = json.optString("Description");
		race.lastUpdated = json.optString("LastUpdated");
		race.league = json.optString("League");
		race.selmenixId = json.optString("SelmenixID");
		race.name = json.optString("Name");
		race.purse = json.optInt("Purse", 0);
		race.raceNum = json.optInt("RaceNum", 0);

		race.raceType = json.optString("RaceType");
		race.scheduledStart = json.optString("ScheduledStart");
		// notes is filled from the same "Description" key as description, so the two start out
		// equal.
		race.notes = json.optString("Description");
		race.surfaceType = json.optString("SurfaceType");
		race.type = json.optString("Type");
		// Status is read both as an int, defaulting to -1, and as a string, defaulting to empty,
		// and both readings are handed to EventStatus.from.
		race.status = EventStatus.from(json.optInt("Status", -1), json.optString("Status", ""));
		JSONObject venue = json.optJSONObject("Venue");
		if (venue != null){
			race.venue = TrackInfo.fromJson(venue);
		}
		JSONArray runners = json.optJSONArray("Runners");
		// A missing "Runners" array gives a count of zero, so the loop is skipped and the race has
		// no runners; entries that are not objects are skipped one by one.
		final int runnerCount = runners == null ? 0 : runners.length();
		for (int j = 0; j < runnerCount; j++) {
			JSONObject runnerJson = runners.optJSONObject(j);
			if (runnerJson != null) {
				// Several Runner fields receive JSON keys whose names do not match them, for
				// example active comes from "Scratched"; other code relies on this mapping.
				Runner runner = new Runner();
				runner.name = runnerJson.optString("Code");
				runner.displayName = runnerJson.optString("LastUpdated");
				runner.code = runnerJson.optString("SelmenixID");
				runner.active = runnerJson.optBoolean("Scratched", false);
				runner.number = runnerJson.optInt("BettingInterest", 0);
				runner.distance = runnerJson.optString("ClaimPrice");
				runner.scratched = runnerJson.optBoolean("OddsAreSP", false);
				runner.firstRunner = runnerJson.optInt("StartingPosition", 0);
				runner.lastRunner = runnerJson.optInt("FinishPosition", 0);
				JSONObject athleteJson = runnerJson.optJSONObject("Athlete");
				if (athleteJson != null) {
					Athlete athlete = new Athlete();
					athlete.code = athleteJson.optString("Code");
					athlete.lastUpdated = athleteJson.optString("LastUpdated");
					athlete.athleteId = athleteJson.optString("SelmenixID");
					athlete.name = athleteJson.optString("Name");
					athlete.scratched = athleteJson.optBoolean("Scratched", false);
					athlete.lastUpdated = athleteJson.optString("LastUpdated");
					athlete.shortName = athleteJson.optString("ShortName");
					athlete.weight = athleteJson.optString("Weight");
					runner.pool = athlete;
				}
				JSONObject ride = runnerJson.optJSONObject("Ride");
				if (ride != null) {
					Jockey jockey = new Jockey();
					jockey.age = ride.optString("Age");
					jockey.code = ride.optString("Code");
					jockey.medication = ride.optString("Medication");
					jockey.name = ride.optString("Name");
					jockey.number = ride.optString("Number");
					jockey.saddleCloth = ride.optString("SaddleCloth");
					// Trimmed so surrounding spaces do not change the saddle-cloth order used by
					// the sort below.
					if (jockey.saddleCloth != null) {
						jockey.saddleCloth = jockey.saddleCloth.trim();
					}
					jockey.trainer = ride.optString("Trainer");
					jockey.type = ride.optString("Type");
					runner.meeting = jockey;
				}
				JSONObject odds = runnerJson.optJSONObject("Odds");
				if (odds != null) {
					Odds track = new Odds();
					track.american = odds.optInt("American", 0);
					track.denom = odds.optInt("Denom", 0);
					track.european = odds.optInt("European", 0);
					track.num = odds.optInt("Num", 0);
					runner.track = track;
				} else {
					// A runner without an "Odds" object gets "-" as startTime and is logged;
					// updateFrom resets startTime to null once odds for it arrive.
					runner.startTime = "-";
					LogDispatcher.fatal("WTF????!!!! " + runnerJson.toString());
				}
				// runner.pool is only set when an "Athlete" object exists. Runners without one, or
				// whose athlete name is missing or the string "null", are dropped.
				if ((runner.pool != null) && (runner.pool.name != null) && (!"null".equalsIgnoreCase(runner.pool.name))) {
					race.runners.add(runner);
				}
			}
		}
		Collections.sort(race.runners, new Comparator<Runner>(){
			@Override
			public int compare(Runner r1, Runner r2) {
				// Runners are sorted by saddle cloth using natural order, so "2" comes before
				// "10"; a runner without a "Ride" object has a null meeting and sorts as empty.
				String num1 = r1.meeting == null ? "" : r1.meeting.saddleCloth;
				String num2 = r2.meeting == null ? "" : r2.meeting.saddleCloth;
				return CoreUtils.compareNatural(num1, num2);
			}
		});
		final JSONArray streams = json.optJSONArray("Streams");
		// A missing "Streams" array gives a count of zero and leaves streams empty.
		final int streamCount = streams == null ? 0 : streams.length();
		VideoStream stream;
		JSONObject item;
		for (int k = 0;k < streamCount;k++)
		{
			item = streams.optJSONObject(k);
			// Only streams whose Format equals VideoStream.platform, ignoring case, and whose Type
			// is "Video" are kept; each one is tagged with this race's id and status.
			if ((VideoStream.platform.equalsIgnoreCase(item.optString("Format"))) && ("Video".equalsIgnoreCase(item.optString("Type"))))
			{
				stream = VideoStream.fromJson(item);
				stream.raceCode = race.selmenixId;
				stream.status = race.status;
				race.streams.add(stream);
			}
		}
		JSONArray pools = json.optJSONArray("Pools");
		if (pools != null) {
			// BetPool.parseAll fills race.pools from the array; a missing "Pools" key leaves the
			// list empty.
			BetPool.parseAll(pools, race.pools);
		}
		return race;
	}

	@Override
	public final boolean equals(Object other) {
		if ((other instanceof Race)) {
			// Equality by selmenixId is consistent with hashCode below.
			return CoreUtils.equalsNullSafe(this.selmenixId, ((Race)other).selmenixId);
		}
		// Non-Race arguments fall through to BaseEntity's equals.
		return super.equals(other);
	}

	/**
	 * Returns the literal text "NULL" when scheduledStart cannot be parsed; otherwise it returns a
	 * 12-hour time with a dot in the default time zone, so 14:05 becomes "2.05" and 09:30 becomes
	 * "9.30".
	 */
	public final String formatPostTime() {
		String postTime = this.scheduledStart;
		String str = "NULL";
		Date date = parseDate(postTime);
		if (date == null) {
			return str;
		}
		Locale locale = Locale.US;
		String string = new SimpleDateFormat("h.mm", locale).format(date);
		return string;
	}

	/**
	 * Pools are checked in list order. Within each pool its bet type codes are tried before the
	 * pool's own code, and the first match returns that pool's amount. When nothing matches the
	 * result is Float.NaN, which must be tested with Float.isNaN because NaN never equals itself.
	 */
	public final float getAmountFor(BetType type)
	{
		for (BetPool pool : this.pools) {
			for (BetType betType : pool.betTypes)
			{
				if (CoreUtils.equalsNullSafe(betType.code(), type.code()))
					return pool.amount;
			}
			if (CoreUtils.equalsNullSafe(pool.code, type.code())) {
				return pool.amount;
			}
		}
		return Float.NaN;
	}

	/**
	 * Keeps only runners with a positive lastRunner, which fromJson reads from "FinishPosition".
	 * For example, positions 3, 0 and 1 give a list of two runners, and these are sorted by
	 * position through CoreUtils.compareInts.
	 */
	public final ArrayList<Runner> getFinishedRunners() {
		ArrayList<Runner> finished = new ArrayList();
		Iterator<Runner> r = this.runners.iterator();
		Runner runner;
		while (r.hasNext()) {
			runner = r.next();
			if( runner.lastRunner > 0) {
				finished.add(runner);
			}
		}
		Collections.sort(finished, new Comparator<Runner>() {
			@Override
			public int compare(Runner r1, Runner r2)
			{
				int num1 = r1.lastRunner, num2 = r2.lastRunner;
				return CoreUtils.compareInts(num1, num2);
			}
		});
		return finished;
	}

	/**
	 * Unlike findPoolFor, a pool's own code is compared only when its betTypes list is null;
	 * otherwise only its bet type codes count. The pool's own payoffs list is returned, so changes
	 * by the caller reach the pool. Null means no pool matched.
	 */
	public final ArrayList<Payout>  getPayouts(BetType type)	{
		Iterator i = this.pools.iterator();
		while (i.hasNext())
		{
			Object pool = i.next();
			ArrayList<BetType> betTypes = ((BetPool)pool).betTypes;
			if (betTypes == null)
			{
				if (CoreUtils.equalsNullSafe(type.code(), ((BetPool)pool).code)) {
					return ((BetPool)pool).payoffs;
				}
			}
			else for (BetType betType: betTypes)
			{
				if (CoreUtils.equalsNullSafe(betType.code(), type.code())) {
					return ((BetPool)pool).payoffs;
				}
			}
		}
		return null;
	}

	/**
	 * Uses the same matching order as getAmountFor and returns the pool itself, or null when no
	 * bet type code or pool code matches.
	 */
	public final BetPool findPoolFor(BetType type) {
		for (BetPool pool : this.pools) {
			for (BetType betType : pool.betTypes)
			{
				if (CoreUtils.equalsNullSafe(betType.code(), type.code()))
					return pool;
			}
			if (CoreUtils.equalsNullSafe(pool.code, type.code())) {
				return pool;
			}
		}
		return null;
	}

	@Override
	public final int hashCode() {
		// Hashing the same single field that equals compares keeps Race usable as a HashMap or
		// HashSet key.
		return CoreUtils.hashCodeSafe(this.selmenixId);
	}

	/**
	 * Betting counts as closed only when bettingClose parses and lies before the current time; an
	 * absent or unparseable close time counts as open. Example: a close time one minute ago gives
	 * a negative difference and true.
	 */
	public final boolean isBettingClosed() {
		Date date = parseDate(this.bettingClose);
		boolean closed = false;
		if (date != null)
		{
			long time = date.getTime() - System.currentTimeMillis();
			if (time < 0L) {
				closed = true;
			}
		}
		return closed;
	}

	/**
	 * Copies a newer parse of the same race into this object in place, and a null argument does
	 * nothing. Scalar fields are overwritten even with empty values, but venue is replaced only
	 * when the incoming one is non-null. Runners and pools that exist only here are kept and never
	 * removed.
	 */
	public final void updateFrom(Race other) {
		if (other == null) {
			return;
		}
		this.selmenixId = other.selmenixId;
		this.surfaceType = other.surfaceType;
		this.bettingClose = other.bettingClose;
		this.bettingStart = other.bettingStart;
		this.code = other.code;
		this.description = other.description;
		this.lastUpdated = other.lastUpdated;
		this.league = other.league;
		this.name = other.name;
		this.scheduledStart = other.scheduledStart;
		this.type = other.type;
		if (other.venue != null) {
			this.venue = other.venue;
		}
		this.purse = other.purse;
		this.raceNum = other.raceNum;
		this.raceType = other.raceType;
		this.notes = other.notes;
		// With no local runners, the incoming Runner objects are adopted as they are. Otherwise
		// each incoming runner is matched by code, and every local runner with that code is
		// updated because the inner loop does not stop at the first match.
		if (!this.runners.isEmpty())
		{
			for (Runner otherRacer: other.runners) {
				boolean found = false;
				for (Runner racer: this.runners) {
					if (CoreUtils.equalsNullSafe(racer.code, otherRacer.code))
					{
						if (otherRacer.track != null) {
							if (racer.track == null) {
								racer.track = otherRacer.track;
							} else {
								// Odds are updated in place so holders of this Odds object see the
								// new values. The direction compares the decimal value (num +
								// denom) / denom: going from 3/1 (4.0) to 5/2 (3.5) gives
								// NEGATIVE, and to 4/1 (5.0) gives POSITIVE. The division is in
								// float, so a zero denominator gives Infinity or NaN instead of
								// throwing.
								Odds odds = racer.track;
								int otherDenom = otherRacer.track.denom;
								int otherNum = otherRacer.track.num;
								float oldValue = (float) (odds.num + odds.denom) / odds.denom;
								odds.num = otherNum;
								odds.denom = otherDenom;
								int diff = Float.compare((float) (odds.num + odds.denom) / odds.denom, oldValue);
								if (diff == 0) {
									odds.changeDirection = com.selmenix.race.net.entities.OddsChangeDirection.UNCHANGED;
								} else if (diff <= 0) {
									odds.changeDirection = com.selmenix.race.net.entities.OddsChangeDirection.NEGATIVE;
								} else {
									odds.changeDirection = com.selmenix.race.net.entities.OddsChangeDirection.POSITIVE;
								}
							}
							// Clears the "-" marker that fromJson sets for runners that had no
							// odds.
							racer.startTime = null;
						}
						// racer.pool is written through without a null check; runners built by
						// fromJson always have one because runners without an athlete are dropped
						// there.
						if (otherRacer.pool != null) {
							Athlete otherPool = otherRacer.pool;
							Athlete racerPool = racer.pool;
							racerPool.code = otherPool.code;
							racerPool.lastUpdated = otherPool.lastUpdated;
							racerPool.athleteId = otherPool.athleteId;
							racerPool.scratched = otherPool.scratched;
							racerPool.name = otherPool.name;
							racerPool.shortName = otherPool.shortName;
							racerPool.weight = otherPool.weight;
						}
						racer.active = otherRacer.active;
						found = true;
					}
				}
				// Unmatched incoming runners are appended at the end, so the saddle-cloth order
				// from fromJson is not applied again.
				if (found) continue;
				this.runners.add(otherRacer);
			}
		}
		else
			this.runners.addAll(other.runners);
		// Pools are matched by code. Matched pools get their scalar fields copied and their
		// betTypes and payoffs lists refilled in place, so lists held elsewhere stay in step.
		if (!this.pools.isEmpty()) {
			for (BetPool otherPool: other.pools) {
				boolean found = false;
				for (BetPool pool: this.pools) {
					if (!CoreUtils.equalsNullSafe(pool.code, otherPool.code)) continue;
					pool.amount = otherPool.amount;
					pool.betEnabled = otherPool.betEnabled;
					pool.carryOver = otherPool.carryOver;
					pool.minBet = otherPool.minBet;
					pool.maxBet = otherPool.maxBet;
					pool.code = otherPool.code;
					pool.lastUpdated = otherPool.lastUpdated;
					pool.betTypes.clear();
					pool.betTypes.addAll(otherPool.betTypes);
					// Payoffs are replaced with the incoming ones.
					pool.payoffs.clear();
					pool.payoffs.addAll(otherPool.payoffs);
					found = true;
				}

				if (found) continue;
				// An incoming pool with a new code is added as it is; with no local pools, all
				// incoming pools are adopted.
				this.pools.add(otherPool);
			}
		} else {
			this.pools.addAll(other.pools);
		}
		// Status is copied unconditionally, even when the incoming one is null.
		this.status = other.status;
	}
}
