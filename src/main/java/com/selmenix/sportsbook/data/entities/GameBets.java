package com.selmenix.sportsbook.data.entities;

/**
 * A game shown as one grouped row of its main outcomes: home moneyline (bet1), home spread (bet2),
 * home total (bet3), visitor moneyline (bet4), visitor spread (bet5), visitor total (bet6) and draw
 * (bet7). An outcome the game does not offer is null.
 */
public final class GameBets {

    public final GameItem game;

    public final BetItem bet1;
    public final BetItem bet2;
    public final BetItem bet3;
    public final BetItem bet4;
    public final BetItem bet5;
    public final BetItem bet6;
    public final BetItem bet7;

    public GameBets(GameItem game, BetItem homeSpread, BetItem homeMoneyline, BetItem homeTotal,
                    BetItem visitorSpread, BetItem visitorMoneyline, BetItem visitorTotal, BetItem draw) {
        this.game = game;
        this.bet1 = homeMoneyline;
        this.bet2 = homeSpread;
        this.bet3 = homeTotal;
        this.bet4 = visitorMoneyline;
        this.bet5 = visitorSpread;
        this.bet6 = visitorTotal;
        this.bet7 = draw;
    }
}
