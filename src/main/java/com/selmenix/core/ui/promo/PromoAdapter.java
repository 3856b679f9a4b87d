/*
 * Adapts a PromoSource to a RecyclerView, adding a header row at position 0 only while the primary
 * network reports the user as logged out. getItemCount, getItemViewType and onBindViewHolder each
 * read the login state on every call and apply the same one-row offset, so they stay consistent.
 * Clicks are forwarded to a package-visible listener the owner assigns after construction. Promo
 * rows carry their NameInfo as a view tag set in bind, so the click handler needs no position
 * lookup.
 */
package com.selmenix.core.ui.promo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.NameInfo;
import com.selmenix.core.storage.prefs.SportsPrefs;
import com.selmenix.core.ui.BaseViewHolder;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.wallet.data.preferences.SsoPreferences;
import com.selmenix.wallet.data.preferences.WalletPreferences;

public final class PromoAdapter extends RecyclerView.Adapter {

    private final PromoSource source;
    /**
     * Assigned by the owning fragment after construction; every click handler checks for null, so
     * clicks before assignment are ignored.
     */
    PromoListener listener;

    public PromoAdapter(PromoSource source) {
        this.source = source;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder vh;
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Listeners are attached once per holder at creation rather than on each bind, because the
        // handlers are shared fields and the promo handler reads its item from the view tag.
        if (viewType == TYPE_HEADER) {
            final View layout = inflater.inflate(R.layout.core_list_item_promotional_header, parent, false);
            vh = new HeaderViewHolder(layout);
            ((HeaderViewHolder) vh).image1.setOnClickListener(onRegisterClick);
            ((HeaderViewHolder) vh).image2.setOnClickListener(onWalletClick);
        } else if (viewType == TYPE_PROMO) {
            final View layout = inflater.inflate(R.layout.core_list_item_promotional_message, parent, false);
            vh = new PromoViewHolder(layout);
            ((PromoViewHolder) vh).itemView.setOnClickListener(onPromoClick);
        } else {
            throw new IllegalArgumentException("ViewType must be either TYPE_HEADER or TYPE_PROMO");
        }

        return vh;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BaseViewHolder vh = (BaseViewHolder) holder;
        if (vh instanceof HeaderViewHolder) {
            source.forEachHeader((PromoSource.HeaderBinder) vh);
        } else if (vh instanceof PromoViewHolder) {
            // Example: logged out with 3 promos, getItemCount is 4 and adapter position 2 maps to
            // source index 1; logged in, positions map one to one.
            int current = position;
            // without the login header, promo positions start at 0
            if (!SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn()) {
                current -= 1;
            }

            source.bindPromo((PromoSource.PromoBinder) vh, current);
        }
    }

    @Override
    public final int getItemCount() {
        int itemCount = source.getCount();
        // The extra row is the header shown only to logged-out users.
        if (!SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn()) {
            itemCount += 1;
        }

        return itemCount;
    }

    @Override
    public final int getItemViewType(int position) {
        if (!SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn() && position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_PROMO;
        }

    }

    /**
     * Arbitrary distinct view-type values; onCreateViewHolder rejects any other value.
     */
    private final static int TYPE_HEADER = 1;

    private final static int TYPE_PROMO = 2;

    private final View.OnClickListener onRegisterClick = new View.OnClickListener() {

        @Override
        public final void onClick(View v) {
            if (listener != null) {
                listener.onRegister();
            }
        }
    };

    private final View.OnClickListener onWalletClick = new View.OnClickListener() {

        @Override
        public final void onClick(View v) {
            if (listener != null) {
                listener.onWallet();
            }
        }
    };

    private final View.OnClickListener onPromoClick = new View.OnClickListener() {

        @Override
        public final void onClick(View v) {
            if (listener != null) {
                // The tag is the NameInfo stored by PromoViewHolder.bind for this row.
                final NameInfo element = (NameInfo) v.getTag(R.id.tag_data);
                listener.onPromoSelected(element);
            }
        }
    };

    static final class HeaderViewHolder extends BaseViewHolder implements PromoSource.HeaderBinder {

        final ImageView image1;
        final ImageView image2;

        HeaderViewHolder(View view) {
            super(view);

            image1 = (ImageView) view.findViewById(R.id.pre_register_image_1);
            // Both images are loaded once per holder from fixed content names; bindHeader only
            // toggles their visibility.
            image1.setImageDrawable(ContentManager.loadDrawable("promo_slot1.png"));

            image2 = (ImageView) view.findViewById(R.id.pre_register_image_2);
            image2.setImageDrawable(ContentManager.loadDrawable("promo_slot2.png"));
        }

        @Override
        public final void bindHeader() {
            // image1 shows only when the stored username is empty, either the primary e-wallet
            // account flag is unset or SSO is not configured, and pre-registration is enabled; for
            // example, no username, flag set and SSO configured gives GONE.
            image1.setVisibility(
                    SportsPrefs.getUsername().equals("")
                            && (!WalletPreferences.getBoolean("is_ewallet_primary_account_set")
                            || !SsoPreferences.isSingleSignOnConfigured())
                            && ContentManager.isPreRegistrationEnabled()
                            ? View.VISIBLE
                            : View.GONE);

            // The wallet image shows whenever single sign-on is not configured.
            image2.setVisibility(!SsoPreferences.isSingleSignOnConfigured() ? View.VISIBLE : View.GONE);
        }
    }

    static final class PromoViewHolder extends BaseViewHolder implements PromoSource.PromoBinder {

        private final ImageView promoImage;
        private final TextView promoText;

        PromoViewHolder(View view) {
            super(view);

            promoImage = (ImageView) view.findViewById(R.id.pre_register_image);
            promoText = (TextView) view.findViewById(R.id.pre_register_text);
            // Styling is applied once in the constructor and survives recycling; bind changes only
            // the tag, image and text.
            promoText.setBackgroundColor(ContentManager.getBgAccountColor());
            promoText.setTextColor(ContentManager.getTextColorHeading());
            promoText.setTypeface(TypefaceManager.quaternaryTypeface);
        }

        @Override
        public final void bind(NameInfo promo) {
            itemView.setTag(R.id.tag_data, promo);
            // second is the drawable name passed to the content loader and first is the caption.
            promoImage.setImageDrawable(ContentManager.loadDrawable(promo.second));
            promoText.setText(promo.first);
        }
    }

    /**
     * Header images map to onRegister and onWallet, and promo rows to onPromoSelected.
     */
    public interface PromoListener {

        void onRegister();

        void onPromoSelected(NameInfo promo);

        void onWallet();
    }

}
