/*
 * Base class for fragments that need session callbacks, error dialogs and a shared subscription
 * container. Between onStart and onStop the fragment registers itself as a RaceSessionListener on
 * three network objects held by the app singleton, so callbacks arrive only while it is visible.
 * RxJava subscriptions go into one CompositeDisposable that is cleared when the view is destroyed.
 * Errors from several sources are funnelled into showErrorDialog, which maps raw messages to
 * localized text. Every startActivity variant adds the same slide transition.
 */
package com.selmenix.core.ui.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.connection.RaceSessionListener;
import com.selmenix.core.ui.BaseActivity;
import com.selmenix.core.ui.widget.MessageDialog;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.sportsbook.SportsbookApp;

import io.reactivex.disposables.CompositeDisposable;

public class BaseFragment extends Fragment implements RaceSessionListener {

    /**
     * Cleared in onDestroyView rather than disposed, so the container stays usable for
     * subscriptions made when the view is created again.
     */
    protected final CompositeDisposable presenter = new CompositeDisposable();

    @Override
    public void onStart() {
        super.onStart();
        // Each add here has a matching remove in onStop, so the singleton networks hold no
        // reference to a stopped fragment and callbacks stop while it is not visible.
        SportsbookApp.getInstance().getPrimaryNetwork().addListener(this);
        SportsbookApp.getInstance().getNetworkManager().addListener(this);
        SportsbookApp.getInstance().getSecondaryNetwork().addListener(this);
    }

    @Override
    public void onStop() {
        SportsbookApp.getInstance().getPrimaryNetwork().removeListener(this);
        SportsbookApp.getInstance().getNetworkManager().removeListener(this);
        SportsbookApp.getInstance().getSecondaryNetwork().removeListener(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    @SuppressWarnings("unchecked")
    public final <T extends View> T findView(int id) {
        // getView() is null before onCreateView and after onDestroyView, so findView returns null
        // then instead of throwing; the cast is unchecked, so a wrong T only fails where the
        // result is assigned.
        final View view = getView();
        return view == null ? null : (T) view.findViewById(id);
    }

    /**
     * The listener callbacks and onRetry are empty defaults; subclasses override only the ones
     * they need.
     */
    @Override
    public void clearSession() {

    }

    @Override
    public void onLoggedIn(String userId, String sessionId) {

    }

    @Override
    public void onError(String error) {

    }

    public void onRetry() {

    }

    protected BaseActivity getBaseActivity() {
        BaseActivity activity = (BaseActivity) getActivity();

        // When the activity is nested inside a parent activity, the parent is returned instead;
        // both are cast to BaseActivity.
        return activity != null && activity.getParent() != null ? (BaseActivity) activity.getParent() : activity;
    }

    /**
     * Default reports nothing pending; subclasses override this to report unsaved data.
     */
    public boolean hasPendingData() {
        return false;
    }

    public void showError(Throwable error) {
        // The error has no name and code 0, so the dialog uses the default title; a null localized
        // message falls through to the connection-error text.
        showErrorDialog(new ErrorResponse(null, 0, error.getLocalizedMessage()));
    }

    public final void showErrorMessage(String message) {
        showErrorDialog(new ErrorResponse(null, 0, message));
    }

    public void showErrorDialog(ErrorResponse error) {
        final Activity activity = getActivity();
        // Every condition must hold or the error is dropped without a dialog: non-null error,
        // attached and non-finishing activity, an existing view, and a base activity whose started
        // flag is set.
        if (error != null && activity != null && !activity.isFinishing() && !isUnavailable()
                && getBaseActivity().started) {
            String errorTitle = error.name;
            if (CoreUtils.isEmpty(errorTitle)) {
                errorTitle = getString(R.string.dialog_error_title);
            }

            String errorMsg = error.message;
            // Checks run in order, for example "java.net.SocketException: reset" becomes the
            // connection message, "org.json.JSONException: ..." becomes the invalid-data message,
            // and any other text is shown as it is.
            if (CoreUtils.isEmpty(errorMsg) || errorMsg.contains("ConnectTimeoutException") || errorMsg.contains("SocketException")) {
                errorMsg = getString(R.string.data_error_connection);
            } else if (errorMsg.contains("JSONException")) {
                errorMsg = getString(R.string.data_error_invalid);
            }
            final MessageDialog alertDialog = new MessageDialog(activity);
            alertDialog.setTitle(errorTitle);
            alertDialog.setMessage(errorMsg);
            // The single positive button only dismisses the dialog; no retry or other action is
            // triggered.
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), (v) -> dismissDialog(alertDialog, v));
            alertDialog.show();
        }
    }

    private static void dismissDialog(MessageDialog alertDialog, View v) {
        alertDialog.dismiss();
    }

    public void onLoadComplete() {

    }

    /**
     * Returns whether the fragment is in an inactive state.
     */
    public boolean isUnavailable() {
        return getView() == null || getActivity() == null || getActivity().isFinishing();
    }

    public final Activity getRootActivity() {
        final Activity activity = getActivity();
        // Unlike getBaseActivity there is no null check here, so this must only be called while
        // the fragment is attached.
        return activity.getParent() == null ? activity : activity.getParent();
    }

    public void popBackStack() {
        // An empty back stack means this fragment was added without addToBackStack, so it is
        // removed directly; otherwise the top back-stack entry is popped.
        if (getActivity().getSupportFragmentManager().getBackStackEntryCount() == 0) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
        } else {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // overridePendingTransition takes effect only when called right after starting the
        // activity, which is why each start variant calls it straight after super.
        getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    @Override
    public void startActivity(Intent intent, Bundle bundle) {
        super.startActivity(intent, bundle);
        getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle bundle) {
        super.startActivityForResult(intent, requestCode, bundle);
        getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

}
