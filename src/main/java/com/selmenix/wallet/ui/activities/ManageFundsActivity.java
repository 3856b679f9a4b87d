/*
 * Presents deposit, withdraw and transfer sections and sends each tap to the next payment screen.
 * onCreate injects the PlayerRepository and themes every view. onStart queries accounts to decide
 * whether the transfer section shows. Deposit and withdraw count how many provider settings allow
 * use: with exactly one, that provider opens directly (the Sightline route only after loading the
 * player profile); with any other count, a chooser screen opens. Profile loads run on an io
 * thread, deliver on the main thread and are added to subscriptions, so their callbacks touch
 * views and start activities from this activity.
 */
package com.selmenix.wallet.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmenix.Wynn.R;
import com.selmenix.core.settings.AppComponentHolder;
import com.selmenix.core.ui.BaseLoginRestrictedActivity;
import com.selmenix.core.ui.widget.MessageDialog;
import com.selmenix.globalPayment.ui.GlobalPaymentActivity;
import com.selmenix.instadebit.ui.InstadebitActivity;
import com.selmenix.paymentgateway.deposit.DepositFundsTypeActivity;
import com.selmenix.paymentgateway.withdraw.WithdrawFundsActivity;
import com.selmenix.playplus.data.PaymentType;
import com.selmenix.playplus.database.entity.Profile;
import com.selmenix.playplus.di.DaggerPlayPlusComponent;
import com.selmenix.playplus.inject.repository.PlayerRepository;
import com.selmenix.playplus.ui.enroll.EnrollActivity;
import com.selmenix.playplus.ui.payment.deposit.DepositActivity;
import com.selmenix.playplus.ui.payment.transfer.TransferActivity;
import com.selmenix.playplus.ui.payment.withdraw.WithdrawActivity;
import com.selmenix.pnm.ui.accounts.AccountSelectionActivity;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.data.AccountStatus;
import com.selmenix.sportsbook.net.FirebaseTracker;
import com.selmenix.sportsbook.settings.GlobalPaymentSettings;
import com.selmenix.sportsbook.settings.InstadebitSettings;
import com.selmenix.sportsbook.settings.PayNearMeSettings;
import com.selmenix.sportsbook.settings.SightlineSettings;
import com.selmenix.wallet.auth.AccountLoginRegistry;

import java.util.List;

import javax.inject.Inject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ManageFundsActivity extends BaseLoginRestrictedActivity
{
    /**
     * Filled by the Dagger inject call in onCreate and null before it, so no repository use may
     * come earlier than that step.
     */
    @Inject
    public PlayerRepository accountRepository;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Must run before onStart and the start* methods, which all read accountRepository; the
        // core component is taken from the shared AppComponentHolder.
        DaggerPlayPlusComponent.builder()
                .coreComponent(AppComponentHolder.component)
                .build()
                .inject(this);
        setContentView(R.layout.activity_manage_funds);

        // All colors, gradients and drawables come from ContentManager, so the theme lives there
        // and not in the layout.
        findViewById(R.id.manage_funds_layout).setBackground(ContentManager.getAccountBgGradient());

        findViewById(R.id.header_layout).setBackgroundColor(ContentManager.getBgTitleAccountColor());

        TextView manageFundsTitle = findViewById(R.id.manage_funds_title);
        manageFundsTitle.setTypeface(TypefaceManager.tertiaryTypeface);
        manageFundsTitle.setTextColor(ContentManager.getTextTitleAccountColor());

        ImageButton closeButton = findViewById(R.id.header_back_button);
        closeButton.setImageDrawable(ContentManager.getCloseButtonDrawable());
        closeButton.setOnClickListener(this::onBackClick);

        findViewById(R.id.deposit_funds_section).setBackground(ContentManager.getListAccountGradient());
        findViewById(R.id.withdraw_funds_section).setBackground(ContentManager.getListAccountGradient());

        View transferMoneyLayout = findViewById(R.id.transfer_funds_section);
        transferMoneyLayout.setBackground(ContentManager.getListAccountGradient());
        // Hidden from the start so the transfer option does not show before the account query in
        // onStart has decided on it.
        transferMoneyLayout.setVisibility(View.GONE);

        TextView depositFundsTitle = findViewById(R.id.deposit_funds_title);
        depositFundsTitle.setTextColor(ContentManager.getTextAccountColor());
        depositFundsTitle.setTypeface(TypefaceManager.tertiaryTypeface);
        // Each section's title and message both lead to the same start method, so a tap on either
        // text starts the same flow.
        depositFundsTitle.setOnClickListener(this::onDepositTitleClick);

        TextView transferFundsTitle = findViewById(R.id.transfer_funds_title);
        transferFundsTitle.setTextColor(ContentManager.getTextAccountColor());
        transferFundsTitle.setTypeface(TypefaceManager.tertiaryTypeface);
        transferFundsTitle.setOnClickListener(this::onTransferTitleClick);

        TextView withdrawTitle = findViewById(R.id.withdraw_title);
        withdrawTitle.setTextColor(ContentManager.getTextAccountColor());
        withdrawTitle.setTypeface(TypefaceManager.tertiaryTypeface);
        withdrawTitle.setOnClickListener(this::onWithdrawTitleClick);

        TextView depositFundsMessage = findViewById(R.id.deposit_funds_message);
        depositFundsMessage.setTextColor(ContentManager.getTextSubheadingAccountColor());
        depositFundsMessage.setTypeface(TypefaceManager.quaternaryTypeface);
        depositFundsMessage.setOnClickListener(this::onDepositMessageClick);

        TextView transferFundsMessage = findViewById(R.id.transfer_funds_message);
        transferFundsMessage.setTextColor(ContentManager.getTextSubheadingAccountColor());
        transferFundsMessage.setTypeface(TypefaceManager.quaternaryTypeface);
        transferFundsMessage.setOnClickListener(this::onTransferMessageClick);

        TextView withdrawMessage = findViewById(R.id.withdraw_message);
        withdrawMessage.setTextColor(ContentManager.getTextSubheadingAccountColor());
        withdrawMessage.setTypeface(TypefaceManager.quaternaryTypeface);
        withdrawMessage.setOnClickListener(this::onWithdrawMessageClick);

        // The three arrows only get the dropdown-off drawable; nothing in this class changes them
        // later.
        ImageView arrowDeposit = findViewById(R.id.deposit_funds_arrow);
        arrowDeposit.setImageDrawable(ContentManager.getDropdownOffDrawable());

        ImageView arrowWithdraw = findViewById(R.id.withdraw_arrow);
        arrowWithdraw.setImageDrawable(ContentManager.getDropdownOffDrawable());

        ImageView arrowTransfer = findViewById(R.id.transfer_funds_arrow);
        arrowTransfer.setImageDrawable(ContentManager.getDropdownOffDrawable());
    }

    private void onBackClick(final View v)
    {
        // The event is logged before leaving, and the animation is then applied by the overridden
        // onBackPressed.
        FirebaseTracker.logEvent("managefunds_close");
        onBackPressed();
    }

    private void onDepositTitleClick(final View v)
    {
        startDeposit();
    }

    private void onTransferTitleClick(final View v)
    {
        startTransfer();
    }

    private void onWithdrawTitleClick(final View v)
    {
        startWithdraw();
    }

    private void onDepositMessageClick(final View v)
    {
        startDeposit();
    }

    private void onTransferMessageClick(final View v)
    {
        startTransfer();
    }

    private void onWithdrawMessageClick(final View v)
    {
        startWithdraw();
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Runs on every start, so coming back to the screen checks the account count again. The
        // result is observed on the main thread because both callbacks change view visibility.
        subscriptions.add(accountRepository.getAccounts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateTransferVisibility, this::hideTransferSection));
    }

    /**
     * Transfer shows only when the repository list and the saved login registry each hold at least
     * two accounts. For example, 3 repository accounts but 1 saved login gives GONE.
     */
    private void updateTransferVisibility(List<?> accounts) throws Exception
    {
        findViewById(R.id.transfer_funds_section).setVisibility(accounts.size() >= 2 && AccountLoginRegistry.loadAccounts().size() >= 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * A failed account query hides the section instead of leaving whatever visibility the previous
     * start set.
     */
    private void hideTransferSection(Throwable throwable) throws Exception
    {
        findViewById(R.id.transfer_funds_section).setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // Set after super so that, while closing, the previous screen stays put and this one
        // slides down.
        overridePendingTransition(R.anim.stay, R.anim.push_slide_down);
    }

    /**
     * Counts allowed deposit providers across four settings singletons. For example, only
     * Instadebit allowed gives 1 and opens its deposit screen. Instadebit plus PayNearMe gives 2
     * and opens DepositFundsTypeActivity, and a count of 0 also goes there.
     */
    private void startDeposit()
    {
        FirebaseTracker.logEvent("managefunds_deposit");
        int visibleCount = 0;

        if (GlobalPaymentSettings.INSTANCE.isAnyAllowed())
        {
            visibleCount++;
        }

        if (InstadebitSettings.INSTANCE.isAnyAllowed())
        {
            visibleCount++;
        }

        if (PayNearMeSettings.INSTANCE.isAnyAllowed())
        {
            visibleCount++;
        }

        if (SightlineSettings.INSTANCE.isAnyAllowed())
        {
            visibleCount++;
        }

        // With a single enabled provider go straight to it, otherwise let the user pick one
        if (visibleCount == 1)
        {
            // The settings are read again here. With a count of one, only one of these four checks
            // is expected to pass, so one screen or one profile load starts.
            if (GlobalPaymentSettings.INSTANCE.isAnyAllowed())
            {
                // startWithdraw opens the same activity with argument 2.
                startActivity(GlobalPaymentActivity.createIntent(this, 1));
            }

            if (InstadebitSettings.INSTANCE.isAnyAllowed())
            {
                startActivity(InstadebitActivity.createDepositIntent(this));
            }

            if (PayNearMeSettings.INSTANCE.isAnyAllowed())
            {
                startActivity(AccountSelectionActivity.createIntent(this));
            }

            if (SightlineSettings.INSTANCE.isAnyAllowed())
            {
                // This route needs the player profile first. The result goes to
                // onDepositAccountLoaded and a failure to onDepositAccountError.
                subscriptions.add(accountRepository.getPlayerInfo()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onDepositAccountLoaded, this::onDepositAccountError));
            }
        }
        else
        {
            startActivity(DepositFundsTypeActivity.createIntent(this));
        }
    }

    /**
     * Three outcomes: no profile opens enrollment of type DEPOSIT; a profile whose getActive()
     * returns true shows the blocked dialog; any other profile opens DepositActivity.
     */
    private void onDepositAccountLoaded(final Profile accountInfo) throws Exception
    {
        if (accountInfo == null)
        {
            startActivity(EnrollActivity.createIntent(getApplicationContext(), PaymentType.DEPOSIT));
        }
        else
        {
            if (accountInfo.getActive())
            {
                // The dialog is built from the application context, and its positive button gets
                // no click handler.
                MessageDialog dialog = new MessageDialog(getApplicationContext());
                dialog.setTitle("Sorry!");
                dialog.setMessage("Your Play+ account is currently blocked. Please contact Customer Support for more information at support@wallet-help.example");
                dialog.setPositiveButton(R.string.ok, null);
                dialog.show();
            }
            else
            {
                startActivity(DepositActivity.createIntent(getApplicationContext()));
            }
        }
    }

    /**
     * A failed profile load is logged and then handled like a missing profile, sending the user to
     * deposit enrollment.
     */
    private void onDepositAccountError(Throwable throwable) throws Exception
    {
        LogDispatcher.warnException(throwable);
        startActivity(EnrollActivity.createIntent(getApplicationContext(), PaymentType.DEPOSIT));
    }

    /**
     * Uses the same counting as startDeposit but over three providers, since PayNearMe has no
     * withdraw route here. For example, GlobalPayment plus Sightline gives 2 and opens
     * WithdrawFundsActivity.
     */
    private void startWithdraw()
    {
        FirebaseTracker.logEvent("managefunds_withdraw");

        int visibleCount = 0;

        if (GlobalPaymentSettings.INSTANCE.isAnyAllowed())
        {
            visibleCount++;
        }

        if (InstadebitSettings.INSTANCE.isAnyAllowed())
        {
            visibleCount++;
        }

        if (SightlineSettings.INSTANCE.isAnyAllowed())
        {
            visibleCount++;
        }

        if (visibleCount == 1)
        {
            if (GlobalPaymentSettings.INSTANCE.isAnyAllowed())
            {
                startActivity(GlobalPaymentActivity.createIntent(this, 2));
            }

            if (InstadebitSettings.INSTANCE.isAnyAllowed())
            {
                startActivity(InstadebitActivity.createWithdrawIntent(this));
            }

            if (SightlineSettings.INSTANCE.isAnyAllowed())
            {
                subscriptions.add(accountRepository.getPlayerInfo()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onWithdrawAccountLoaded, this::onWithdrawAccountError));
            }
        }
        else
        {
            startActivity(WithdrawFundsActivity.createIntent(this));
        }
    }

    /**
     * Mirrors onDepositAccountLoaded with type WITHDRAW. The one difference: past the getActive()
     * check, WithdrawActivity opens only when AccountStatus.canWithdrawMoney() is true, and
     * otherwise nothing happens.
     */
    private void onWithdrawAccountLoaded(final Profile accountInfo) throws Exception
    {
        if (accountInfo == null)
        {
            startActivity(EnrollActivity.createIntent(getApplicationContext(), PaymentType.WITHDRAW));
        }
        else
        {
            if (accountInfo.getActive())
            {
                MessageDialog dialog = new MessageDialog(getApplicationContext());
                dialog.setTitle("Sorry!");
                dialog.setMessage("Your Play+ account is currently blocked. Please contact Customer Support for more information at support@wallet-help.example");
                dialog.setPositiveButton(R.string.ok, null);
                dialog.show();
            }
            else
            {
                if (AccountStatus.canWithdrawMoney())
                    startActivity(WithdrawActivity.createIntent(getApplicationContext()));
            }
        }
    }

    /**
     * Logs the failure and falls back to withdraw enrollment, as the deposit error path does.
     */
    private void onWithdrawAccountError(Throwable throwable) throws Exception
    {
        LogDispatcher.warnException(throwable);
        startActivity(EnrollActivity.createIntent(getApplicationContext(), PaymentType.WITHDRAW));
    }

    /**
     * Transfer does no provider counting: it always loads the player profile and branches only on
     * success or failure.
     */
    private void startTransfer()
    {
        FirebaseTracker.logEvent("managefunds_transfer");
        subscriptions.add(accountRepository.getPlayerInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTransferAccountLoaded, this::onTransferAccountError));
    }

    /**
     * Any successful load opens TransferActivity; the profile's contents are not read.
     */
    private void onTransferAccountLoaded(final Profile accountInfo) throws Exception
    {
        startActivity(TransferActivity.createIntent(this));
    }

    /**
     * Unlike the deposit and withdraw error handlers, this one logs nothing before opening
     * transfer enrollment.
     */
    private void onTransferAccountError(Throwable throwable) throws Exception
    {
        startActivity(EnrollActivity.createIntent(this, PaymentType.TRANSFER));
    }
}
