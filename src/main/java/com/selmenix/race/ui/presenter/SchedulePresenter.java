/*
 * Keeps one meeting's race list, fills it from asynchronous requests and reports progress to
 * registered listeners. A full load sorts and replaces the list, while an event refresh merges one
 * race into it. After a full load, and after a refresh without reload, listeners hear data
 * changed, load finished and load error in that order, whatever the outcome. The presenter is
 * Serializable so a view can save it; listeners are not saved.
 */
package com.selmenix.race.ui.presenter;

import android.text.TextUtils;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.race.net.api.RaceRequests;
import com.selmenix.race.net.entities.Race;
import com.selmenix.race.net.entities.TrackInfo;
import com.selmenix.race.net.entities.Venue;
import com.selmenix.sportsbook.SportsbookApp;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SchedulePresenter implements Serializable {
    public final Venue race;
    public final TrackInfo meeting;
    public final CopyOnWriteArrayList<Race> events;

    private transient CopyOnWriteArrayList<Listener> listeners;
    private ErrorResponse errorInfo;

    public SchedulePresenter(final Venue race, final TrackInfo meeting) {
        this.race = race;
        this.meeting = meeting;
        events = new CopyOnWriteArrayList<>();
        listeners = new CopyOnWriteArrayList<>();
    }

    /**
     * Deserialization skips the constructor and the transient field, so the listener list is
     * rebuilt empty here; without this, add, remove and notify would hit null.
     */
    private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        listeners = new CopyOnWriteArrayList<>();
    }

    public final Race getEvent(int position) {
        return events.get(position);
    }

    public final void load() {
        final RequestBuilder request = RaceRequests.fetchEvents(race, meeting, null, null, -1);
        request.callback = this::onRaceLoaded;
        request.build()
                .getAsync();
    }

    private void onRaceLoaded(String requestId, int requestType, Object result) {
        applyResult(result);
        notifyDataChanged();
        notifyLoadFinished();
        notifyLoadError();
    }

    /**
     * Both branches send the same update request, and reload only picks the callback. With reload
     * true, listeners get just data changed; otherwise they also get load finished and load error.
     */
    public final void refreshEvent(final Race event, final boolean reload) {
        if( reload ) {
            final RequestBuilder request = RaceRequests.fetchEventUpdates(event);
            request.callback = this::onEventRefreshed;
            request.build()
                    .getAsync();
        } else {
            final RequestBuilder request = RaceRequests.fetchEventUpdates(event);
            request.callback = this::onEventsLoaded;
            request.build()
                    .getAsync();
        }
    }

    private void onEventRefreshed(String requestId, int requestType, Object result) {
        applyEventUpdate(result);
        notifyDataChanged();
    }

    private void onEventsLoaded(String requestId, int requestType, Object result) {
        applyEventUpdate(result);
        notifyDataChanged();
        notifyLoadFinished();
        notifyLoadError();
    }

    /**
     * An error result leaves the current events untouched. A list result clears events first. An
     * empty list leaves them empty and records an error with the no-races title; otherwise the
     * received list is sorted in place and copied in.
     */
    private synchronized void applyResult(Object result) {
        if( result instanceof ErrorResponse ) {
            errorInfo = (ErrorResponse) result;
            return;
        }

        final ArrayList<Race> list = (ArrayList<Race>) result;
        events.clear();
        if( list.size() == 0 ) {
            errorInfo = new ErrorResponse(null, 0, SportsbookApp.getLocalizedString(R.string.dialog_no_races_title));
        } else {
            Collections.sort(list, SchedulePresenter::compareEvents);
            events.addAll(list);
        }
    }

    /**
     * Orders by type with nulls handled, then by status in enum declaration order, then by
     * scheduled start, so two races of the same type and status come earliest start first.
     */
    private static int compareEvents(final Race e1, final Race e2) {
        int result = CoreUtils.compareStringsNullSafe(e1.type, e2.type);
        if( result == 0 ) {
            result = Long.compare(e1.status.ordinal(), e2.status.ordinal());
            if( result == 0 ) {
                result = Long.compare(Race.parseDate(e1.scheduledStart).getTime(), Race.parseDate(e2.scheduledStart).getTime());
            }
        }
        return result;
    }

    private synchronized void applyEventUpdate(Object result) {
        if( result instanceof ErrorResponse ) {
            errorInfo = (ErrorResponse) result;
            return;
        }

        final Race updatedEvent = (Race) result;

        // indexOf matches by Race equality. A race not yet held is appended at the end without
        // sorting. A known one is updated in place, so its position and instance stay the same.
        if( updatedEvent != null ) {
            final int index = events.indexOf(updatedEvent);
            if( index < 0 ) {
                events.add(updatedEvent);
            } else {
                final Race localEvent = events.get(index);
                localEvent.updateFrom(updatedEvent);
            }
        }
    }

    public final synchronized void addListener(final Listener listener) {
        listeners.add(listener);
    }

    public final synchronized void removeListener(final Listener listener) {
        listeners.remove(listener);
    }

    /**
     * Public unlike the other notifications because load does not announce its own start; callers
     * call this first, as a refresh does.
     */
    public final synchronized void notifyLoadStarted() {
        for (final Listener listener : listeners) {
            listener.onLoadStarted();
        }
    }

    private synchronized void notifyLoadFinished() {
        for( final Listener listener : listeners ) {
            listener.onLoadFinished();
        }
    }

    private synchronized void notifyDataChanged() {
        for( final Listener listener : listeners ) {
            listener.onDataChanged(this);
        }
    }

    private synchronized void notifyLoadError() {
        for( final Listener listener : listeners ) {
            listener.onLoadError();
        }
    }

    public final Race findEvent(final String eventId) {
        // A null or empty id, or no match, returns null; matching ignores case and the first hit
        // wins.
        if( !TextUtils.isEmpty(eventId) ) {
            for( final Race event : events ) {
                if( eventId.equalsIgnoreCase(event.selmenixId) ) {
                    return event;
                }
            }
        }

        return null;
    }

    public interface Listener {
        void onLoadStarted();
        void onLoadFinished();
        void onDataChanged(final SchedulePresenter presenter);
        void onLoadError();
    }
}
