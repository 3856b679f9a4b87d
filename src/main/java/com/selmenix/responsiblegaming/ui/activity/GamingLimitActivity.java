/*
 * Shows the gaming-limits menu and sends each limit row to its setup screen. onCreate only
 * inflates and styles the header, the texts and four rows with ContentManager colours and
 * typefaces, and taps arrive through the public View-taking methods. Wager, loss and deposit
 * limits share one screen, built through SetMoneyLimitActivity.createIntent with a LimitsOption
 * value, while the play limit opens a separate screen.
 */
package com.selmenix.responsiblegaming.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.BaseLoginRestrictedActivity;
import com.selmenix.responsiblegaming.data.entity.LimitsOption;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;

public class GamingLimitActivity extends BaseLoginRestrictedActivity{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.responsible_gaming_activity_gaming_limits);

        findViewById(R.id.content).setBackground(ContentManager.getAccountBgGradient());
        findViewById(R.id.background_header).setBackgroundColor(ContentManager.getBgTitleAccountColor());

        ((ImageView)findViewById(R.id.header_image)).setImageDrawable(ContentManager.getLogoDrawable());

        final ImageButton button = (ImageButton) findViewById(R.id.header_back_button);

        // mutate() keeps the tint from reaching other drawables that share this drawable's state.
        button.setImageDrawable(ContentManager.getButtonBackDrawable().mutate());
        DrawableCompat.setTint(button.getDrawable(), ContentManager.getTextTitleAccountColor());

        TextView title = (TextView)findViewById(R.id.gaming_limit_title);
        title.setTypeface(TypefaceManager.quaternaryTypeface);
        title.setTextColor(ContentManager.getTextAccountColor());

        TextView description1 = (TextView)findViewById(R.id.gaming_limit_description_1);
        description1.setTypeface(TypefaceManager.quaternaryTypeface);
        description1.setTextColor(ContentManager.getTextSubheadingAccountColor());

        TextView description2 = (TextView)findViewById(R.id.gaming_limit_description_2);
        description2.setTypeface(TypefaceManager.quaternaryTypeface);
        description2.setTextColor(ContentManager.getTextSubheadingAccountColor());

        // The four limit rows share the list background and heading colour so they read as one
        // list.
        TextView wagerLimit = (TextView)findViewById(R.id.wager_limit);
        wagerLimit.setBackgroundColor(ContentManager.getBgListAccountColor());
        wagerLimit.setTypeface(TypefaceManager.quaternaryTypeface);
        wagerLimit.setTextColor(ContentManager.getTextHeadingAccountColor());

        TextView lossLimit = (TextView)findViewById(R.id.loss_limit);
        lossLimit.setBackgroundColor(ContentManager.getBgListAccountColor());
        lossLimit.setTypeface(TypefaceManager.quaternaryTypeface);
        lossLimit.setTextColor(ContentManager.getTextHeadingAccountColor());

        TextView depositLimit = (TextView)findViewById(R.id.deposit_limit);
        depositLimit.setBackgroundColor(ContentManager.getBgListAccountColor());
        depositLimit.setTypeface(TypefaceManager.quaternaryTypeface);
        depositLimit.setTextColor(ContentManager.getTextHeadingAccountColor());

        TextView playLimit = (TextView)findViewById(R.id.play_limit);
        playLimit.setBackgroundColor(ContentManager.getBgListAccountColor());
        playLimit.setTypeface(TypefaceManager.quaternaryTypeface);
        playLimit.setTextColor(ContentManager.getTextHeadingAccountColor());
    }

    /**
     * Takes a View for use as a layout click handler and goes back through onBackPressed instead
     * of Activity.finish().
     */
    public void finish(View view) {
        onBackPressed();
    }

    /**
     * The intent is built with the application context but started from this activity, so no
     * new-task flag is needed; the LimitsOption argument is the only thing that differs among the
     * three money-limit entries.
     */
    public void setWagerLimit(View view) {
        startActivity(SetMoneyLimitActivity.createIntent(getApplicationContext(), LimitsOption.WAGER_LIMIT));
    }

    public void setLossLimit(View view) {
        startActivity(SetMoneyLimitActivity.createIntent(getApplicationContext(), LimitsOption.LOSS_LIMIT));
    }

    public void setDepositLimit(View view) {
        startActivity(SetMoneyLimitActivity.createIntent(getApplicationContext(), LimitsOption.DEPOSIT_LIMIT));
    }

    /**
     * Unlike the three entries above, this opens SetPlayTimeLimitActivity directly with no extras.
     */
    public void setPlayLimit(View view) {
        startActivity(new Intent(getApplicationContext(), SetPlayTimeLimitActivity.class));
    }
}
