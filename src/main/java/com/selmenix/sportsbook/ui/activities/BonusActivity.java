/*
 * Hosts BonusBetFragment for one bet type and amount passed as string extras. On back, it hands
 * any stored bonus code to the caller as the activity result. The header back button and system
 * back both go through onBackPressed, so the result is set on either path.
 */
package com.selmenix.sportsbook.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.BaseActivity;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.data.BonusStorage;
import com.selmenix.sportsbook.ui.fragments.BonusBetFragment;

public class BonusActivity extends BaseActivity {

    /**
     * The amount travels as a String and is parsed in onCreate, so it must be the text of a
     * decimal number.
     */
    public static Intent createIntent(final Context c, final String betType, final String amount) {
        final Intent intent = new Intent(c, BonusActivity.class);
        intent.putExtra("bet_type", betType);
        intent.putExtra("bet_amount", amount);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonus);

        final String betType = getIntent().getStringExtra("bet_type");
        final String amount = getIntent().getStringExtra("bet_amount");

        findViewById(R.id.headerLayout).setBackgroundColor(ContentManager.getBgTitleAccountColor());

        final TextView titleTextView = findViewById(R.id.betSlipTitle);
        titleTextView.setTextColor(ContentManager.getTextTitleSport());
        titleTextView.setTypeface(TypefaceManager.tertiaryTypeface);

        ImageView backButton = findViewById(R.id.back_button);
        backButton.setImageDrawable(ContentManager.getButtonBackDrawable());
        backButton.setOnClickListener(this::onBackButtonClicked);

        final FragmentManager fragmentManager = getSupportFragmentManager();
        // Double.parseDouble throws NullPointerException if the extra is absent and
        // NumberFormatException if it is not a number, so such an intent makes onCreate throw.
        final BonusBetFragment bonusFragment = BonusBetFragment.newInstance(betType, Double.parseDouble(amount));

        // The fragment is added on first creation only; after recreation it is restored from saved state.
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().add(R.id.bonusContent, bonusFragment).commit();
        }
    }

    private void onBackButtonClicked(final View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // A null code means no bonus was stored, and the caller then gets RESULT_CANCELED with no
        // data.
        final String bonusCode = BonusStorage.getString("bonus_code");
        if (bonusCode == null) {
            setResult(RESULT_CANCELED, null);
        } else {
            final Intent intent = new Intent();
            intent.putExtra("bonus_code", bonusCode);
            setResult(RESULT_OK, intent);
        }
        // The result is set before super.onBackPressed(), because a result must be set before the
        // activity finishes for the caller to receive it.
        super.onBackPressed();
    }
}
