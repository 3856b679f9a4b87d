/*
 * Shows a read-only receipt for a funds transfer. onCreate takes two optional parcelables, a
 * Receipt and a TransferReceipt, from the arguments bundle. onViewCreated then styles each label
 * and value row and fills it from the Receipt when one exists, or otherwise from the
 * TransferReceipt. When both are null, the value rows keep whatever text the layout gives them.
 * The close button and popBackStack both finish the host activity.
 */
package com.selmenix.wallet.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.base.BaseFragment;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.wallet.accounts.AccountUtils;
import com.selmenix.wallet.data.Receipt;
import com.selmenix.wallet.data.TransferReceipt;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TransferReceiptFragment extends BaseFragment {
    /**
     * Either argument may be absent; onViewCreated reads this field first and falls back to
     * transferReceipt only when this one is null.
     */
    private Receipt receipt;
    private TransferReceipt transferReceipt;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments bundle even when both parcelables are left out; a missing key just yields
        // null.
        this.receipt = (Receipt)this.getArguments().getParcelable("TransferReceiptFragment://Extra/Receipt");
        this.transferReceipt = (TransferReceipt)this.getArguments().getParcelable("TransferReceiptFragment://Extra/TransferReceipt");
        // Logging runs only for a TransferReceipt; a Receipt is never logged.
        if (this.transferReceipt != null) {
            LogDispatcher.verbose("From account: " + transferReceipt.toAccount);
            LogDispatcher.verbose("To account: " + transferReceipt.status);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_transfer_funds_receipt, group, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        new AccountUtils();
        // The patterns come from string resources; Locale.US keeps month names and digits the same
        // whatever the device locale, and both formatters are applied to the same Date for the
        // date and time rows.
        SimpleDateFormat dateFormat = new SimpleDateFormat(this.getString(R.string.date_format_normal), Locale.US);
        SimpleDateFormat timeFormat = new SimpleDateFormat(this.getString(R.string.time_format_normal), Locale.US);
        view.findViewById(R.id.content).setBackground(ContentManager.getAccountBgGradient());
        view.findViewById(R.id.account_playplus_balance_layout);
        view.findViewById(R.id.account_player_balance_layout);
        view.findViewById(R.id.account_date_layout);
        view.findViewById(R.id.account_time_layout);
        view.findViewById(R.id.account_trans_id_layout);
        view.findViewById(R.id.account_fund_type_layout);
        view.findViewById(R.id.account_amount_layout);
        // The title and header get distinct typefaces and background colors, while every row below
        // uses quaternaryTypeface and the heading text color.
        TextView textView = (TextView)view.findViewById(R.id.title);
        textView.setTypeface(TypefaceManager.tertiaryTypeface);
        textView.setBackgroundColor(ContentManager.getBgTitleAccountColor());
        textView.setTextColor(ContentManager.getTextTitleAccountColor());
        textView = (TextView)view.findViewById(R.id.header);
        textView.setTypeface(TypefaceManager.quaternaryTypeface);
        textView.setTextColor(ContentManager.getTextSectionAccountColor());
        textView.setBackgroundColor(ContentManager.getBgSectionAccountColor());
        textView = (TextView)view.findViewById(R.id.account_playplus_balance_title);
        textView.setTypeface(TypefaceManager.quaternaryTypeface);
        textView.setTextColor(ContentManager.getTextHeadingAccountColor());
        // Every value row follows the same precedence: receipt if present, else transferReceipt,
        // else the layout text is left as is; when both are set, only receipt fields appear.
        if (this.receipt != null) {
            textView.setText(AccountUtils.getFundsLabel(this.receipt.currency));
        } else if (this.transferReceipt != null) {
            textView.setText(AccountUtils.getFundsLabel(this.transferReceipt.toAccount));
        }

        textView = (TextView)view.findViewById(R.id.account_playplus_balance_value);
        textView.setTypeface(TypefaceManager.quaternaryTypeface);
        textView.setTextColor(ContentManager.getTextHeadingAccountColor());
        if (this.receipt != null) {
            // Amount rows go through each class's own static formatAmount, while the transaction
            // id row below sets its field without formatting.
            textView.setText(Receipt.formatAmount(this.receipt.balance));
        } else if (this.transferReceipt != null) {
            textView.setText(TransferReceipt.formatAmount(this.transferReceipt.reference));
        }

        textView = (TextView)view.findViewById(R.id.account_player_balance_title);
        textView.setTypeface(TypefaceManager.quaternaryTypeface);
        textView.setTextColor(ContentManager.getTextHeadingAccountColor());
        if (this.receipt != null) {
            textView.setText(AccountUtils.getFundsLabel(this.receipt.accountName));
        } else if (this.transferReceipt != null) {
            textView.setText(AccountUtils.getFundsLabel(this.transferReceipt.status));
        }

        textView = (TextView)view.findViewById(R.id.account_player_balance_value);
        textView.setTypeface(TypefaceManager.quaternaryTypeface);
        textView.setTextColor(ContentManager.getTextHeadingAccountColor());
        if (this.receipt != null) {
            textView.setText(Receipt.formatAmount(this.receipt.status));
        } else if (this.transferReceipt != null) {
            textView.setText(TransferReceipt.formatAmount(this.transferReceipt.fromAccount));
        }

        textView = (TextView)view.findViewById(R.id.account_date_title);
        textView.setTypeface(TypefaceManager.quaternaryTypeface);
        textView.setTextColor(ContentManager.getTextHeadingAccountColor());
        textView = (TextView)view.findViewById(R.id.account_date_value);
        textView.setTypeface(TypefaceManager.quaternaryTypeface);
        textView.setTextColor(ContentManager.getTextHeadingAccountColor());
        // The inner null check sits inside the receipt branch, so a Receipt without a date leaves
        // this row untouched and never falls back to the transferReceipt date, even when that one
        // is set.
        if (this.receipt != null) {
            if (this.receipt.date != null) {
                textView.setText(dateFormat.format(this.receipt.date));
            }
        } else if (this.transferReceipt != null && this.transferReceipt.date != null) {
            textView.setText(dateFormat.format(this.transferReceipt.date));
        }

        textView = (TextView)view.findViewById(R.id.account_time_title);
        textView.setTypeface(TypefaceManager.quaternaryTypeface);
        textView.setTextColor(ContentManager.getTextHeadingAccountColor());
        textView = (TextView)view.findViewById(R.id.account_time_value);
        textView.setTypeface(TypefaceManager.quaternaryTypeface);
        textView.setTextColor(ContentManager.getTextHeadingAccountColor());
        // Same nesting as the date row: a Receipt with a null date leaves the time blank and skips
        // the transferReceipt.
        if (this.receipt != null) {
            if (this.receipt.date != null) {
                textView.setText(timeFormat.format(this.receipt.date));
            }
        } else if (this.transferReceipt != null && this.transferReceipt.date != null) {
            textView.setText(timeFormat.format(this.transferReceipt.date));
        }

        textView = (TextView)view.findViewById(R.id.account_trans_id_title);
        textView.setTypeface(TypefaceManager.quaternaryTypeface);
        textView.setTextColor(ContentManager.getTextHeadingAccountColor());
        textView = (TextView)view.findViewById(R.id.account_trans_id_value);
        textView.setTypeface(TypefaceManager.quaternaryTypeface);
        textView.setTextColor(ContentManager.getTextHeadingAccountColor());
        // The text is set directly, with no formatAmount call.
        if (this.receipt != null) {
            textView.setText(this.receipt.amount);
        } else if (this.transferReceipt != null) {
            textView.setText(this.transferReceipt.amount);
        }

        textView = (TextView)view.findViewById(R.id.account_fund_type_title);
        textView.setTypeface(TypefaceManager.quaternaryTypeface);
        textView.setTextColor(ContentManager.getTextHeadingAccountColor());
        textView = (TextView)view.findViewById(R.id.account_fund_type_value);
        textView.setTypeface(TypefaceManager.quaternaryTypeface);
        textView.setTextColor(ContentManager.getTextHeadingAccountColor());
        // The fund type text depends only on which object is present, not on any of its fields.
        if (this.receipt != null) {
            textView.setText(this.getString(R.string.account_playplus_transfer));
        } else if (this.transferReceipt != null) {
            textView.setText(this.getString(R.string.account_transfer));
        }

        textView = (TextView)view.findViewById(R.id.account_amount_title);
        textView.setTypeface(TypefaceManager.quaternaryTypeface);
        textView.setTextColor(ContentManager.getTextHeadingAccountColor());
        textView = (TextView)view.findViewById(R.id.account_amount_value);
        textView.setTypeface(TypefaceManager.quaternaryTypeface);
        textView.setTextColor(ContentManager.getTextHeadingAccountColor());
        // Same precedence again: a Receipt shows its fee field and a TransferReceipt its currency
        // field, each through formatAmount.
        if (this.receipt != null) {
            textView.setText(Receipt.formatAmount(this.receipt.fee));
        } else if (this.transferReceipt != null) {
            textView.setText(TransferReceipt.formatAmount(this.transferReceipt.currency));
        }

        TextView closeButton = (TextView)view.findViewById(R.id.close_button);
        closeButton.setTypeface(TypefaceManager.quaternaryTypeface);
        closeButton.setTextColor(ContentManager.getTextActionMain());
        closeButton.setBackground(ContentManager.getActionMainGradientShape());
        // Closing finishes the whole host activity rather than removing only this fragment.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                TransferReceiptFragment.this.getActivity().finish();
            }
        });
    }

    @Override
    public final void popBackStack() {
        // Like the close button, this finishes the host activity instead of popping a fragment off
        // a back stack.
        this.getActivity().finish();
    }
}
