/*
 * A Serializable holder with public fields and no methods, carried inside BetDetails as its
 * sportType. Its several key fields are separate values, some int and some String, and nothing
 * here converts between them.
 */
package com.selmenix.wallet.ui.transactions.ultraplay.model;

import java.io.Serializable;

/**
 * The sport of a selection's event.
 */
public final class SportType implements Serializable {
    private static final long serialVersionUID = 1L;

    public int id;
    public int systemId;
    public int key;
    public int pinnacleKey;
    public String donbestKey;
    public String txOddsKey;
    public String betIsnKey;
    public String runningBallKey;
    public String name;
    public String timestamp;
    public boolean isActive;
    public int rank;
    public int synchType;
    public int iconId;
    public int headerId;
    public boolean isVirtual;
}
