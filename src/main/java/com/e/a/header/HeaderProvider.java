package com.e.a.header;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Provides header views for a RecyclerView.
 */
public interface HeaderProvider {

    /**
     * Returns a Header view for the Header at the given position in the RecyclerView.
     *
     * @param parent   a RecyclerView instance.
     * @param position the position within the Adapter from which to retrieve a
     *                 Header view representative of the adapters data.  The view will be bound
     *                 and laid out to the size of the calling RecyclerView instance.
     * @return a View that represents the data of the adapter at the requested position.
     */
    View getHeaderView(RecyclerView parent, int position);

    /**
     * Clears any cached state that is held by this HeaderProvider.
     */
    void clear();

}
