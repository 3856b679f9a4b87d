/*
 * Shows the app name, the version with a build-type label, and a link to the about page, which
 * opens in CustomWebview when the link or its surrounding layout is tapped. Holding the version
 * label for five seconds shows a dialog with the build number. The touch listener schedules that
 * through a main-thread Handler message and removes the message when the finger lifts or the
 * gesture is cancelled.
 */
package com.selmenix.wallet.ui.fragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.SpanBuilder;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.wallet.ui.activities.CustomWebview;

public class AboutFragment extends Fragment {

    /**
     * Built in the constructor from a method reference and attached to the about layout in
     * onViewCreated.
     */
    private final View.OnClickListener aboutClickListener;

    /**
     * Opens nothing when the about URL is empty; otherwise opens it in CustomWebview titled with
     * the app name.
     */
    private void onAboutLayoutClicked(View view) {

        if (!ContentManager.getAboutUrl().isEmpty()) {
            final String title = getString(R.string.app_name);
            getActivity().startActivity(CustomWebview.createIntent(getActivity(), title, ContentManager.getAboutUrl()));
        }

    }
    public AboutFragment() {
        aboutClickListener = this::onAboutLayoutClicked;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.about, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setBackground(ContentManager.getAccountBgGradient());
        ImageView backgroundImage = view.findViewById(R.id.backgroundImage);
        backgroundImage.setImageDrawable(ContentManager.loadDrawable("settings_about.png"));
        TextView appName = (TextView) view.findViewById(R.id.appName);
        appName.setTextColor(ContentManager.getTextAccountColor());
        appName.setTypeface(TypefaceManager.quaternaryTypeface);
        TextView versionName = (TextView) view.findViewById(R.id.versionName);
        versionName.setTextColor(ContentManager.getTextColorAccount());
        // The build-type placeholder is filled with a fixed label, upper-cased to "LOCKEDLIVE".
        String v = String.format(getString(R.string.version_text_with_build_type), CoreUtils.getVersionName(getActivity()),
                "lockedLive".toUpperCase());

        versionName.setText(v);
        // Holding the version label for five seconds shows the build number
        versionName.setOnTouchListener(new View.OnTouchListener(){

            // handleMessage runs on the main looper, so the dialog is built on the UI thread;
            // returning true marks the message as handled.
            final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
                @Override
                public final boolean handleMessage(Message message) {

                    new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.build_number)
                            .setMessage(String.valueOf(CoreUtils.getVersionCode(getActivity())))
                            .setPositiveButton(android.R.string.ok, null)
                            .show();

                    return true;
                }
            });

            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {

                // Action 0 is ACTION_DOWN: any pending message is removed and a new one is posted
                // for 5000 ms, so each hold has at most one popup pending.
                if(motionEvent.getAction() == 0) {

                    handler.removeMessages(0);
                    handler.sendEmptyMessageDelayed(0, 5000L);
                    return true;
                } else if(motionEvent.getAction() != 1 && motionEvent.getAction() != 3) {

                    // Actions other than up (1) and cancel (3), such as moves, return false and
                    // leave the timer running.
                    return false;
                } else {

                    // Lifting or cancelling before five seconds removes the pending message, so no
                    // dialog appears.
                    handler.removeMessages(0);
                    return true;
                }
            }
        });

        versionName.setTypeface(TypefaceManager.quaternaryTypeface);
        TextView about = (TextView) view.findViewById(R.id.aboutUrl);
        about.setTextColor(ContentManager.getTextAccountLinksColor());
        about.setLinkTextColor(ContentManager.getTextAccountLinksColor());
        final String title = ContentManager.getAboutUrl().replace("http://", "").replace("https://", "").replaceAll("/$", "");
        about.setText(new SpanBuilder()
                .append(title)
                .markSpan(new UnderlineSpan())
                .build());
        about.setOnClickListener(this::onAboutUrlClicked);
        about.setTypeface(TypefaceManager.quaternaryTypeface);
        view.findViewById(R.id.aboutLayout).setOnClickListener(aboutClickListener);
    }

    /**
     * Opens the full about URL, not the shortened display text.
     */
    private void onAboutUrlClicked(View view) {

        final String title = getString(R.string.app_name);
        getActivity().startActivity(CustomWebview.createIntent(getActivity(), title, ContentManager.getAboutUrl()));

    }


}
