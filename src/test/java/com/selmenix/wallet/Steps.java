package com.selmenix.wallet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.sportsbook.AppRun;
import com.selmenix.sportsbook.ui.activities.HomeActivity;
import com.selmenix.wallet.ui.activities.EWalletLoginActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

/** The user's steps that the wallet tests share: logging in, tapping a row, answering a dialog. */
final class Steps {

    private Steps() {
    }

    /** Taps "Log in" on the home screen, types the account in, submits it and taps OK. */
    static void logIn(Activity home, String user, String password) throws Exception {
        home.findViewById(R.id.account_login).performClick();
        Activity login = AppRun.follow(EWalletLoginActivity.class);
        ((EditText) login.findViewById(R.id.account_number)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.background_button).performClick();
        dialog(home.getString(R.string.wallet_login_title)).findViewById(R.id.button_positive).performClick();
        AppRun.follow(HomeActivity.class);
    }

    /** Taps the row that shows {@code text}: the nearest view around it that takes taps. */
    static void tapRow(Activity activity, String text) {
        if (!tapIn(activity.getWindow().getDecorView(), text)) {
            throw new AssertionError("no row \"" + text + "\" in " + AppRun.print(activity));
        }
    }

    /** Scrolls the list row by row until a row shows {@code text}, and taps that row. */
    static void tapRow(RecyclerView list, String text) throws Exception {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle(2);
            if (tapIn(list, text)) {
                return;
            }
        }
        throw new AssertionError("no row \"" + text + "\" in the list");
    }

    /** What the rows of a list show, scrolled through one by one. */
    static List<String> rows(RecyclerView list) throws Exception {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle(2);
            texts(list.findViewHolderForAdapterPosition(i).itemView, texts);
        }
        System.out.println("== rows: " + texts);
        return texts;
    }

    private static void texts(View view, List<String> into) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), into);
        }
    }

    /** The first view of a type in a view tree. */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void idle(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(20);
        }
    }

    /** Taps a view or the nearest view around it that takes taps. */
    static void tapIn(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static boolean tapIn(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            for (View row = view; row != null; row = row.getParent() instanceof View ? (View) row.getParent() : null) {
                if (row.hasOnClickListeners()) {
                    row.performClick();
                    return true;
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tapIn(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Lets the app work until a dialog with this title shows, and returns it. */
    static Dialog dialog(String title) throws Exception {
        for (int step = 0; step < 200; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(20);
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView titleView = dialog == null ? null : dialog.findViewById(R.id.alertTitle);
            if (dialog != null && dialog.isShowing() && titleView != null && title.contentEquals(titleView.getText())) {
                System.out.println("== dialog: " + ((TextView) dialog.findViewById(R.id.alertMessage)).getText());
                return dialog;
            }
        }
        throw new AssertionError("no dialog \"" + title + "\"");
    }
}
