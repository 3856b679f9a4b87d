/*
 * Helpers the payment tests share for reaching a gateway and reading its screens. manageFunds and
 * openGateway take a logged-in user from the home screen to a gateway's activity. fragment and
 * binding then reach the step on screen through the navigation host. widget, input and type locate
 * form fields by their visible titles, using find's depth-first search. Every tap goes through
 * AppRun, and tapRow settles the activity before searching.
 */
package com.selmenix.paymentgateway;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.form.widgets.FormField;
import com.selmenix.sportsbook.AppRun;
import com.selmenix.wallet.ui.activities.DashboardActivity;
import com.selmenix.wallet.ui.activities.ManageFundsActivity;

import java.util.function.Predicate;

import org.robolectric.RuntimeEnvironment;

/** A user's steps through the payment screens, shared by the payment tests. */
public final class PaymentSteps {

    private PaymentSteps() {
    }

    /** The home screen's account button opens the dashboard; Manage funds on it. */
    public static Activity manageFunds(Activity home) throws Exception {
        AppRun.tap(home.findViewById(R.id.account_login));
        Activity dashboard = AppRun.follow(DashboardActivity.class);
        AppRun.tap(dashboard.findViewById(R.id.manage_funds));
        Activity funds = AppRun.follow(ManageFundsActivity.class);
        AppRun.settle(funds);
        return funds;
    }

    /** A Manage funds row (deposit or withdraw), then the gateway's row in the list that it opens. */
    public static void openGateway(Activity funds, int row, Class<? extends Activity> list, String gateway) throws Exception {
        AppRun.tap(funds.findViewById(row));
        // The list activity is followed before the search, so the gateway row is looked up in the
        // newly opened list, not in Manage funds.
        tapRow(AppRun.follow(list), gateway);
    }

    public static Fragment fragment(Activity activity) {
        Fragment host = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The navigation host's primary navigation fragment is the destination on screen; the cast
        // requires the activity to be a FragmentActivity.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The data binding of the enrolment step on screen. */
    public static ViewDataBinding binding(Activity activity) {
        // getBinding finds a binding only on a root view inflated through data binding; otherwise
        // it returns null, and so does this method.
        return DataBindingUtil.getBinding(fragment(activity).getView());
    }

    /** The data binding of an activity's content. */
    public static <T extends ViewDataBinding> T binding(ViewGroup content) {
        // Reads the binding of the content's first child; the binding type comes unchecked from
        // the caller's assignment.
        return DataBindingUtil.getBinding(content.getChildAt(0));
    }

    /** The form widget titled {@code title}. */
    public static FormField<?> widget(View form, String title) {
        // The title must match exactly and only visible text counts; the climb stops at the first
        // FormField above the label, so the label must sit inside one.
        View widget = find(form, v -> v instanceof TextView && v.isShown() && title.contentEquals(((TextView) v).getText()));
        while (!(widget instanceof FormField)) {
            widget = (View) widget.getParent();
        }
        return (FormField<?>) widget;
    }

    public static <T extends View> T input(View form, String title, Class<T> type) {
        // Searches the field's own subtree, the field first, and returns the first view of the
        // requested type, such as the EditText of a text field or the Spinner of the state field.
        return type.cast(find((View) widget(form, title), type::isInstance));
    }

    public static void type(View form, String title, String text) {
        input(form, title, EditText.class).setText(text);
    }

    public static View find(View view, Predicate<View> test) {
        // Pre-order and depth-first: a view is tested before its children, children left to right,
        // and the first match ends the search; null means no match anywhere.
        if (test.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the list row that shows {@code text}: the nearest view around it that takes taps. */
    public static void tapRow(Activity activity, String text) throws Exception {
        AppRun.settle(activity);
        // Settling first lets the list fill before the search; matching is exact and only on
        // visible text.
        View label = find(activity.getWindow().getDecorView(), v -> v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText()));
        assertNotNull("no row " + text, label);
        // Climbs to the first ancestor with a click listener; if none has one, nothing is tapped.
        for (View row = label; row != null; row = (View) row.getParent()) {
            if (row.hasOnClickListeners()) {
                AppRun.tap(row);
                return;
            }
        }
    }

    /** Taps the support entry showing {@code text} and returns the address the app opens. */
    public static String opened(Activity support, String text) {
        // Unlike tapRow, a partial match is enough, and the matched view itself is tapped.
        View entry = find(support.getWindow().getDecorView(), v -> v instanceof TextView && v.isShown()
                && ((TextView) v).getText().toString().contains(text));
        AppRun.tap(entry);
        shadowOf(Looper.getMainLooper()).idle();
        // After the main looper has run the tap, the next started activity's intent holds the
        // address as its data string.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent.getDataString();
    }
}
