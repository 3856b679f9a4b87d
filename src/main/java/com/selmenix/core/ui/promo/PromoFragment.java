/*
 * Builds the home promo list: when the view is created it reads promotional messages from
 * ContentManager, fills an ArrayPromoSource, wraps it in a PromoAdapter and attaches a listener
 * that opens registration, wallet or web-view screens. onStart refreshes the adapter so the header
 * row and offsets match the current login state. The listener casts the host to HomeActivity, so
 * this fragment expects to be hosted there.
 */
package com.selmenix.core.ui.promo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.NameInfo;
import com.selmenix.core.ui.registration.RegistrationActivity;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.ui.activities.HomeActivity;
import com.selmenix.wallet.data.preferences.SsoPreferences;
import com.selmenix.wallet.ui.activities.CustomWebview;
import com.selmenix.wallet.ui.activities.EWalletLoginActivity;
import com.selmenix.wallet.ui.activities.SetBiometricsActivity;

public class PromoFragment extends Fragment {

    /**
     * Created in onViewCreated, which runs before onStart, so the refresh in onStart finds it set.
     */
    public PromoAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        return inflater.inflate(R.layout.core_fragment_home, container,
                false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final View content = view.findViewById(R.id.content);
        content.setBackground(ContentManager.getAccountBgGradient());

        final ArrayPromoSource source = new ArrayPromoSource();
        NameInfo promo;
        // Indices start at 1 and the loop stops at the first null, for example with messages 1 and
        // 2 present and 3 null, two promos are added and any later index is never read.
        for (int i = 1; (promo = ContentManager.getPromotionalMessage(i)) != null; i++) {
            source.addPromo(promo);
        }

        adapter = new PromoAdapter(source);
        adapter.listener = new PromoAdapter.PromoListener() {

            @Override
            public final void onRegister() {
                final HomeActivity activity = (HomeActivity) getActivity();
                activity.startActivity(RegistrationActivity.createIntent(activity));
            }

            @Override
            public final void onWallet() {
                final PromoFragment dis = PromoFragment.this;

                // With SSO configured the e-wallet login opens; otherwise biometric setup opens
                // with a slide-up transition while the current screen stays in place.
                if (SsoPreferences.isSingleSignOnConfigured()) {
                    HomeActivity activity = (HomeActivity) dis.getActivity();
                    activity.startActivity(EWalletLoginActivity.createGeneralIntent(activity));
                } else {
                    HomeActivity activity = (HomeActivity) dis.getActivity();
                    activity.startActivity(SetBiometricsActivity.newIntent(activity));
                    activity.overridePendingTransition(R.anim.push_slide_up, R.anim.stay);
                }
            }

            @Override
            public final void onPromoSelected(NameInfo promo) {
                // third holds the target URL and first the title shown by the web view.
                LogDispatcher.warn("Promo URL: " + promo.third);

                // A promo with no URL does nothing when tapped.
                if (!TextUtils.isEmpty(promo.third)) {
                    final PromoFragment dis = PromoFragment.this;

                    final String url = promo.third;
                    final String title = promo.first;

                    if (TextUtils.isEmpty(url)) {
                        Toast.makeText(SportsbookApp.getInstance(), "No url was found…", Toast.LENGTH_LONG).show();
                        return;
                    }

                    dis.getActivity().startActivity(CustomWebview.createIntent(dis.getActivity(), title, url));
                }
            }
        };

        final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Rebinding each time the fragment becomes visible picks up login changes made elsewhere,
        // since the header and position offset depend on it.
        adapter.notifyDataSetChanged();
    }

}
