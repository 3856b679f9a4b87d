/*
 * Lists the user's lineups in a two-column grid, using the dataSource and the click listeners
 * inherited from LineupFragment. Items for which getTeam returns a FantasyTeam span both columns,
 * and any other item takes one column. The sort control toggles the data source's sort order and
 * rotates the icon to match. loadLineups only tells the adapter to rebind.
 */
package com.selmenix.fantasy.ui.fragment;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.DividerItemDecoration;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.FantasyTeam;
import com.selmenix.fantasy.data.entity.Sort;
import com.selmenix.fantasy.ui.adapter.LineupListAdapter;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;

public class MyLineupsListFragment extends LineupFragment {

    private LineupListAdapter adapter;
    private ImageView         sortIcon;

    public MyLineupsListFragment() { }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new LineupListAdapter(dataSource);
        // With no source set, items offer edit and export; otherwise items offer import via
        // onSelectClick.
        if (dataSource.leagues == null) {
            adapter.editClickListener = onTeamClick;
            adapter.exportClickListener = onExportClick;
        } else {
            adapter.importClickListener = onSelectClick;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fantasy_fragment_my_lineups_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.sort_layout).setBackgroundColor(Color.parseColor("#FFFFFF"));

        sortIcon = (ImageView) view.findViewById(R.id.sort_icon);
        sortIcon.setImageDrawable(ContentManager.getSortIcon());
        sortIcon.setColorFilter(ContentManager.getTextOffColor(), PorterDuff.Mode.SRC_IN);
        sortIcon.setOnClickListener(sortClickListener);

        TextView sortTitle = (TextView) view.findViewById(R.id.sort_title);
        sortTitle.setTextColor(Color.parseColor("#000000"));
        sortTitle.setTypeface(TypefaceManager.quaternaryTypeface);
        sortTitle.setOnClickListener(sortClickListener);

        view.findViewById(R.id.divider).setBackgroundColor(Color.parseColor("#C9C9CE"));

        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        // A FantasyTeam row takes both spans of the 2-span grid, so it fills the whole width; any
        // other item takes one span, which is half the width.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.lineups.getTeam(position) instanceof FantasyTeam ? 2 : 1;
            }
        });

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), 1);

        Drawable drawable = new ColorDrawable(Color.parseColor("#C9C9CE"));
        dividerItemDecoration.setDivider(drawable);
        // The int cast truncates the fractional pixel size returned by dpToPxFloat towards zero.
        dividerItemDecoration.dividerSize = (int) CoreUtils.dpToPxFloat(getActivity(), 0.5f);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Rebinds every item from the adapter's current data; no data is passed in here.
     */
    @Override
    public final void loadLineups() {
        adapter.notifyDataSetChanged();
    }

    /**
     * This field is initialised when the fragment is constructed, before onViewCreated attaches it
     * to both the icon and the title.
     */
    private final View.OnClickListener sortClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // DESCENDING becomes ASCENDING, and any other value, including null, becomes
            // DESCENDING.
            final Sort sort = dataSource.sortOrder == Sort.DESCENDING ? Sort.ASCENDING : Sort.DESCENDING;
            dataSource.setSortOrder(sort);

            // The angle is read after setSortOrder has run: 0 degrees for descending, 180 degrees
            // otherwise.
            final float angle = dataSource.sortOrder == Sort.DESCENDING ? 0 : 180;
            sortIcon.animate().rotation(angle);
        }
    };

}
