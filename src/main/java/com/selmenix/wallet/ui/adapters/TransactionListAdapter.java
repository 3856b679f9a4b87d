/*
 * Adapts a list of LabelIcon entries for a list or spinner, drawing the selected view and the
 * dropdown rows through the same getRowView. A recycled convertView is reused, with its child
 * views cached in a ViewHolder stored as the tag. Each row shows only its label in the dropdown
 * text color, and the icon is hidden.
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
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.wallet.data.LabelIcon;

import java.util.List;

public final class TransactionListAdapter extends ArrayAdapter<LabelIcon> {

    public TransactionListAdapter(final Activity activity, final List<LabelIcon> transactions) {
        super(activity, R.layout.select_transaction, R.id.transaction_title, transactions);
        this.transactions = transactions;
        // The whole list is logged at verbose level using the list's string form.
        LogDispatcher.verbose("Transaction List: " + transactions);
        layoutInflater = activity.getLayoutInflater();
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


    @Override
    public int getCount() {
        return super.getCount();
    }

    /**
     * Both fields are final and assigned in the constructor, which runs before any row is drawn.
     */
    private final List<LabelIcon> transactions;
    private final LayoutInflater layoutInflater;

    private View getRowView(final int position, final View convertView, final ViewGroup parent) {

        final ViewHolder holder;
        View view = convertView;
        // A new row is inflated only when there is no recycled view; otherwise the cached holder
        // is read back from the tag.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.select_transaction, parent, false);
            holder = new ViewHolder();
            holder.titleView = (TextView) view.findViewById(R.id.transaction_title);
            holder.iconView = (ImageView) view.findViewById(R.id.module_icon);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.titleView.setText(transactions.get(position).label);
        holder.titleView.setTypeface(TypefaceManager.tertiaryTypeface);
        // The dropdown text color applies to the selected view as well, since both paths share
        // this method.
        holder.titleView.setTextColor(ContentManager.dropdownTextColor());

        transactions.get(position).label.equals("All Transactions");
        // The icon view is hidden on every bind, so no row shows an icon.
        holder.iconView.setVisibility(View.GONE);

        return view;
    }

    final static class ViewHolder {
        ImageView iconView;
        TextView titleView;
    }

    public int positionOf(LabelIcon transaction) {
        // ArrayAdapter.getPosition returns -1 when the entry is absent.
        return super.getPosition(transaction);
    }
}
