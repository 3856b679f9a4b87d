/*
 * Static help screen that only applies theme fonts and colors to its header and to two
 * heading-and-answer text pairs. Its back button closes it with the push_right_out and
 * push_left_in animations, the counterparts of those SSOAuthListener uses to open it.
 */
package com.selmenix.wallet.ui.activities;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.BaseLoginRestrictedActivity;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;

public class SSOInfoActivity extends BaseLoginRestrictedActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sso_info);

        findViewById(R.id.sso_info_layout).setBackground(ContentManager.getAccountBgGradient());

        findViewById(R.id.header_layout).setBackgroundColor(ContentManager.getBgTitleAccountColor());

        TextView titleTextView = findViewById(R.id.info_top_title);
        titleTextView.setTypeface(TypefaceManager.tertiaryTypeface);
        titleTextView.setTextColor(ContentManager.getTextTitleAccountColor());

        ImageButton closeButton = findViewById(R.id.header_back_button);
        closeButton.setImageDrawable(ContentManager.getButtonBackDrawable());
        // The header button calls finish directly. onBackPressed is not overridden here, so this
        // button is the only close that plays the slide pair.
        closeButton.setOnClickListener(v ->
        {
            SSOInfoActivity.this.finish();
            SSOInfoActivity.this.overridePendingTransition(R.anim.push_right_out, R.anim.push_left_in);
        });

        // Headings use the tertiary typeface and answers the quaternary one, all in the default
        // text color.
        TextView whatIsSsoText = findViewById(R.id.what_is_sso);
        whatIsSsoText.setTypeface(TypefaceManager.tertiaryTypeface);
        whatIsSsoText.setTextColor(ContentManager.getTextDefaultColor());

        TextView answerOneText = findViewById(R.id.answer_one);
        answerOneText.setTypeface(TypefaceManager.quaternaryTypeface);
        answerOneText.setTextColor(ContentManager.getTextDefaultColor());

        TextView whatIsPrimaryAccountText = findViewById(R.id.what_is_primary_account);
        whatIsPrimaryAccountText.setTypeface(TypefaceManager.tertiaryTypeface);
        whatIsPrimaryAccountText.setTextColor(ContentManager.getTextDefaultColor());

        TextView answerTwoText = findViewById(R.id.answer_two);
        answerTwoText.setTypeface(TypefaceManager.quaternaryTypeface);
        answerTwoText.setTextColor(ContentManager.getTextDefaultColor());
    }
}
