/*
 * Shows one meeting's races in a pull-to-refresh list fed by a SchedulePresenter. The presenter
 * must be set, by setEventsPresenter or by state restore, before the view is attached, because
 * attaching looks up the child views and registers this view as a presenter listener; detaching
 * undoes that. A pull calls notifyLoadStarted and load. The presenter's callbacks toggle the
 * spinner and copy its events into the adapter, which re-sorts them and picks the rows that show a
 * type header. A tap hands the race and the adapter's list to RacingActivity.
 */
package com.selmenix.race.ui.widget;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmenix.Wynn.R;
import com.selmenix.core.network.entity.EventStatus;
import com.selmenix.core.ui.BaseActivity;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.race.net.entities.BetType;
import com.selmenix.race.net.entities.Race;
import com.selmenix.race.ui.ViewResources;
import com.selmenix.race.ui.activities.RacingActivity;
import com.selmenix.race.ui.presenter.SchedulePresenter;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public class RaceScheduleView extends RelativeLayout implements SwipeRefreshLayout.OnRefreshListener, SchedulePresenter.Listener {
    private ListView listView;
    private SwipeRefreshLayout refreshLayout;

    private SchedulePresenter presenter;
    private ScheduleAdapter adapter;

    public RaceScheduleView(final Context context) {
        super(context);
        initAdapter();
    }

    public RaceScheduleView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initAdapter();
    }

    public RaceScheduleView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAdapter();
    }

    /**
     * Called from each constructor so the adapter exists before attach, whichever constructor
     * inflation uses.
     */
    private void initAdapter() {
        adapter = new ScheduleAdapter();
    }

    @Override
    public void onRestoreInstanceState(final Parcelable state) {
        // The cast assumes the state came from onSaveInstanceState. The restored presenter is a
        // deserialized copy with an empty listener list, and it replaces the current one.
        final ViewState viewState = (ViewState) state;
        super.onRestoreInstanceState(viewState.getSuperState());

        setEventsPresenter(viewState.presenter);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        // The presenter is written with Java serialization, so its venue, meeting, races and any
        // stored error must be serializable or writing fails.
        final ViewState resultState = new ViewState(superState);
        resultState.presenter = presenter;
        return resultState;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Child views are looked up here, not in the constructors, so they must already be in the
        // layout when the view is attached.
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_betlist);
        refreshLayout.setOnRefreshListener(this);

        listView = (ListView) findViewById(R.id.listview);
        listView.setDivider( new ColorDrawable(ContentManager.getLinesColor()) );
        // Rows are separated by a 1 dp line in the content manager's lines colour, converted to
        // pixels for this screen.
        listView.setDividerHeight( CoreUtils.dpToPx(getContext(), 1) );
        listView.setOnItemClickListener(this::onItemClicked);
        listView.setAdapter(adapter);

        final TextView raceNumberHeader = (TextView) findViewById(R.id.header_race_number);
        raceNumberHeader.setBackgroundColor(ContentManager.getRaceScheduleTableHeadingBgColor());
        raceNumberHeader.setTextColor(ContentManager.getRaceScheduleTableHeadingTextColor());
        raceNumberHeader.setTypeface(TypefaceManager.quaternaryTypeface);

        final TextView eventDetailsHeader = (TextView) findViewById(R.id.header_event_details);
        eventDetailsHeader.setBackgroundColor(ContentManager.getRaceScheduleTableHeadingBgColor());
        eventDetailsHeader.setTextColor(ContentManager.getRaceScheduleTableHeadingTextColor());
        eventDetailsHeader.setTypeface(TypefaceManager.quaternaryTypeface);

        final TextView poolAmountHeader = (TextView) findViewById(R.id.header_pool_amount);
        poolAmountHeader.setBackgroundColor(ContentManager.getRaceScheduleTableHeadingBgColor());
        poolAmountHeader.setTextColor(ContentManager.getRaceScheduleTableHeadingTextColor());
        poolAmountHeader.setTypeface(TypefaceManager.quaternaryTypeface);
        // The pool column header is hidden when morning lines are on, matching rows whose pool
        // text is then blank.
        poolAmountHeader.setVisibility(ContentManager.hasMorningLines() ? View.GONE : View.VISIBLE);

        // Throws if no presenter was set before attach.
        presenter.addListener(this);
    }

    private void onItemClicked(AdapterView adapterView, View view, int position, long id) {
        // Passes the adapter's own sorted list, not a copy, so the next races are taken in the
        // order shown.
        final Race event = (Race) adapter.getItem(position);
        ((RacingActivity) getActivity()).showEventDetail(presenter.race, presenter.meeting, event, adapter.events);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering first stops presenter callbacks reaching this view once it is off screen;
        // then the list and refresh layout let go of the adapter and of this view.
        presenter.removeListener(this);
        listView.setAdapter(null);
        refreshLayout.setOnRefreshListener(null);
        super.onDetachedFromWindow();
    }

    private Context getActivity() {
        // Unwraps one level of ContextWrapper when the context is not a BaseActivity. The click
        // handler casts the result to RacingActivity, so the view must sit in that activity.
        return (getContext() instanceof BaseActivity) ? getContext() : ((ContextWrapper) getContext()).getBaseContext();
    }

    public void setEventsPresenter(final SchedulePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRefresh() {
        // Announcing the start first turns the spinner on through onLoadStarted before the request
        // goes out.
        presenter.notifyLoadStarted();
        presenter.load();
    }

    @Override
    public final void onDataChanged(final SchedulePresenter presenter) {
        // Copies the presenter's events in order into the adapter; the adapter's
        // notifyDataSetChanged then re-sorts them for display.
        adapter.events.clear();

        final int count = presenter.events.size();
        for( int i = 0; i < count; i++ ) {
            adapter.events.add(presenter.getEvent(i));
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onLoadStarted() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public final void onLoadFinished() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public final void onLoadError() {
    }

    static final class ScheduleAdapter extends BaseAdapter {
        /**
         * By type, as the presenter orders them; within a type open races first by race number,
         * then finished or cancelled races by race number.
         */
        private final Comparator<Race> comparator = (final Race e1, final Race e2) -> compareEvents(e1, e2);
        /**
         * The rows shown, replaced on every onDataChanged and sorted by comparator.
         */
        private final ArrayList<Race> events = new ArrayList<>();
        /**
         * First row index of each non-empty type. It is emptied when only one type is present, so
         * a single-type list shows no headers.
         */
        private final HashMap<String, Integer> indexByName = new HashMap<>();

        /**
         * Example within one type: race 2 FINISHED against race 5 SCHEDULED returns +1, so race 5
         * comes first. Two open races 4 and 7 compare by number, giving 4 before 7.
         */
        private static int compareEvents(final Race e1, final Race e2) {
            final int byType = CoreUtils.compareStringsNullSafe(e1.type, e2.type);
            if( byType != 0 ) {
                return byType;
            }

            if( e1.status == EventStatus.FINISHED || e1.status == EventStatus.CANCELLED ) {
                if( e2.status == EventStatus.FINISHED || e2.status == EventStatus.CANCELLED ) {
                    return CoreUtils.compareInts(e1.raceNum, e2.raceNum);
                }

                return +1;
            }

            if( e2.status == EventStatus.FINISHED || e2.status == EventStatus.CANCELLED ) {
                return -1;
            }

            return CoreUtils.compareInts(e1.raceNum, e2.raceNum);
        }

        @Override
        public final void notifyDataSetChanged() {
            // Sorting must come before indexing, because header positions are the sorted rows'
            // indexes. Both must come before super so getView sees the new map. Example: types A,
            // A, B give A at 0 and B at 2; types A, A give only A, which is then cleared.
            indexByName.clear();

            Collections.sort(events, comparator);

            final int count = events.size();
            for( int i = 0; i < count; i++ ) {
                final Race e = events.get(i);

                if( !TextUtils.isEmpty(e.type) ) {
                    if( !indexByName.containsKey(e.type) ) {
                        indexByName.put(e.type, i);
                    }
                }
            }

            if( indexByName.size() == 1 ) {
                indexByName.clear();
            }

            super.notifyDataSetChanged();
        }

        @Override
        public final int getCount() {
            return events.size();
        }

        @Override
        public final Object getItem(int position) {
            return events.get(position);
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        /**
         * Inflates a row only when there is no view to reuse and stores its holder in a tag, so
         * recycled rows skip the lookups and styling.
         */
        @Override
        public final View getView(final int position, final View convertView, final ViewGroup parent) {
            View view = convertView;
            if( view == null ) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.racing_list_item_event, parent, false);
                view.setTag(R.id.tag_viewholder, new EventViewHolder(view));
            }

            final Race event = (Race) getItem(position);
            final EventViewHolder holder = (EventViewHolder) view.getTag(R.id.tag_viewholder);

            holder.section.setText(event.type);
            // The header shows only on the first row of its type, and only when the list has more
            // than one type; with A, A, B the rows at 0 and 2 show it.
            holder.section.setVisibility( (indexByName.containsKey(event.type) && indexByName.get(event.type) == position) ? View.VISIBLE : View.GONE);
            holder.order.setText( String.valueOf(event.raceNum) );
            holder.time.setText(event.formatPostTime());
            // With morning lines the pool text is blank; otherwise it is the win pool amount
            // formatted as dollars and cents.
            holder.poolAmount.setText(ContentManager.hasMorningLines() ? "" : CoreUtils.formatDollarsWithCents(event.getAmountFor(BetType.Win)));

            // Other statuses show no status text.
            if (event.status == EventStatus.FINISHED) {
                // Event finished
                holder.status.setTextColor(ContentManager.getRaceScheduleViewResultsTextColor());
                holder.status.setText(R.string.event_status_finished);
            } else if (event.status == EventStatus.CANCELLED) {
                // Event has been cancelled
                holder.status.setTextColor(ContentManager.getRaceScheduleCancelledTextColor());
                holder.status.setText(R.string.event_status_cancelled);
            } else if (event.status == EventStatus.DELAYED) {
                // Event has been delayed
                holder.status.setTextColor(ContentManager.getRaceScheduleCancelledTextColor());
                holder.status.setText(R.string.event_status_delayed);
            } else if (event.status == EventStatus.SCHEDULED) {
                // Only SCHEDULED splits on whether betting is closed; the closed case reuses the
                // scheduled label in the bets-closed colour.
                if (event.isBettingClosed()) {
                    // Betting closed
                    holder.status.setTextColor(ContentManager.getRaceScheduleBetsClosedTextColor());
                    holder.status.setText(R.string.event_status_scheduled);
                } else {
                    // Betting open, show the race notes
                    holder.status.setTextColor(ContentManager.getRaceScheduleViewRacecardTextColor());
                    holder.status.setText(event.notes);
                }
            } else {
                holder.status.setText("");
            }

            return view;
        }

        static final class EventViewHolder extends ViewResources {
            TextView section, order, time, status, poolAmount;

            /**
             * Styling and view lookups run once per inflated row here; getView only fills in text
             * and visibility.
             */
            EventViewHolder(final View view) {
                super(view);

                view.setBackground(ContentManager.getRaceListBackground());
                view.findViewById(R.id.list_item_event_background).setBackground(ContentManager.getScheduleListBackground());

                section = (TextView) view.findViewById(R.id.list_item_event_section);
                section.setTextColor(ContentManager.getRaceScheduleSubheadingTextColor());
                section.setTypeface(TypefaceManager.quaternaryTypeface);

                order = (TextView) view.findViewById(R.id.list_item_event_order);
                order.setBackground(ContentManager.getRaceNumberBgOffDrawable());
                order.setTextColor(ContentManager.getRaceScheduleRaceNumberTextOffColor());

                order.setTypeface(TypefaceManager.quaternaryTypeface);

                time = (TextView) view.findViewById(R.id.list_item_event_time);
                time.setTextColor(ContentManager.getRaceScheduleStartTimeColor());
                time.setTypeface(TypefaceManager.quaternaryTypeface);

                status = (TextView) view.findViewById(R.id.list_item_event_status);
                status.setTypeface(TypefaceManager.quaternaryTypeface);

                poolAmount = (TextView) view.findViewById(R.id.list_item_event_pool_amount);
                poolAmount.setTextColor(ContentManager.getRaceSchedulePoolAmountTextColor());
                poolAmount.setTypeface(TypefaceManager.quaternaryTypeface);
            }
        }
    }

    /**
     * Carries the presenter across recreation, written after the superclass state as a
     * Serializable.
     */
    static class ViewState extends View.BaseSavedState {
        public static final Parcelable.Creator<ViewState> CREATOR = new Parcelable.Creator<ViewState>() {
            @Override
            public final ViewState createFromParcel(final Parcel in) {
                return new ViewState(in);
            }

            @Override
            public final ViewState[] newArray(final int size) {
                return new ViewState[size];
            }
        };

        SchedulePresenter presenter;

        ViewState(final Parcel in) {
            super(in);
            // Reads in the same order writeToParcel wrote: superclass state first, then the
            // presenter.
            presenter = (SchedulePresenter) in.readSerializable();
        }

        ViewState(final Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(final Parcel out, final int flags) {
            super.writeToParcel(out, flags);
            out.writeSerializable(presenter);
        }
    }
}
