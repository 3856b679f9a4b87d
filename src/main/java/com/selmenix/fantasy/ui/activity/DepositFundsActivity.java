/*
 * Builds a static deposit screen: a back button, typefaces for the title and description, and two
 * option buttons. Each button's label is a two-line styled text built with SpanBuilder, a white
 * title over a grey description, both at 14sp. No data is loaded and the buttons get no click
 * handlers here.
 */
package com.selmenix.fantasy.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.SpanBuilder;
import com.selmenix.core.ui.BaseActivity;
import com.selmenix.core.ui.TypefaceSpan;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;

/**
 * The Fantasy Deposit Funds activity.
 */
public class DepositFundsActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fantasy_activity_deposit_funds);

        ImageView back = findViewById(R.id.back);
        back.setImageDrawable(ContentManager.getButtonBackDrawable());
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onBackPressed();
            }
        });

        final TextView title = findViewById(R.id.title);
        title.setTypeface(TypefaceManager.tertiaryTypeface);

        final TextView description = findViewById(R.id.description);
        description.setTypeface(TypefaceManager.quaternaryTypeface);

        // 14sp is converted to pixels once and shared by all four spans, so both buttons use the
        // same text size.
        final int spSize14 = CoreUtils.spToPx(this, 14);

        final TextView playplusButton = findViewById(R.id.playplus_button);
        // A newline separates the title from the description, giving a two-line label; only the
        // colour differs between the two lines.
        playplusButton.setText(new SpanBuilder()
                .append(getString(R.string.deposit_playplus_title))
                .markSpan(TypefaceSpan.create(TypefaceManager.quaternaryTypeface,
                        spSize14, Color.WHITE))
                .append("\n")
                .append(getString(R.string.deposit_playplus_description))
                .markSpan(TypefaceSpan.create(TypefaceManager.quaternaryTypeface,
                        spSize14, Color.parseColor("#C9C9CE")))
                .build());

        final TextView pnmButton = findViewById(R.id.pnm_button);
        // Uses the same span layout as the first button so the two labels match.
        pnmButton.setText(new SpanBuilder()
                .append(getString(R.string.deposit_pnm_title))
                .markSpan(TypefaceSpan.create(TypefaceManager.quaternaryTypeface,
                        spSize14, Color.WHITE))
                .append("\n")
                .append(getString(R.string.deposit_pnm_description))
                .markSpan(TypefaceSpan.create(TypefaceManager.quaternaryTypeface,
                        spSize14, Color.parseColor("#C9C9CE")))
                .build());
    }
}
