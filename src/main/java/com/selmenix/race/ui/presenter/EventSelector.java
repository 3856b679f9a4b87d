/*
 * Holds the chosen video stream and tells the single optional listener, passing itself, on every
 * select call, even when the stream is the same.
 */
package com.selmenix.race.ui.presenter;

import com.selmenix.race.net.entities.VideoStream;

public final class EventSelector {
    public VideoStream selection;
    public SelectionListener listener;

    public final void select(final VideoStream stream) {
        selection = stream;
        if( listener != null ) {
            listener.onSelectionChanged(this);
        }
    }

    public interface SelectionListener {
        void onSelectionChanged(final EventSelector selectionInfo);
    }
}
