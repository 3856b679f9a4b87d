/*
 * Looks up the localized title and description string resources for each LimitsOption through the
 * given Context. Both lookups switch over all four constants and return null when no case matches.
 */
package com.selmenix.responsiblegaming.ui.limit;

import android.content.Context;

import com.selmenix.Wynn.R;
import com.selmenix.responsiblegaming.data.entity.LimitsOption;

public final class LimitOptionText {
    /**
     * A null option makes the enum switch throw NullPointerException before any lookup.
     */
    public static String getTitle(Context context, LimitsOption option) {
        String title = null;
        // Each of the four constants has a case; a constant later added to LimitsOption without
        // one here would leave title null.
        switch (option) {
            case WAGER_LIMIT: {
                title = context.getString(R.string.title_limit_option_wager_limit);
            } break;

            case LOSS_LIMIT: {
                title = context.getString(R.string.title_limit_option_loss_limit);
            } break;

            case DEPOSIT_LIMIT: {
                title = context.getString(R.string.title_limit_option_deposit_limit);
            } break;

            case TIME_AVAILABLE_TO_PLAY_LIMIT: {
                title = context.getString(R.string.title_limit_option_time_available_to_play_limit);
            } break;
        }

        return title;
    }

    /**
     * Follows the same switch as getTitle, so a new LimitsOption constant needs a case in both
     * methods.
     */
    public static String getDescription(Context context, LimitsOption option) {
        String description = null;
        // An unmatched constant leaves description null, and a null option throws at this switch.
        switch (option) {
            case WAGER_LIMIT: {
                description = context.getString(R.string.description_limit_option_wager_limit);
            } break;

            case LOSS_LIMIT: {
                description = context.getString(R.string.description_limit_option_loss_limit);
            } break;

            case DEPOSIT_LIMIT: {
                description = context.getString(R.string.description_limit_option_deposit_limit);
            } break;

            case TIME_AVAILABLE_TO_PLAY_LIMIT: {
                description = context.getString(R.string.description_limit_option_time_available_to_play_limit);
            } break;
        }
        return description;
    }
}
