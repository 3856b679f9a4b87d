/*
 * Keeps one process-wide set of player detail sections, each a ValueHolder pairing a value with a
 * ready flag, plus a per-section list of java.util.Observer callbacks. Each setter stores a value,
 * marks it ready and pushes it to that section's observers through notifyObservers. addObserver
 * also pushes at once when the section is already ready, so a late subscriber still sees loaded
 * data. reset clears every value and flag but keeps the registered observers and notifies no one,
 * so the next set call is what they see next. Every update call passes null as the Observable and
 * the bare value, never the holder.
 */
package com.selmenix.fantasy.ui.cache;

import com.selmenix.fantasy.data.ValueHolder;
import com.selmenix.fantasy.data.entity.PlayerBasicStats;
import com.selmenix.fantasy.data.entity.PlayerDetailEnum;
import com.selmenix.fantasy.data.entity.PlayerStats;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Observer;

/**
 * Holds the loaded sections of a player's details and notifies the observers registered per section.
 */
public class PlayerDataCache {

	/**
	 * Created lazily by getInstance; the private constructor leaves no other way to build one.
	 */
	private static PlayerDataCache instance;
	/**
	 * A section's list is made on its first addObserver; a section nobody subscribed to has no
	 * entry, which notifyObservers and removeObserver treat as having no observers.
	 */
	private final EnumMap<PlayerDetailEnum, ArrayList<Observer>> observers = new EnumMap<>(PlayerDetailEnum.class);

	/**
	 * The second null check, inside the class lock, stops two threads that both saw null from each
	 * building a cache.
	 */
	public static PlayerDataCache getInstance() {
		if (instance == null) {
			synchronized (PlayerDataCache.class) {
				if (instance == null) {
					instance = new PlayerDataCache();
				}
			}
		}

		return instance;
	}

	private PlayerDataCache() {

	}

	/**
	 * Adding the same observer twice keeps both entries, so it is then updated twice on every set.
	 */
	public final void addObserver(PlayerDetailEnum pde, Observer observer) {
		ArrayList<Observer> list = this.observers.get(pde);

		if (list == null) {
			list = new ArrayList<>();
			this.observers.put(pde, list);
		}

		list.add(observer);

		// a section that is already loaded is delivered right away
		if (hasValue(pde)) {
			// Delivers the value itself, as notifyObservers does.
			observer.update(null, getValue(pde));
		}
	}

	/**
	 * ArrayList.remove drops only the first entry equal to observer, so an observer added twice
	 * needs two calls; a section with no list is ignored.
	 */
	public final void removeObserver(PlayerDetailEnum pde, Observer observer) {
		ArrayList<Observer> list = this.observers.get(pde);

		if (list != null) {
			list.remove(observer);
		}
	}


	/**
	 * Clearing each ready flag stops addObserver from replaying old data; the observer lists
	 * survive, so subscribers stay registered for the next player's data.
	 */
	public final void reset() {
		this.basicInfo.value = null;
		this.basicInfo.ready = false;
		this.gameLog.value = null;
		this.gameLog.ready = false;
		this.career.value = null;
		this.career.ready = false;
		this.lastGame.value = null;
		this.lastGame.ready = false;
		this.last15Games.value = null;
		this.last15Games.ready = false;
		this.lastSeason.value = null;
		this.lastSeason.ready = false;
		this.home.value = null;
		this.home.ready = false;
		this.away.value = null;
		this.away.ready = false;
		this.nextGame.value = null;
		this.nextGame.ready = false;
		this.special.value = null;
		this.special.ready = false;
		this.allStats.value = null;
		this.allStats.ready = false;
	}

	/**
	 * Maps a section to its holder's value; a constant not listed here yields null, matching the
	 * false that hasValue gives it.
	 */
	private Object getValue(PlayerDetailEnum pde) {
		if (pde == PlayerDetailEnum.BASIC_INFO) {
			return this.basicInfo.value;
		} else if (pde == PlayerDetailEnum.GAME_LOG) {
			return this.gameLog.value;
		} else if (pde == PlayerDetailEnum.CAREER) {
			return this.career.value;
		} else if (pde == PlayerDetailEnum.LAST_GAME) {
			return this.lastGame.value;
		} else if (pde == PlayerDetailEnum.LAST_15_GAMES) {
			return this.last15Games.value;
		} else if (pde == PlayerDetailEnum.LAST_SEASON) {
			return this.lastSeason.value;
		} else if (pde == PlayerDetailEnum.HOME) {
			return this.home.value;
		} else if (pde == PlayerDetailEnum.AWAY) {
			return this.away.value;
		} else if (pde == PlayerDetailEnum.NEXT_GAME) {
			return this.nextGame.value;
		} else if (pde == PlayerDetailEnum.SPECIAL) {
			return this.special.value;
		} else if (pde == PlayerDetailEnum.STATS) {
			return this.allStats.value;
		}
		return null;
	}

	/**
	 * Reads the ready flag rather than testing the value for null, so a section set to null still
	 * counts as loaded and is replayed to new observers.
	 */
	private boolean hasValue(PlayerDetailEnum pde) {
		if (pde == PlayerDetailEnum.BASIC_INFO) {
			return this.basicInfo.ready;
		} else if (pde == PlayerDetailEnum.GAME_LOG) {
			return this.gameLog.ready;
		} else if (pde == PlayerDetailEnum.CAREER) {
			return this.career.ready;
		} else if (pde == PlayerDetailEnum.LAST_GAME) {
			return this.lastGame.ready;
		} else if (pde == PlayerDetailEnum.LAST_15_GAMES) {
			return this.last15Games.ready;
		} else if (pde == PlayerDetailEnum.LAST_SEASON) {
			return this.lastSeason.ready;
		} else if (pde == PlayerDetailEnum.HOME) {
			return this.home.ready;
		} else if (pde == PlayerDetailEnum.AWAY) {
			return this.away.ready;
		} else if (pde == PlayerDetailEnum.NEXT_GAME) {
			return this.nextGame.ready;
		} else if (pde == PlayerDetailEnum.SPECIAL) {
			return this.special.ready;
		} else if (pde == PlayerDetailEnum.STATS) {
			return this.allStats.ready;
		}
		return false;
	}

	public final PlayerStats getLastGame() {
		return this.lastGame.value;
	}

	/**
	 * Marks the section ready even when playerStats is null, and notifies only after storing, so
	 * an observer that calls getLastGame sees the new value.
	 */
	public final void setLastGame(PlayerStats playerStats) {
		this.lastGame.value = playerStats;
		this.lastGame.ready = true;

		notifyObservers(PlayerDetailEnum.LAST_GAME, this.lastGame);
	}

	public final PlayerStats getLast15Games() {
		return this.last15Games.value;
	}

	public final void setLast15Games(PlayerStats playerStats) {
		this.last15Games.value = playerStats;
		this.last15Games.ready = true;

		notifyObservers(PlayerDetailEnum.LAST_15_GAMES, this.last15Games);
	}

	public final PlayerStats getLastSeason() {
		return this.lastSeason.value;
	}

	public final void setLastSeason(PlayerStats playerStats) {
		this.lastSeason.value = playerStats;
		this.lastSeason.ready = true;

		notifyObservers(PlayerDetailEnum.LAST_SEASON, this.lastSeason);
	}

	/**
	 * Home, away and next game have setters but no getter here; their values reach callers only
	 * through observers.
	 */
	public final void setHome(PlayerStats playerStats) {
		this.home.value = playerStats;
		this.home.ready = true;

		notifyObservers(PlayerDetailEnum.HOME, this.home);
	}

	public final void setAway(PlayerStats playerStats) {
		this.away.value = playerStats;
		this.away.ready = true;

		notifyObservers(PlayerDetailEnum.AWAY, this.away);
	}

	public final void setNextGame(PlayerStats playerStats) {
		this.nextGame.value = playerStats;
		this.nextGame.ready = true;

		notifyObservers(PlayerDetailEnum.NEXT_GAME, this.nextGame);
	}

	/**
	 * Hands each observer the holder's value, the section's data that the observers cast to.
	 * Iterates the live list, so an observer that adds or removes observers for the same section
	 * during update throws ConcurrentModificationException.
	 */
	public final void notifyObservers(PlayerDetailEnum pde, ValueHolder<?> data) {
		final ArrayList<Observer> list = this.observers.get(pde);

		if (list != null) {
			for (Observer observer : list) {
				observer.update(null, data.value);
			}
		}
	}


	/**
	 * basicInfo, gameLog and special are public, so callers can fill them directly; writing them
	 * that way sends no notification unless the caller then calls notifyObservers with the
	 * matching section.
	 */
	public final ValueHolder<PlayerBasicStats> basicInfo = new ValueHolder<>();
	public final ValueHolder<ArrayList<PlayerStats>> gameLog = new ValueHolder<>();
	/**
	 * The remaining holders are private and change only through the setters and reset.
	 */
	private final ValueHolder<ArrayList<PlayerStats>> career = new ValueHolder<>();
	private final ValueHolder<PlayerStats> lastGame = new ValueHolder<>();
	private final ValueHolder<PlayerStats> last15Games = new ValueHolder<>();
	private final ValueHolder<PlayerStats> lastSeason = new ValueHolder<>();
	private final ValueHolder<PlayerStats> home = new ValueHolder<>();
	private final ValueHolder<PlayerStats> away = new ValueHolder<>();
	private final ValueHolder<PlayerStats> nextGame = new ValueHolder<>();
	public final ValueHolder<ArrayList<PlayerStats>> special = new ValueHolder<>();
	private final ValueHolder<ArrayList<PlayerStats>> allStats = new ValueHolder<>();

}
