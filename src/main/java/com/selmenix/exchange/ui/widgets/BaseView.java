package com.selmenix.exchange.ui.widgets;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.util.AttributeSet;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.ui.widget.MessageDialog;
import com.selmenix.core.ui.widget.SlidingFrameLayout;
import com.selmenix.exchange.ui.ExchangeActivity;
import com.selmenix.exchange.ui.ViewHost;

public class BaseView extends SlidingFrameLayout {
    public BaseView(Context context) {
        super(context);
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * @return {@link ExchangeActivity} container of this view
     * or null if this view is not attached to an activity. Returned value
     * could be different of getContext().
     */
    public ExchangeActivity getActivity() {
        Context context = getContext();
        if (context instanceof ExchangeActivity) {
            return (ExchangeActivity) context;
        } else {
            // Walks the ContextWrapper chain, since a view inflated through a themed or wrapped
            // context does not get the activity directly. Stops at the first ExchangeActivity, or
            // returns null when the chain ends in a non-wrapper context.
            while ((context instanceof ContextWrapper) && !(context instanceof ExchangeActivity)) {
                context = ((ContextWrapper) context).getBaseContext();
                if (context instanceof ExchangeActivity)
                    return (ExchangeActivity) context;
            }
        }

        return null;
    }


    /**
     * Returns null when no ExchangeActivity is reachable from the view's context, so callers must
     * check before using the host.
     */
    public ViewHost getContainer() {
        ExchangeActivity activity = getActivity();
        if (activity == null)
            return null;

        return activity.screenContainer;
    }

    /**
     * Go to back at activity
     */
    public final void goBack() {
        // Does nothing when the view is not attached to an ExchangeActivity.
        ExchangeActivity activity = getActivity();
        if (activity != null)
            activity.onBackPressed();
    }


    public void clearContainer() {
        ExchangeActivity activity = getActivity();
        if (activity != null)
            activity.screenContainer.removeAllViews();
    }

    /**
     * @return true if try to back if is pressed back
     */
    public boolean allowsBack() {
        // Subclasses override this to take part in back handling; by default the view never claims
        // it.
        return false;
    }



    public final void showErrorDialog(ErrorResponse error) {
        // getActivity() may return null here, and it is passed to MessageDialog without a check, so
        // this should only be called while attached. A null error shows the fixed "Unknown error"
        // text.
        MessageDialog dialog = new MessageDialog(getActivity());
        dialog.setTitle(R.string.dialog_error_title);
        dialog.setMessage(error == null ? "Unknown error" : error.message);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getStringRes(R.string.ok), view -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Convenient method to get a string resource
     *
     * @param resId The desired resource identifier
     * @return String in Context, or null if there is no context
     */
    public final String getStringRes(int resId) {
        Context context = getContext();
        return context == null ? null : context.getString(resId);
    }

}
