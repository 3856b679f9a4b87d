/*
 * Adapts a list of LabeledIcon entries for a list or spinner, drawing the selected view and the
 * dropdown rows through the same getRowView. A recycled convertView is reused, and its title and
 * icon views are cached in a ViewHolder stored as the view's tag. Each row takes its label and
 * icon from the entry at its position.
 */
package com.selmenix.wallet.ui.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmenix.Wynn.R;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.wallet.data.entities.LabeledIcon;

import java.util.List;

public final class TransactionArrayAdapter extends ArrayAdapter<LabeledIcon> {
    /**
     * Kept so that getRowView can read entries by position.
     */
    private List<LabeledIcon> transactions;
    private LayoutInflater layoutInflater;


    public TransactionArrayAdapter(final Activity activity, final List<LabeledIcon> transactions) {
        // The layout and text id go to ArrayAdapter, but getView and getDropDownView are both
        // overridden to draw rows through getRowView.
        super(activity, R.layout.select_transaction, R.id.transaction_title, transactions);
        this.transactions = transactions;
        layoutInflater = activity.getLayoutInflater();
    }

    public int positionOf(LabeledIcon transaction) {
        // ArrayAdapter.getPosition returns -1 when the entry is not in the list.
        return super.getPosition(transaction);
    }

    @Override
    public long getItemId(final int position) {
        return super.getItemId(position);
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        return getRowView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(final int position, final View convertView,
                                final ViewGroup parent) {
        return getRowView(position, convertView, parent);
    }

    private View getRowView(final int position, final View convertView, final ViewGroup parent) {

        final ViewHolder holder;
        View view = convertView;
        // The layout is inflated and its background set only for a new view; a recycled view
        // already carries both, and its holder comes from the tag.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.select_transaction, parent, false);
            view.setBackgroundColor(ContentManager.getBgListAccountColor());
            holder = new ViewHolder();
            holder.titleView = view.findViewById(R.id.transaction_title);
            holder.iconView = view.findViewById(R.id.module_icon);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.iconView.setVisibility(View.GONE);
        holder.iconView.setImageDrawable(transactions.get(position).icon);
        // Label, typeface and color are applied on every call, because a recycled view may have
        // last shown another position.
        holder.titleView.setText(transactions.get(position).label);
        holder.titleView.setTypeface(TypefaceManager.tertiaryTypeface);
        holder.titleView.setTextColor(ContentManager.getTextAccountColor());

        return view;
    }

    final class ViewHolder {
        ImageView iconView;
        TextView titleView;
    }

}
