/*
 * Shows a list of account setup rows, followed by one extra clear-biometrics row when the list is
 * non-empty and single sign-on is configured. setItems copies the given items and redraws
 * everything, and getItemCount decides whether the extra row exists. getItemViewType gives the
 * extra row's type only to the index one past the last item, and onCreateViewHolder inflates a
 * matching layout for each type. onBindViewHolder tags each account row's views with its
 * SetupItem. The shared rowClickListener reads that tag back and calls the Listener method chosen
 * by item.position.
 */
package com.selmenix.wallet.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.wallet.data.entities.SetupItem;
import com.selmenix.wallet.data.preferences.SsoPreferences;

import java.util.ArrayList;

public final class AccountSetupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type constants; TYPE_CLEAR_BIOMETRICS is produced only for the index equal to
     * items.size().
     */
    private static final int TYPE_ACCOUNT = 1;
    private static final int TYPE_CLEAR_BIOMETRICS = 2;
    /**
     * The adapter's own list; setItems copies the caller's elements into it, so later changes to
     * the caller's list are not shown until setItems is called again.
     */
    private final ArrayList<SetupItem> items = new ArrayList<>();

    Listener listener;

    /**
     * The first three callbacks come from rowClickListener for item.position 21, 22 and 23;
     * onClearBiometricsConfirmed comes from the clear-now button of the extra row.
     */
    public interface Listener {
        void onSportsSetupClicked();

        void onRaceSetupClicked();

        void onClearBiometricsClicked();

        void onClearBiometricsConfirmed();
    }

    public AccountSetupAdapter(final Listener listener) {
        this.listener = listener;
    }

    /**
     * The old contents are cleared before the copy, so nothing is merged. notifyDataSetChanged
     * redraws every row, including whether the extra row appears; a null argument makes addAll
     * throw NullPointerException.
     */
    public void setItems(final ArrayList<SetupItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(final int position) {
        if (position == items.size())
            return TYPE_CLEAR_BIOMETRICS;
        return TYPE_ACCOUNT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        if (viewType == TYPE_ACCOUNT) {
            // attachToRoot is false because RecyclerView attaches the holder's view itself; parent
            // is passed only so the layout params resolve.
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_setup, parent, false);
            return new SetupHolder(view);
        } else if (viewType == TYPE_CLEAR_BIOMETRICS) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.clear_biometric, parent, false);
            return new ClearBiometricHolder(view);
        }
        // getItemViewType returns only the two constants, so reaching this throw means an
        // unexpected view type was passed in.
        throw new IllegalArgumentException("View type must be either TYPE_ACCOUNT or TYPE_CLEAR_BIOMETRICS");
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder v, final int position) {
        // Dispatch is by holder class, so the holder created in onCreateViewHolder decides which
        // binding runs.
        if (v instanceof SetupHolder) {
            final SetupHolder holder = (SetupHolder) v;
            final SetupItem item = items.get(position);
            // Listener and tag are set again on every bind because holders are recycled; the tag
            // under R.id.tag_data is how rowClickListener learns which item was tapped.
            holder.contentView.setOnClickListener(rowClickListener);
            holder.contentView.setTag(R.id.tag_data, item);
            holder.iconView.setOnClickListener(rowClickListener);
            holder.iconView.setTag(R.id.tag_data, item);

            holder.titleText.setText(item.title);
            holder.descriptionText.setText(item.subtitle);
            holder.iconView.setImageDrawable(item.icon);

            // Position 21 fills both status pairs from item.visible and item.selected, while any
            // other position shows a single status taken from item.route.
            switch (item.position) {
                case 21: {
                    holder.statusTitleText.setText(R.string.sports_account_caps);
                    // For example, visible true shows "ACTIVE" in the complete color and false
                    // shows "INACTIVE" in the cancelled color; the pair is hidden when the sports
                    // module is disabled.
                    holder.statusText.setText(item.visible ? "ACTIVE" : "INACTIVE");
                    holder.statusText.setTextColor(item.visible ? ContentManager.getTextStatusCompleteColor() : ContentManager.getTextStatusCancelledColor());
                    holder.statusText.setVisibility(ContentManager.isSportsModuleEnabled() ? View.VISIBLE : View.GONE);
                    holder.statusTitleText.setVisibility(ContentManager.isSportsModuleEnabled() ? View.VISIBLE : View.GONE);

                    holder.statusTitleTwoText.setText(R.string.race_account_caps);
                    // The second pair follows item.selected in the same way, and its visibility
                    // follows the race module flag.
                    holder.statusTwoText.setText(item.selected ? "ACTIVE" : "INACTIVE");
                    holder.statusTwoText.setTextColor(item.selected ? ContentManager.getTextStatusCompleteColor() : ContentManager.getTextStatusCancelledColor());
                    holder.statusTwoText.setVisibility(ContentManager.isRaceModuleEnabled() ? View.VISIBLE : View.GONE);
                    holder.statusTitleTwoText.setVisibility(ContentManager.isRaceModuleEnabled() ? View.VISIBLE : View.GONE);
                    break;
                }
                default: {
                    // These must be hidden explicitly, because a recycled holder may last have
                    // shown a position-21 row with both pairs visible.
                    holder.statusTitleTwoText.setVisibility(View.GONE);
                    holder.statusTwoText.setVisibility(View.GONE);

                    holder.statusText.setText(item.route);
                    // "ACTIVE" is tested before "NOT", so any text containing "ACTIVE" gets the
                    // complete color. When neither word appears, no color is set here and the view
                    // keeps the color from the constructor or a previous bind.
                    if (holder.statusText.getText().toString().contains("ACTIVE")) {
                        holder.statusText.setTextColor(ContentManager.getTextStatusCompleteColor());
                    } else if (holder.statusText.getText().toString().contains("NOT")) {
                        holder.statusText.setTextColor(ContentManager.getTextStatusCancelledColor());
                    }
                    break;
                }
            }

            // Only the arrow's visibility follows item.enabled.
            holder.nextArrowView.setVisibility(item.enabled ? View.VISIBLE : View.GONE);
        } else if (v instanceof ClearBiometricHolder) {
            final ClearBiometricHolder holder = (ClearBiometricHolder) v;
            // The holder was fully styled in its constructor, so binding only wires the button to
            // the confirm callback.
            holder.clearNowView.setOnClickListener(headerClickListener);
        } else {
            throw new IllegalArgumentException("ViewHolder must be either AccountHolder or ClearBiometricsHolder");
        }
    }

    @Override
    public int getItemCount() {
        final int count = items.size();
        // The clear-biometrics row is appended only when there are items and SSO is configured
        if (count == 0 || !SsoPreferences.isSingleSignOnConfigured()) {
            // With no items the result is 0, so the clear-biometrics row never appears on its own.
            return count;
        }
        // For example, 2 items with SSO configured give a count of 3, and index 2 becomes the
        // clear-biometrics row.
        return count + 1;
    }

    public SetupItem findSportsItem() {
        // Linear scan returning the first item whose position is 21; it returns null when none
        // matches, including for an empty list.
        for (final SetupItem item : items) {
            if (item.position == 21)
                return item;
        }
        return null;
    }

    public void removeItem(final SetupItem item) {
        notifyItemChanged(items.indexOf(item));
    }

    private final View.OnClickListener rowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            // The item comes from the tag set in onBindViewHolder on both the content view and the
            // icon view, so tapping either one behaves the same.
            final SetupItem item = (SetupItem) view.getTag(R.id.tag_data);
            // Positions other than 21, 22 and 23 fall through without calling the listener.
            switch (item.position) {
                case 21:
                    listener.onSportsSetupClicked();
                    break;

                case 22:
                    listener.onRaceSetupClicked();
                    break;

                case 23:
                    listener.onClearBiometricsClicked();
                    break;
            }
        }
    };

    /**
     * Every tap on the clear-now button is forwarded to onClearBiometricsConfirmed, whichever view
     * it comes from.
     */
    private final View.OnClickListener headerClickListener = view -> onActionClicked(view);

    private void onActionClicked(View view) {
        listener.onClearBiometricsConfirmed();
    }

    /**
     * Styling is applied once when the holder is created; only clearNowView is kept as a field,
     * since binding touches nothing else.
     */
    final static class ClearBiometricHolder extends RecyclerView.ViewHolder {
        private final View clearNowView;

        private ClearBiometricHolder(final View view) {
            super(view);

            final TextView titleView = view.findViewById(R.id.clear_biometric_title);
            titleView.setTypeface(TypefaceManager.quaternaryTypeface);
            titleView.setTextColor(ContentManager.getTextAccountColor());

            final ImageView warningIconView = view.findViewById(R.id.warning_icon);
            warningIconView.setImageDrawable(ContentManager.getWarningIcon());

            final TextView warningTextView = view.findViewById(R.id.warning_text);
            warningTextView.setTypeface(TypefaceManager.quaternaryTypeface);
            warningTextView.setTextColor(ContentManager.getTextWarningColor());

            clearNowView = view.findViewById(R.id.clear_now);
            clearNowView.setBackground(ContentManager.getListAccountGradient());

            final TextView clearNowTextView = view.findViewById(R.id.clear_now_text);
            clearNowTextView.setTypeface(TypefaceManager.quaternaryTypeface);
            clearNowTextView.setTextColor(ContentManager.getActionButtonTextColorOn());

            final ImageView clearNowIconView = view.findViewById(R.id.clear_now_icon);
            clearNowIconView.setImageDrawable(ContentManager.getListArrowIcon());
        }
    }

    /**
     * Views are looked up and given typefaces and colors once per holder, so onBindViewHolder sets
     * only per-item text, icons, visibility and status colors. iconView gets no styling here
     * because its drawable comes from each item.
     */
    public static final class SetupHolder extends RecyclerView.ViewHolder {
        private final View contentView;
        private final ImageView iconView;
        private final TextView titleText;
        private final TextView descriptionText;
        private final TextView statusTitleText;
        private final TextView statusText;
        private final TextView statusTitleTwoText;
        private final TextView statusTwoText;
        private final ImageView nextArrowView;

        SetupHolder(final View view) {
            super(view);
            contentView = view.findViewById(R.id.content);
            contentView.setBackground(ContentManager.getListAccountGradient());

            titleText = view.findViewById(R.id.title);
            titleText.setTypeface(TypefaceManager.tertiaryTypeface);
            titleText.setTextColor(ContentManager.getTextAccountColor());

            descriptionText = view.findViewById(R.id.description);
            descriptionText.setTypeface(TypefaceManager.quaternaryTypeface);
            descriptionText.setTextColor(ContentManager.getTextSubheadingAccountColor());

            statusTitleText = view.findViewById(R.id.status_title);
            statusTitleText.setTextColor(ContentManager.getTextHeadingAccountColor());
            statusTitleText.setTypeface(TypefaceManager.primaryTypeface);

            statusText = view.findViewById(R.id.status);
            statusText.setTextColor(ContentManager.getTextAccountColor());
            statusText.setTypeface(TypefaceManager.quaternaryTypeface);

            statusTitleTwoText = view.findViewById(R.id.status_title_two);
            statusTitleTwoText.setTextColor(ContentManager.getTextHeadingAccountColor());
            statusTitleTwoText.setTypeface(TypefaceManager.primaryTypeface);

            statusTwoText = view.findViewById(R.id.status_two);
            statusTwoText.setTextColor(ContentManager.getTextAccountColor());
            statusTwoText.setTypeface(TypefaceManager.quaternaryTypeface);

            iconView = view.findViewById(R.id.icon);
            nextArrowView = view.findViewById(R.id.next_arrow);
            nextArrowView.setImageDrawable(ContentManager.getListArrowIcon());
        }
    }
}
