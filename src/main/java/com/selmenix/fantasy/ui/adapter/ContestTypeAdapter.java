/*
 * Shows one checkable row per contest type, with a title and an info icon. The row count comes
 * from the ContestTypeView. Binding hands each holder and its position back to that view, which
 * can fill the holder through the ContestTypeCheckListener callback the holder implements. The two
 * public click listeners are attached to every new row. The bound ContestType is stored as a tag
 * on both views, so a shared listener can tell which row was tapped.
 */
package com.selmenix.fantasy.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.fantasy.data.entity.ContestType;
import com.selmenix.fantasy.data.presenter.ContestTypeView;
import com.selmenix.fantasy.format.FantasyLabels;
import com.selmenix.fantasy.ui.FantasyViewHolder;
import com.selmenix.sportsbook.ContentManager;

public final class ContestTypeAdapter extends RecyclerView.Adapter {
    private final ContestTypeView contestTypeView;
    /**
     * Both listeners are read only in onCreateViewHolder, so assign them before the list first
     * creates rows; holders made earlier keep whatever listener was set at that time.
     */
    public View.OnClickListener titleClickListener;
    public View.OnClickListener infoClickListener;

    public ContestTypeAdapter(ContestTypeView dataSource) {
        this.contestTypeView = dataSource;
    }

    @Override
    public int getItemCount() {
        return contestTypeView.getContestCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final Context context = parent.getContext();
        final LayoutInflater inflater = LayoutInflater.from(context);

        View itemView = inflater.inflate(R.layout.fantasy_list_item_contest_type, parent, false);
        final ContestTypeHolder holder = new ContestTypeHolder(itemView);

        holder.title.setOnClickListener(titleClickListener);
        holder.info.setOnClickListener(infoClickListener);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContestTypeHolder contestTypeHolder = (ContestTypeHolder) holder;
        // No data is set here directly; the holder is passed to the data source, which can call
        // onContestTypeChecked on it for this position.
        contestTypeView.setCheckListener(contestTypeHolder, position);
    }

    static final class ContestTypeHolder extends FantasyViewHolder implements ContestTypeView.ContestTypeCheckListener {
        final CheckedTextView title;
        final ImageView info;

        ContestTypeHolder(View itemView) {
            super(itemView);
            itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));

            title = itemView.findViewById(R.id.title);
            title.setTextColor(Color.parseColor("#000000"));
            title.setCompoundDrawablesWithIntrinsicBounds(ContentManager.getSelectToggleSelector(), null, null, null);
            info = itemView.findViewById(R.id.info);
            info.setImageDrawable(ContentManager.getInfoIcon());
            info.setColorFilter(ContentManager.getTextColorFantasyCurrent(), PorterDuff.Mode.SRC_IN);
        }

        @Override
        public void onContestTypeChecked(ContestType item, boolean isChecked) {
            // Tagging both views with the same item lets the title and info listeners read it back
            // from whichever view was clicked.
            title.setTag(R.id.tag_data, item);
            info.setTag(R.id.tag_data, item);
            title.setText(FantasyLabels.contestTypeDescription(getContext(), item));
            title.setChecked(isChecked);
            // The info button is hidden for the type with id 0
            info.setVisibility(item.id == 0 ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
