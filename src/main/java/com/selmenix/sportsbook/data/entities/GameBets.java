/*
 * Holds one game and the seven outcome bets that fill its grouped row, all set once in the
 * constructor and never changed afterwards; any outcome may be null.
 */
package com.selmenix.sportsbook.data.entities;

/**
 * A game shown as one grouped row of its main outcomes: home moneyline, spread and total, visitor
 * moneyline, spread and total, and draw. An outcome the game does not offer is null.
 */
public final class GameBets {

    public final GameItem game;

    public final BetItem homeMoneyline;
    public final BetItem homeSpread;
    public final BetItem homeTotal;
    public final BetItem visitorMoneyline;
    public final BetItem visitorSpread;
    public final BetItem visitorTotal;
    public final BetItem draw;

    /**
     * Callers must pass spread before moneyline for each side, which differs from the field order,
     * so swapping them puts a spread bet in the moneyline slot without any error.
     */
    public GameBets(GameItem game, BetItem homeSpread, BetItem homeMoneyline, BetItem homeTotal,
                    BetItem visitorSpread, BetItem visitorMoneyline, BetItem visitorTotal, BetItem draw) {
        this.game = game;
        this.homeMoneyline = homeMoneyline;
        this.homeSpread = homeSpread;
        this.homeTotal = homeTotal;
        this.visitorMoneyline = visitorMoneyline;
        this.visitorSpread = visitorSpread;
        this.visitorTotal = visitorTotal;
        this.draw = draw;
    }
}
