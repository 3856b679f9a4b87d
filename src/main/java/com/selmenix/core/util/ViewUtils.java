/*
 * Static view helpers: unique view ids, background, text and color changes animated with
 * transitions or fades, soft keyboard control, drawable tinting, and an app restart. The keyboard
 * helpers get InputMethodManager from the SportsbookApp singleton rather than the view's context;
 * restartApp uses the context it is given.
 */
package com.selmenix.core.util;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.transition.TransitionManager;

import com.selmenix.core.ui.ChangeColor;
import com.selmenix.core.ui.ChangeDrawable;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.ui.activities.LaunchActivity;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 小工具
 *
 */
public final class ViewUtils {
	/**
	 * Next id to hand out; starts at 1 and stays within 1..0xFFFFFF.
	 */
	private static final AtomicInteger idCounter = new AtomicInteger(1);

	/**
	 * Lock-free: it reads the counter, computes the successor and retries if another thread
	 * changed the counter in between, so concurrent callers get distinct values until the wrap.
	 * Example: at 0xFFFFFF it returns 16777215 and stores 1, after which ids repeat. Values stay
	 * below 0x01000000, clear of app resource ids, whose top byte is nonzero.
	 */
	public static int generateId() {
		int result;
		do {
			final int value = idCounter.get();
			result = value;
			int newValue = value + 1;
			// Wraps back to 1 after 0xFFFFFF
			if (newValue > 0xffFFff) {
				newValue = 1;
			}
			if (idCounter.compareAndSet(value, newValue)) {
				break;
			}
		} while (true);
		return result;
	}

	public static void setBackground(View view, Drawable drawable) {
		view.setBackground(drawable);
	}

	/**
	 * The transition begins on the parent before the change so it records the old background as
	 * its start state; the view must have a ViewGroup parent.
	 */
	public static void setBackgroundAnimated(View view, Drawable drawable) {
		TransitionManager.beginDelayedTransition((ViewGroup)view.getParent(),
				new ChangeDrawable());
		view.setBackground(drawable);
	}

	public static void setTextFromResource(TextView view, @StringRes int resId) {
		animateTextChange(view, view.getResources().getString(resId));
	}

	/**
	 * Fades out, swaps the text in the end action, then fades back in; when the text is unchanged,
	 * both the fade and the set are skipped.
	 */
	public static void animateTextChange(TextView view, CharSequence text) {
		if (view.getText().equals(text)) {
			return;
		}
		final ViewPropertyAnimator animate = view.animate();
		animate.alpha(0f).withEndAction(() -> applyText(view, text));
	}

	private static void applyText(TextView view, CharSequence text) {
		view.setText(text);
		view.animate().alpha(1f);
	}

	/**
	 * Same pattern as setBackgroundAnimated, with ChangeColor recording the old text color.
	 */
	public static void setTextColorAnimated(TextView view, @ColorInt int color) {
		TransitionManager.beginDelayedTransition((ViewGroup)view.getParent(),
				new ChangeColor());
		view.setTextColor(color);
	}

	public static void setFont(TextView view, Typeface typeface) {
		// ORs in subpixel text positioning so existing paint flags are kept.
		view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

		view.setTypeface(typeface);
	}

	public static void showKeyboard(EditText editText) {
		if (editText == null) {
			return;
		}

		// Focus is requested first because the keyboard attaches to the focused view.
		editText.requestFocus();
		InputMethodManager imm = (InputMethodManager)SportsbookApp.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			// SHOW_IMPLICIT marks the request as not user-initiated, so the system may decline it.
			imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
		}
	}

	/**
	 * Does nothing for contexts that are not an Activity, such as the application context.
	 */
	public static void hideKeyboardFromContext(Context context) {
		if (context instanceof Activity) {
			View view = ((Activity)context).getCurrentFocus();
			ViewUtils.hideKeyboard(view);
		}
	}

	public static void hideKeyboardFromActivity(Activity activity) {
		View view = activity.getCurrentFocus();
		ViewUtils.hideKeyboard(view);
	}

	public static void hideKeyboard(View view) {
		// A detached view has no window token, so there is no window to hide the keyboard from.
		if (view == null || view.getWindowToken() == null) {
			return;
		}

		InputMethodManager imm = (InputMethodManager)SportsbookApp.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			// HIDE_NOT_ALWAYS leaves up a keyboard that was shown with SHOW_FORCED.
			imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	public static void removeFromParent(View view) {
		if (view == null || view.getParent() == null) {
			return;
		}
		((ViewGroup) view.getParent()).removeView(view);
	}

	public static Drawable tintDrawable(Drawable drawable, int color) {
		// A color of 0 counts as no tint, so fully transparent black cannot be applied. mutate()
		// keeps the tint from reaching other drawables that share this resource's state, and
		// callers must use the returned wrapper.
		if (drawable != null && color != 0) {
			drawable = DrawableCompat.wrap(drawable.mutate());
			DrawableCompat.setTint(drawable, color);
		}
		return drawable;
	}

	public static void restartApp(final Context context) {
		final int PENDING_INTENT_ID = 123456;
		// The intent clears the task and relaunches LaunchActivity as its root.
		Intent intent = Intent.makeRestartActivityTask(new ComponentName(context.getPackageName(), LaunchActivity.class.getName()));
		// FLAG_CANCEL_CURRENT drops any earlier pending restart with the same request code;
		// FLAG_IMMUTABLE is required for PendingIntents on newer Android releases.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, PENDING_INTENT_ID, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		if (alarmManager != null) {
			// The launch is set 100 ms ahead so the alarm outlives the process ended below; with
			// no AlarmManager the app just exits.
			alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 100, pendingIntent);
		}
		// Ends the process at once, so no lifecycle callbacks or pending work run.
		System.exit(0);
	}
}
