/*
 * Builds a loyalty screen whose sections are switched by visibility rather than by separate
 * fragments. Tapping the login text hides the rewards details and the bottom sign-in bar and shows
 * the user-login section; tapping the login-user view then hides those and shows the logged-in
 * section. The home icon finishes the hosting activity, and the e-wallet title swaps in a
 * WalletDetailsFragment through the activity's fragment manager. Colours and typefaces come from
 * ContentManager and TypefaceManager, and onViewCreated applies the background gradient once the
 * view exists.
 */
package com.selmenix.wallet.ui.fragments;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selmenix.Wynn.R;
import com.selmenix.core.util.ViewUtils;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;

public class LoyaltyFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.loyalty_layout, container, false);

        RelativeLayout headerLayout = root.findViewById(R.id.header_layout);
        headerLayout.setBackgroundColor(ContentManager.getBgTitleSport());

        ImageButton homeIcon = root.findViewById(R.id.home_icon);
        Drawable homeTab = ContentManager.getHomeTabDrawable();
        homeIcon.setImageDrawable(homeTab);
        homeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getActivity() is null while the fragment is detached, and in that case this
                // click throws.
                getActivity().finish();
            }
        });

        LinearLayout walletTitleBar = root.findViewById(R.id.wallet_title_bar);
        walletTitleBar.setBackgroundColor(ContentManager.getBgTitleSport());

        TextView ewalletTitle = root.findViewById(R.id.ewallet_title);
        ewalletTitle.setTextColor(ContentManager.getTextTitleTabOn());
        ewalletTitle.setTypeface(TypefaceManager.quaternaryTypeface);
        ewalletTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment walletFragment = new WalletDetailsFragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // Replaces whatever is in the container with id loyaltylayout, which the
                // activity's hierarchy must contain. The transaction is not added to the back
                // stack, so Back will not bring this screen back.
                fragmentTransaction.replace(R.id.loyaltylayout, walletFragment).commit();
            }
        });

        LinearLayout loyaltyCardImage = root.findViewById(R.id.loyaltycardimage);
        // The cast requires the loyalty card's background in the layout to be a GradientDrawable;
        // any other drawable type throws ClassCastException.
        GradientDrawable shape = (GradientDrawable) loyaltyCardImage.getBackground();
        shape.setColor(getResources().getColor(R.color.loyalty_card_bg_color));

        LinearLayout bottomSignIn = root.findViewById(R.id.bottom_signin);
        bottomSignIn.setBackgroundColor(ContentManager.getBgTitleSport());

        RelativeLayout loyaltyRewardsDetailsLayout = root.findViewById(R.id.rewardsdetails_layout);
        RelativeLayout loyaltyUserLoginLayout = root.findViewById(R.id.loyalty_userlogin);
        TextView loyaltyText = root.findViewById(R.id.loyalty_login);
        TextView loginUser = root.findViewById(R.id.login_user);
        root.findViewById(R.id.loyalty_createaccount);
        loginUser.setBackgroundColor(ContentManager.getBgTitleSport());
        RelativeLayout loggedInLayout = root.findViewById(R.id.loyalty_loggedin);
        // Step one of the flow: the rewards details and the bottom bar are hidden, and the login
        // section and the login-user view appear.
        loyaltyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loyaltyRewardsDetailsLayout.setVisibility(View.GONE);
                bottomSignIn.setVisibility(View.GONE);
                loyaltyUserLoginLayout.setVisibility(View.VISIBLE);
                loginUser.setVisibility(View.VISIBLE);
            }
        });

        // Step two: the login section and the login-user view itself are hidden, and only the
        // logged-in section is shown; no credentials are read here.
        loginUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loyaltyRewardsDetailsLayout.setVisibility(View.GONE);
                bottomSignIn.setVisibility(View.GONE);
                loyaltyUserLoginLayout.setVisibility(View.GONE);
                loginUser.setVisibility(View.GONE);
                loggedInLayout.setVisibility(View.VISIBLE);
            }
        });


        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set up background
        View root = view.findViewById(R.id.loyaltylayout);
        ViewUtils.setBackground(root, ContentManager.getDefaultBackgroundGradient());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
