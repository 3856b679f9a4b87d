/*
 * Shows name/value rows from a PreferenceView in a RecyclerView, with alternating row backgrounds.
 * The row count comes from the PreferenceView's size. Binding only registers the holder as the
 * change listener for its position, so a row's text is filled in later, when onValueChanged is
 * called on that holder.
 */
package com.selmenix.fantasy.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.fantasy.data.presenter.PreferenceView;
import com.selmenix.fantasy.ui.FantasyViewHolder;
import com.selmenix.sportsbook.TypefaceManager;

public final class KeyValueAdapter extends RecyclerView.Adapter {
    private final PreferenceView data;
    private final int[] stripeColors;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        KeyValueViewHolder vh = (KeyValueViewHolder)holder;
        this.data.addChangeListener(vh, position);
        // The parity of the position picks the stripe: even rows get the first color and odd rows
        // the second, so position 3 gives index 1 and the grey.
        vh.itemView.setBackgroundColor(this.stripeColors[position % 2]);
    }

    public KeyValueAdapter(PreferenceView data) {
        this.data = data;
        // -1 is the int form of opaque white (0xFFFFFFFF), which is used for the even rows.
        this.stripeColors = new int[]{-1, Color.parseColor("#F5F5F5")};
    }

    @Override
    public int getItemCount() {
        return this.data.getSize();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fantasy_list_item_key_value, parent, false);
        return new KeyValueViewHolder(view);
    }

    static final class KeyValueViewHolder extends FantasyViewHolder implements PreferenceView.PreferenceChangeListener {
        private final TextView key;
        private final TextView value;

        KeyValueViewHolder(View view) {
            super(view);
            this.key = ((TextView) view.findViewById(R.id.key));
            this.key.setTextColor(Color.parseColor("#000000"));
            this.key.setTypeface(TypefaceManager.quaternaryTypeface);
            this.value = ((TextView) view.findViewById(R.id.value));
            this.value.setTextColor(Color.parseColor("#000000"));
            this.value.setTypeface(TypefaceManager.tertiaryTypeface);
        }

        @Override
        public void onValueChanged(String name, Object value) {
            this.key.setText(name);
            // String.valueOf turns a null value into the text "null" rather than leaving the field
            // empty.
            this.value.setText(String.valueOf(value));
        }
    }
}
