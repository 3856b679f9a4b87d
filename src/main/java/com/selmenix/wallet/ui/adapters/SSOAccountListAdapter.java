/*
 * Shows wallet accounts over a list the caller owns, each row with an icon, a name, a primary
 * label and a button that can be highlighted. The rows and their details areas share one click
 * listener. It finds the row through the AccountHolder stored as the view's tag and, when a
 * different primary is already set, asks in a dialog whether to switch. Confirming writes the new
 * primary to WalletPreferences, resets the notified flag and asks the SSOAuthListener to reload
 * the accounts.
 */
package com.selmenix.wallet.ui.adapters;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.widget.MessageDialog;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.wallet.data.ListItem;
import com.selmenix.wallet.data.SingleSignOnHtml;
import com.selmenix.wallet.data.preferences.WalletPreferences;
import com.selmenix.wallet.ui.activities.SSOAuthListener;

import java.util.List;

/**
 * RecyclerView adapter over a caller-owned list of accounts; the list is read, never copied, so
 * the caller must notify after changing it.
 */
public final class SSOAccountListAdapter extends RecyclerView.Adapter {
    /**
     * activity is the context for the confirmation dialog, and authListener is called after the
     * primary account changes.
     */
    private final Activity activity;
    final List<ListItem> accounts;

    private final SSOAuthListener authListener;

    public SSOAccountListAdapter(final Activity activity, final List<ListItem> accounts, final SSOAuthListener authListener) {
        this.accounts = accounts;
        this.activity = activity;
        this.authListener = authListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sso_account_view, parent, false);
        // The row itself gets the same listener and holder tag as its details view, so a tap on
        // either one resolves to the same row.
        view.setOnClickListener(itemClickListener);
        final AccountHolder holder = new AccountHolder(view);
        view.setTag(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder v, final int position) {
        final AccountHolder holder = (AccountHolder) v;
        // position is valid only for this bind, which is why the click handler reads
        // getAdapterPosition again.
        final ListItem account = accounts.get(position);
        // The holder's flags mirror the item's fields: enabled marks the primary candidate and
        // visible marks the highlighted button.
        holder.isPrimary = account.enabled;
        holder.accountName = account.title;
        holder.isHighlighted = account.visible;
        holder.iconView.setImageDrawable(account.icon);
        holder.nameText.setText(account.title);

        // An enabled account whose name differs from the stored primary gets no label text here,
        // so a recycled holder can keep the previous row's label.
        if (holder.isPrimary) {
            // primaryAccountName is read once when the holder is built, so a primary chosen later
            // is not seen until new holders are created.
            if (holder.primaryAccountName.equals(holder.accountName)) {
                // With the stored primary "alpha", an enabled row titled "alpha" shows PRIMARY in
                // the heading color.
                holder.primaryText.setText("PRIMARY");
                holder.primaryText.setTextColor(ContentManager.getTextHeadingAccountColor());
            }
        } else {
            // A row whose enabled flag is false always shows MAKE PRIMARY, even when its title
            // matches the stored primary.
            holder.primaryText.setText("MAKE PRIMARY");
            holder.primaryText.setTextColor(ContentManager.getTextSubheadingAccountColor());
        }

        // Both branches set a background, so a recycled holder never carries the previous row's
        // highlight.
        if(holder.isHighlighted)
            holder.primaryButton.setBackground(ContentManager.getActionButtonOnBackground());
        else
            holder.primaryButton.setBackground(ContentManager.getActionButtonSelector());

        // Consumes clicks on the icon so they do not reach the row.
        holder.iconView.setOnClickListener(iconView -> doNothing(iconView));

        // The details view carries the holder as its tag because itemClickListener reads the row
        // position from that tag.
        holder.detailsView.setOnClickListener(itemClickListener);
        holder.detailsView.setTag(holder);
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    private static void doNothing(final View v) {

    }

    /**
     * Saves the chosen primary account, clears the notified flag so the change is announced again,
     * then reloads accounts; the dialog is cancelled even if any step throws.
     */
    private void setPrimaryAccount(String accountName, MessageDialog dialog, View
            v) {
        try {
            // Both preferences are written before loadAccounts, so the reload already sees the new
            // primary.
            WalletPreferences.putString("ewallet_primary_account", accountName);

            WalletPreferences.putBoolean("is_ewallet_primary_account_notified", false);

            authListener.loadAccounts();

        } catch (Exception e) {
            // An exception from the writes or the reload is only logged, and the user just sees
            // the dialog close.
            LogDispatcher.verbose("Exception at showDialog: " + e);
        } finally {
            dialog.cancel();
        }
    }

    /**
     * Offers to switch the primary account only when a primary is already set and the tapped
     * account is not it; otherwise the tap does nothing.
     */
    private final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // Expects the clicked view's tag to be an AccountHolder; a view with no such tag fails
            // the cast or throws on null.
            final AccountHolder holder = (AccountHolder) v.getTag();
            // getAdapterPosition gives the row's current position, which can be NO_POSITION (-1)
            // while a layout change is pending, and accounts.get would then throw.
            final int position = holder.getAdapterPosition();
            final ListItem item = accounts.get(position);

            final String accountName = item.title;
            final String primaryAccountName = WalletPreferences.getString("ewallet_primary_account");

            if (WalletPreferences.getBoolean("is_ewallet_primary_account_set") && !(accountName.equals(primaryAccountName))) {
                MessageDialog dialog = new MessageDialog(activity);
                dialog.setTitle(SingleSignOnHtml.getSingleSignOnHtml());

                // For an account titled "Sports", the message reads "Do you want to use your
                // Sports account as your primary account?".
                dialog.setMessage("Do you want to use your " + accountName + " account as your primary account?");

                // accountName and dialog are captured when the dialog is built, so YES saves the
                // name the message showed.
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "YES", view -> setPrimaryAccount(accountName, dialog, view));

                dialog.setNegativeButton("NO", view -> dismissDialog(dialog, view));

                dialog.show();
            }
        }
    };

    /**
     * Closes the dialog and leaves every preference as it was.
     */
    private static void dismissDialog(MessageDialog dialog, View v) {
        dialog.cancel();
    }

    /**
     * Holds the row's views, found once per holder, and the flags that onBindViewHolder writes on
     * each bind.
     */
    static final class AccountHolder extends RecyclerView.ViewHolder {
        private final String primaryAccountName = WalletPreferences.getString("ewallet_primary_account");
        private boolean isPrimary;
        private String accountName;
        private boolean isHighlighted;
        private final ImageView iconView;
        private final Button primaryButton;
        private final TextView nameText;
        private final TextView primaryText;
        private final LinearLayout detailsView;

        private AccountHolder(final View view) {
            super(view);
            // The casts rely on sso_account_view holding these view types under these ids. A
            // missing id gives null, and the next call on it throws.
            detailsView = (LinearLayout) view.findViewById(R.id.account_details_view);
            detailsView.setBackground(ContentManager.getListAccountGradient());

            nameText = (TextView) view.findViewById(R.id.account_name);
            nameText.setTextColor(ContentManager.getTextHeadingAccountColor());
            nameText.setTypeface(TypefaceManager.primaryTypeface);

            primaryText = (TextView) view.findViewById(R.id.account_primary);
            primaryText.setTypeface(TypefaceManager.tertiaryTypeface);

            iconView = (ImageView) view.findViewById(R.id.account_icon);
            primaryButton = (Button) view.findViewById(R.id.primary_account);
        }
    }
}
