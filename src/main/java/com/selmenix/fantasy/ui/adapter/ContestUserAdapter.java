/*
 * Lists league participants, one row each, showing the name, entry count, rank and points, with an
 * optional medal and badge. The participant count comes from ParticipantView. Binding passes each
 * holder and its position to that view, which can fill the row through the
 * ParticipantCheckListener callback the holder implements. Fixed colours and typefaces are applied
 * once, when a holder is built, so binding only sets text, icons and visibility.
 */
package com.selmenix.fantasy.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.BaselineShiftSpan;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.FantasyLeagueParticipant;
import com.selmenix.fantasy.data.presenter.ParticipantView;
import com.selmenix.fantasy.ui.FantasyViewHolder;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;

public final class ContestUserAdapter extends RecyclerView.Adapter {
    private final ParticipantView presenter;

    public ContestUserAdapter(ParticipantView presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        return presenter.getParticipantCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final Context context = parent.getContext();
        final LayoutInflater inflater = LayoutInflater.from(context);

        View itemView = inflater.inflate(R.layout.fantasy_list_item_contest_user, parent, false);
        final ContestUserHolder holder = new ContestUserHolder(itemView);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContestUserHolder userHolder = (ContestUserHolder) holder;
        // Holders are reused across positions, so onParticipantChecked sets every value view on
        // each bind, including hiding the medal, to avoid keeping values from an earlier
        // participant.
        presenter.setCheckListener(userHolder, position);
    }

    static final class ContestUserHolder extends FantasyViewHolder implements ParticipantView.ParticipantCheckListener {
        private final TextView nameText, entriesText, rankValue, pointsValue;
        private final ImageView medalIcon;

        ContestUserHolder(View itemView) {
            super(itemView);
            itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));

            medalIcon = itemView.findViewById(R.id.user_medal);
            nameText = itemView.findViewById(R.id.user_name);
            nameText.setTextColor(Color.parseColor("#000000"));
            nameText.setTypeface(TypefaceManager.secondaryTypeface);

            entriesText = itemView.findViewById(R.id.user_entries);
            entriesText.setTextColor(Color.parseColor("#979797"));
            entriesText.setTypeface(TypefaceManager.secondaryTypeface);

            // The rank and points labels are styled here but not kept as fields, since binding
            // never changes them.
            TextView rankLabelText = itemView.findViewById(R.id.user_rank_title);
            rankLabelText.setTextColor(Color.parseColor("#979797"));
            rankLabelText.setTypeface(TypefaceManager.secondaryTypeface);

            rankValue = itemView.findViewById(R.id.user_rank_value);
            rankValue.setTextColor(ContentManager.getTextColorFantasyCurrent());
            rankValue.setTypeface(TypefaceManager.tertiaryTypeface);

            TextView pointsLabelText = itemView.findViewById(R.id.user_points_title);
            pointsLabelText.setTextColor(Color.parseColor("#979797"));
            pointsLabelText.setTypeface(TypefaceManager.secondaryTypeface);

            pointsValue = itemView.findViewById(R.id.user_points_value);
            pointsValue.setTextColor(ContentManager.getTextColorFantasyCurrent());
            pointsValue.setTypeface(TypefaceManager.tertiaryTypeface);
        }

        @Override
        public void onParticipantChecked(FantasyLeagueParticipant item, boolean showMedal, boolean showBadge) {
            // A medal needs both a prize display and showMedal; if either is missing, the icon is
            // hidden.
            if (item.prizeDisplay != null && showMedal) {
                medalIcon.setVisibility(View.VISIBLE);
                // Only the first three places get a medal
                switch (item.prizeDisplay.prizeRank) {
                    case 1:
                        medalIcon.setImageResource(R.drawable.fantasy_medal_gold);
                        break;
                    case 2:
                        medalIcon.setImageResource(R.drawable.fantasy_medal_silver);
                        break;
                    case 3:
                        medalIcon.setImageResource(R.drawable.fantasy_medal_bronze);
                        break;
                    // Any other rank, for example 4, hides the icon even though showMedal was
                    // true.
                    default:
                        medalIcon.setVisibility(View.GONE);
                        break;
                }
            } else {
                medalIcon.setVisibility(View.GONE);
            }
            // Setting the plain name first also replaces any badge span left from an earlier bind
            // of this holder.
            nameText.setText(item.name);
            // The plural form is chosen from numEntries, so 1 entry and 3 entries can pick
            // different strings.
            entriesText.setText(CoreUtils.getQuantityText(getContext().getResources(), R.plurals.entry, item.numEntries));
            rankValue.setText(String.valueOf(item.fantasyTeam.ranking));
            pointsValue.setText(CoreUtils.formatAmount(item.fantasyTeam.totalScore));
            if(showBadge){
                // mutate gives this drawable its own state, so the colour filter below does not
                // alter other drawables loaded from the same resource.
                Drawable badge = ContentManager.getHomeTabDrawable().mutate();
                // ImageSpan draws the drawable within its bounds, so they are set to a 14dp square
                // converted to pixels for this screen.
                badge.setBounds(0, 0, CoreUtils.dpToPx(getContext(), 14), CoreUtils.dpToPx(getContext(), 14));
                badge.setColorFilter(ContentManager.getTextColorFantasyCurrent(), PorterDuff.Mode.SRC_IN);

                // Badge icon is placed on the trailing space after the name
                Spannable span = new SpannableString(String.format("%s ", nameText.getText()));
                // Both spans cover only the last character. For the name Ann the text is "Ann "
                // with length 4, so they span index 3 to 4, the appended space, and the image is
                // drawn in place of that space.
                span.setSpan(new BaselineShiftSpan(), span.length() - 1, span.length(), 0);
                // ALIGN_BASELINE puts the bottom of the image on the text baseline of the line.
                span.setSpan(new ImageSpan(badge, ImageSpan.ALIGN_BASELINE), span.length() - 1, span.length(), 0);
                nameText.setText(span);
            }
        }
    }
}
