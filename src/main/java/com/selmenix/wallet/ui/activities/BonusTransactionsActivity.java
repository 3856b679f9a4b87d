/*
 * Hosts BonusTransactionsFragment under a themed header whose background, title and back button
 * take their colours, drawables and typeface from ContentManager and TypefaceManager. The header
 * back button finishes this activity and starts DashboardActivity with a slide animation. The
 * system back key goes through the default onBackPressed.
 */
package com.selmenix.wallet.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.BaseLoginRestrictedActivity;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.wallet.ui.fragments.BonusTransactionsFragment;

public class BonusTransactionsActivity extends BaseLoginRestrictedActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonus_transactions);

        findViewById(R.id.content).setBackground(ContentManager.getAccountBgGradient());
        findViewById(R.id.header_layout).setBackgroundColor(ContentManager.getBgTitleAccountColor());

        ImageView back=findViewById(R.id.header_back_button);
        back.setBackground(ContentManager.getButtonBackDrawable());

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity finishes first, and the dashboard is then started as a new activity
                // rather than returned to.
                finish();
                Intent intent = new Intent(BonusTransactionsActivity.this, DashboardActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
            }
        });

        TextView title=findViewById(R.id.title);
        title.setTypeface(TypefaceManager.tertiaryTypeface);
        title.setTextColor(ContentManager.getTextTitleAccountColor());

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Each onCreate replaces whatever sits in fragmentContent with a new fragment instance,
        // including after the activity is recreated.
        transaction.replace(R.id.fragmentContent,new BonusTransactionsFragment()).commit();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
