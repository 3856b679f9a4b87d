/*
 * Contract for choosing a fantasy lobby date: callers set the date, read the selected index and
 * register a selection listener with an ID.
 */
package com.selmenix.fantasy.data.presenter;

import com.selmenix.fantasy.data.entity.FantasyLobbyDate;

public interface LobbyDateView {

    public interface LobbyDateListener {
        void onLobbyDateSelected(FantasyLobbyDate lobbyDate);
    }

    public void setLobbyDate(FantasyLobbyDate lobbyDate);

    public void setLobbyDateListener(LobbyDateListener lobbyDateListener, int ID);

    public int getSelectedIndex();
}
