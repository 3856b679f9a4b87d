/*
 * Shows the responsible-gaming home screen, with commitment text, two external help links and
 * three rows that open the gaming-limits, self-exclusion and account-closing screens. A caller
 * that builds its intent with createDashboardIntent sets a private boolean extra, which onCreate
 * reads into fromDashboard. That flag swaps the header icon to a close button and makes finish
 * play a slide-down exit. Any other intent leaves the flag false and gets the back icon and
 * default transition.
 */
package com.selmenix.responsiblegaming.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmenix.Wynn.R;
import com.selmenix.ViewUtils;
import com.selmenix.core.ui.BaseLoginRestrictedActivity;
import com.selmenix.core.ui.LinkSpan;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;

public class ResponsibleGamingActivity extends BaseLoginRestrictedActivity{

    /**
     * Because the key is private, outside callers set it through createDashboardIntent.
     */
    private static final String EXTRA_FROM_DASHBOARD = "ResponsibleGamingActivity://Extra/FromDashboard";
    /**
     * Read once in onCreate, then used for the header icon and for the exit animation in finish.
     */
    private boolean fromDashboard;

    public static Intent createDashboardIntent(Context context){
        Intent intent = new Intent(context, ResponsibleGamingActivity.class);
        intent.putExtra(EXTRA_FROM_DASHBOARD, true);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Defaults to false when the extra is absent, as with a plain new Intent(context,
        // ResponsibleGamingActivity.class).
        fromDashboard = getIntent().getBooleanExtra(EXTRA_FROM_DASHBOARD, false);

        setContentView(R.layout.responsible_gaming_activity_home);

        findViewById(R.id.content).setBackground(ContentManager.getAccountBgGradient());
        findViewById(R.id.background_header).setBackgroundColor(ContentManager.getBgTitleAccountColor());

        TextView headerText = (TextView)findViewById(R.id.header_text);
        headerText.setTypeface(TypefaceManager.tertiaryTypeface);
        headerText.setTextColor(ContentManager.getTextTitleAccountColor());

        final ImageButton button = (ImageButton) findViewById(R.id.header_back_button);
        // A dashboard entry shows a close icon; any other entry shows a back icon.
        button.setImageDrawable(fromDashboard? ContentManager.getCloseButtonDrawable() :ContentManager.getButtonBackDrawable());

        ((ImageView)findViewById(R.id.commitment_image)).setImageDrawable(ContentManager.loadDrawable("settings_responsiblegaming.png"));

        TextView commitmentTitle = (TextView)findViewById(R.id.commitment_title);
        commitmentTitle.setTypeface(TypefaceManager.quaternaryTypeface);
        commitmentTitle.setTextColor(ContentManager.getTextAccountColor());

        TextView commitmentDescription1 = (TextView)findViewById(R.id.commitment_description_1);
        commitmentDescription1.setTypeface(TypefaceManager.quaternaryTypeface);
        commitmentDescription1.setTextColor(ContentManager.getTextSubheadingAccountColor());

        TextView commitmentDescription2 = (TextView)findViewById(R.id.commitment_description_2);
        commitmentDescription2.setTypeface(TypefaceManager.quaternaryTypeface);
        commitmentDescription2.setTextColor(ContentManager.getTextSubheadingAccountColor());
        // The HTML string is turned into spans and copied into an editable builder so its link
        // spans can be replaced with ones that call the listener below.
        SpannableStringBuilder sbb = new SpannableStringBuilder(Html.fromHtml(getString(R.string.commitment_description_2)));
        CoreUtils.replaceUrlSpans(sbb, new LinkSpan.LinkClickListener() {
            @Override
            public void onLinkClick(String url) {
                // The first four characters of the link URL are cut off and the rest is passed as
                // the number, so a link written as tel: followed by digits dials just the digits.
                ViewUtils.INSTANCE.dialPhone(ResponsibleGamingActivity.this, url.substring(4));
            }
        });
        // SPANNABLE plus LinkMovementMethod is what lets taps on the replaced spans reach the
        // listener.
        commitmentDescription2.setText(sbb, TextView.BufferType.SPANNABLE);
        commitmentDescription2.setMovementMethod(LinkMovementMethod.getInstance());

        TextView commitmentHelpNetworkLink = (TextView)findViewById(R.id.commitment_help_network_link);
        commitmentHelpNetworkLink.setTypeface(TypefaceManager.tertiaryTypeface);
        commitmentHelpNetworkLink.setTextColor(ContentManager.getTextAccountLinksColor());

        TextView commitmentOrganizationLink = (TextView)findViewById(R.id.commitment_organization_link);
        commitmentOrganizationLink.setTypeface(TypefaceManager.tertiaryTypeface);
        commitmentOrganizationLink.setTextColor(ContentManager.getTextAccountLinksColor());

        TextView gamingLimits = (TextView)findViewById(R.id.gaming_limits);
        gamingLimits.setBackgroundColor(ContentManager.getBgListAccountColor());
        // Each row gets the same dropdown icon on its right edge at the drawable's intrinsic size.
        gamingLimits.setCompoundDrawablesWithIntrinsicBounds(null, null, ContentManager.getDropdownOffDrawable(), null);
        gamingLimits.setTypeface(TypefaceManager.quaternaryTypeface);
        gamingLimits.setTextColor(ContentManager.getTextHeadingAccountColor());

        TextView selfExclusion = (TextView)findViewById(R.id.self_exclusion);
        selfExclusion.setBackgroundColor(ContentManager.getBgListAccountColor());
        selfExclusion.setCompoundDrawablesWithIntrinsicBounds(null, null, ContentManager.getDropdownOffDrawable(), null);
        selfExclusion.setTypeface(TypefaceManager.quaternaryTypeface);
        selfExclusion.setTextColor(ContentManager.getTextHeadingAccountColor());

        TextView closeAccount = (TextView)findViewById(R.id.close_account);
        closeAccount.setBackgroundColor(ContentManager.getBgListAccountColor());
        closeAccount.setCompoundDrawablesWithIntrinsicBounds(null, null, ContentManager.getDropdownOffDrawable(), null);
        closeAccount.setTypeface(TypefaceManager.quaternaryTypeface);
        closeAccount.setTextColor(ContentManager.getTextHeadingAccountColor());
    }

    /**
     * Takes a View for use as a layout click handler.
     */
    public void finish(View view) {
        onBackPressed();
        // overridePendingTransition has to follow the call that ends the activity; it applies the
        // stay and push_slide_down animations to that exit only for dashboard entries.
        if (fromDashboard) overridePendingTransition(R.anim.stay, R.anim.push_slide_down);
    }

    public void showHelpNetwork(View view) {
        openUrl("https://www.1800gambler.net/");
    }

    public void showOrganization(View view) {
        openUrl("https://www.ncpgambling.org/");
    }

    /**
     * Like the other row handlers, it builds the intent from the application context and starts it
     * from this activity, leaving this screen on the back stack.
     */
    public void setGameLimits(View view) {
        startActivity(new Intent(getApplicationContext(), GamingLimitActivity.class));
    }

    public void excludeSelf(View view) {
        startActivity(new Intent(getApplicationContext(), SetSelfExclusionActivity.class));
    }

    public void closeAccount(View view) {
        startActivity(new Intent(getApplicationContext(), ClosingAccountActivity.class));
    }

}
