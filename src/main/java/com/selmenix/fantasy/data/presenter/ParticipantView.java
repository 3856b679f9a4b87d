/*
 * Contract for a view that lists league participants built from LeagueView items. Load success or
 * failure goes to ParticipantListener, and per-participant check events go to
 * ParticipantCheckListener, which is registered with an ID.
 */
package com.selmenix.fantasy.data.presenter;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.fantasy.data.entity.FantasyLeagueParticipant;
import com.selmenix.fantasy.data.model.LeagueView;

import java.util.ArrayList;

public interface ParticipantView {

    public interface ParticipantListener {
        void onLoaded();

        void onFailure(ErrorResponse error);
    }

    public interface ParticipantCheckListener {
        /**
         * Carries both a checked flag and a selected flag for the same participant.
         */
        void onParticipantChecked(FantasyLeagueParticipant participant, boolean checked, boolean selected);
    }

    public void refresh();

    public void setParticipants(ArrayList<LeagueView> leagueViews);

    public void setParticipantListener(ParticipantListener listener);

    public void setCheckListener(ParticipantCheckListener listener, int ID);

    public int getParticipantCount();
}
