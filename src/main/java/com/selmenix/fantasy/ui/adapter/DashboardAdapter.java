/*
 * Builds a navigation list with sticky section headers: an account row at position 0, navigation
 * entries after it, and one settings row at the end. The row kind is chosen from the position and
 * from the class of the item DraftAdapter holds there. Each holder is filled by passing it to
 * source.bind together with its position. Header ids come from each entry's icon resource, so
 * entries that share a value fall under one header. Click listeners are attached when holders are
 * created, and holders tag their root view with the bound item so a shared listener can find it.
 */
package com.selmenix.fantasy.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.e.a.StickyRecyclerHeadersAdapter;
import com.selmenix.Wynn.R;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.NavEntry;
import com.selmenix.fantasy.data.entity.TransactionList;
import com.selmenix.fantasy.data.presenter2.DraftAdapter;
import com.selmenix.fantasy.ui.FantasyViewHolder;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;

public final class DashboardAdapter extends RecyclerView.Adapter implements StickyRecyclerHeadersAdapter {
    /**
     * Row kinds returned by getItemViewType and checked in onCreateViewHolder; any other value
     * there throws.
     */
    private static final int TYPE_ACCOUNT = 1;
    private static final int TYPE_ITEM = 2;
    private static final int TYPE_SETTINGS = 3;

    private final DraftAdapter source;
    /**
     * itemClickListener goes on the root view of every row kind, and accountClickListener goes
     * only on the logout text. Both are read when holders are created, so set them before the list
     * is first laid out.
     */
    public View.OnClickListener itemClickListener;
    public View.OnClickListener accountClickListener;

    public DashboardAdapter(DraftAdapter source) {
        this.source = source;
    }

    // One extra trailing row for the settings entry
    @Override
    public int getItemCount() {
        return source.getItemCount() + 1;
    }

    // Header id of the row's section, or -1 when it has none
    @Override
    public long getHeaderId(int position) {
        // The settings row sits at position source.getItemCount(), where source has no item, so it
        // is skipped. With 5 source items the list has 6 rows, and row 5 gets no header.
        if(position != source.getItemCount()){
            final Object object = source.getItem(position);
            if (object instanceof NavEntry) {
                // The icon resource id serves as the header id, so rows that return equal ids are
                // grouped under one sticky header.
                return ((NavEntry) object).getItem().iconRes;
            }
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        final Context context = parent.getContext();
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View itemView = inflater.inflate(R.layout.fantasy_list_header_dashboard, parent, false);

        return new HeaderHolder(itemView);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        HeaderHolder viewholder = (HeaderHolder) holder;
        // The header holder implements TextCallback, so source can set its title through onText.
        source.bind(viewholder, position);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is checked first, so it is always the account row whatever source holds
        // there, and it is never passed to getItem. With an empty source, the single row at 0 is
        // therefore an account row, not settings.
        if (position == 0) {
            return TYPE_ACCOUNT;
        } else if (position == source.getItemCount()) {
            return TYPE_SETTINGS;
        } else {
            Object object = source.getItem(position);
            if (object instanceof NavEntry) {
                return TYPE_ITEM;
            }
            // Any middle position whose item is not a NavEntry, null included, stops the list with
            // an exception that names the class.
            throw new IllegalArgumentException("Unknown entity type: " + ((object == null) ? "null" : object.getClass().getName()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final Context context = parent.getContext();
        final LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_ACCOUNT) {
            final View itemView = inflater.inflate(R.layout.fantasy_list_item_dashboard_account, parent, false);
            final AccountHolder viewholder = new AccountHolder(itemView);

            // The whole account row and its logout text get different listeners, so a tap on the
            // logout text goes to accountClickListener rather than to the row's listener.
            viewholder.itemView.setOnClickListener(itemClickListener);
            viewholder.logoutText.setOnClickListener(accountClickListener);

            return viewholder;
        } else if (viewType == TYPE_ITEM) {
            final View itemView = inflater.inflate(R.layout.fantasy_list_item_dashboard_item, parent, false);
            final ItemHolder viewholder = new ItemHolder(itemView);

            viewholder.itemView.setOnClickListener(itemClickListener);

            return viewholder;
        } else if (viewType == TYPE_SETTINGS) {
            final View itemView = inflater.inflate(R.layout.fantasy_list_item_dashboard_settings, parent, false);
            final SettingsHolder viewholder = new SettingsHolder(itemView);

            viewholder.itemView.setOnClickListener(itemClickListener);

            return viewholder;
        } else {
            // Reached only if getItemViewType returns a kind that has no matching branch here.
            throw new IllegalArgumentException("View type must be either TYPE_ACCOUNT or TYPE_ITEM or TYPE_SETTINGS!");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FantasyViewHolder viewHolder = (FantasyViewHolder) holder;
        // The cast assumes every row holder implements DraftAdapter.Callback; the holder is then
        // handed to source with its position to be filled.
        source.bind((DraftAdapter.Callback<?>) viewHolder, position);
    }

    static final class HeaderHolder extends FantasyViewHolder implements DraftAdapter.TextCallback {
        private final TextView title;

        HeaderHolder(View itemView) {
            super(itemView);

            itemView.setBackgroundColor(Color.parseColor("#000000"));

            title = itemView.findViewById(R.id.title);
            title.setTextColor(ContentManager.getFantasyHeadingText());
            title.setTypeface(TypefaceManager.tertiaryTypeface);

            final View divider = itemView.findViewById(R.id.divider);
            divider.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        @Override
        public void onText(CharSequence value) {
            title.setText(value);
        }
    }

    /**
     * Shows the account name, id and dollar balance, and swaps the logout text for a progress
     * spinner while progress is true.
     */
    static final class AccountHolder extends FantasyViewHolder implements DraftAdapter.LineupCallback {
        private final TextView ewalletText, nameText, logoutText, idText, balanceText;
        private final ProgressBar logoutProgress;

        AccountHolder(View itemView) {
            super(itemView);

            itemView.findViewById(R.id.background_top).setBackgroundColor(Color.parseColor("#000000"));
            itemView.findViewById(R.id.background_bottom).setBackground(ContentManager.getFantasyListBackgroundGradient());

            ImageView icon = itemView.findViewById(R.id.account_icon_fantasy);
            icon.setImageDrawable(ContentManager.getHomeFantasyIcon());

            ImageView arrow = itemView.findViewById(R.id.account_arrow);
            arrow.setImageDrawable(ContentManager.getDropdownOffDrawable());

            ewalletText = itemView.findViewById(R.id.account_ewallet);
            ewalletText.setTextColor(ContentManager.getFantasyHeadingText());
            ewalletText.setTypeface(TypefaceManager.secondaryTypeface);

            nameText = itemView.findViewById(R.id.account_name);
            nameText.setTextColor(Color.parseColor("#FFFFFF"));
            nameText.setTypeface(TypefaceManager.primaryTypeface);

            logoutText = itemView.findViewById(R.id.account_logout);
            logoutText.setTextColor(ContentManager.getFantasyActionTitleText());
            logoutText.setTypeface(TypefaceManager.primaryTypeface);

            idText = itemView.findViewById(R.id.account_id);
            idText.setTextColor(Color.parseColor("#7FC801"));
            idText.setTypeface(TypefaceManager.secondaryTypeface);

            balanceText = itemView.findViewById(R.id.account_balance);
            balanceText.setTextColor(Color.parseColor("#FFFFFF"));
            balanceText.setTypeface(TypefaceManager.secondaryTypeface);

            logoutProgress = itemView.findViewById(R.id.account_logout_progress);
        }

        @Override
        public void onLineup(TransactionList item, boolean progress) {
            // The tag is set before the null check, so a null item leaves null on the row for the
            // click listener.
            itemView.setTag(R.id.tag_data, item);
            if (item != null) {
                nameText.setText(item.label);
                idText.setText(item.id);

                // INVISIBLE rather than GONE keeps the space of both views, so swapping the text
                // and the spinner does not shift the row layout.
                logoutText.setVisibility(progress ? View.INVISIBLE : View.VISIBLE);
                logoutProgress.setVisibility(progress ? View.VISIBLE : View.INVISIBLE);

                // Prefer the summary balance when one is present
                if(item.summary == null) {
                    balanceText.setText(CoreUtils.formatDollarsWithCents(item.balance));
                } else{
                    balanceText.setText(CoreUtils.formatDollarsWithCents(item.summary.balance));
                }
            }
        }
    }

    /**
     * Navigation entry row with a title, a count badge and a selection arrow.
     */
    static final class ItemHolder extends FantasyViewHolder implements DraftAdapter.EntityCallback {
        private final TextView title;
        private final TextView count;
        private final ImageView arrow;

        ItemHolder(View itemView) {
            super(itemView);

            itemView.setBackground(ContentManager.getFantasyListBackgroundGradient());

            title = itemView.findViewById(R.id.title);
            title.setTextColor(ContentManager.getFantasyHeadingText());
            title.setTypeface(TypefaceManager.secondaryTypeface);

            count = itemView.findViewById(R.id.count);
            count.setTextColor(ContentManager.getTextCurrentColor());
            count.setTypeface(TypefaceManager.secondaryTypeface);

            arrow = itemView.findViewById(R.id.arrow);
            arrow.setImageDrawable(ContentManager.getDropdownOffDrawable());
        }

        @Override
        public void onEntity(NavEntry item) {
            itemView.setTag(R.id.tag_data, item);

            title.setText(item.getTitle());
            final int badge = item.getPosition();
            // A count of 0 shows as empty text rather than "0"; a count of 7 shows "7".
            count.setText((badge == 0) ? "" : String.valueOf(badge));
            // INVISIBLE keeps the arrow's space, so titles line up whether or not the entry is
            // selected.
            arrow.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    static final class SettingsHolder extends FantasyViewHolder implements DraftAdapter.StringCallback {
        private final TextView title;

        SettingsHolder(View itemView) {
            super(itemView);

            itemView.setBackgroundColor(Color.parseColor("#000000"));

            title = itemView.findViewById(R.id.title);
            title.setTextColor(ContentManager.getFantasyHeadingText());
            title.setTypeface(TypefaceManager.tertiaryTypeface);

            ImageView arrow = itemView.findViewById(R.id.arrow);
            arrow.setImageDrawable(ContentManager.getDropdownOffDrawable());
        }

        @Override
        public void onValue(String item) {
            // Only the tag is bound; nothing else in the row changes with the bound value.
            itemView.setTag(R.id.tag_data, item);
        }
    }
}
