/*
 * Implements a bottom panel with a six-row wheel plus Cancel and OK labels that slides in and out
 * by animating its vertical translation. slideIn stores a SelectionListener and moves the panel to
 * translation 0. OK reports the wheel's current index to that listener and Cancel calls onCancel,
 * and both then slide the panel down by its own height. The wheel and the click handlers are set
 * up in onFinishInflate, which must run before the wheel methods are used.
 */
package com.selmenix.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmenix.Wynn.R;
import com.selmenix.sportsbook.ContentManager;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelAdapter;

public class WheelPickerDialog extends LinearLayout {

    public interface SelectionListener {

        void onSelect(int selection);

        void onCancel();
    }

    private WheelView wheel;
    /**
     * Set by slideIn and kept afterwards. While it is null, OK and Cancel only slide the panel
     * out.
     */
    private SelectionListener listener;

    public WheelPickerDialog(Context context) {
        super(context);
        init(context);
        // A view built in code is not inflated by a LayoutInflater, so onFinishInflate is called
        // here by hand. The XML constructors leave that call to the inflater.
        onFinishInflate();
    }

    public WheelPickerDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelPickerDialog(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.widget_wheel_picker_dialog, this);
        super.setOrientation(VERTICAL);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        setBackground(ContentManager.getAccountBgGradient());
        findViewById(R.id.divider1).setBackgroundColor(ContentManager.getBgTitleAccountColor());
        findViewById(R.id.divider2).setBackgroundColor(ContentManager.getBgTitleAccountColor());
        findViewById(R.id.frame_layout).setBackgroundColor(ContentManager.getBgTitleAccountColor());

        TextView tvCancel = (TextView) findViewById(R.id.cancel);
        tvCancel.setTextColor(ContentManager.getTextTitleAccountColor());
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        TextView tvOk = (TextView) findViewById(R.id.ok);
        tvOk.setTextColor(ContentManager.getTextTitleAccountColor());
        tvOk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is read from the wheel at click time, before the slide starts.
                if(listener != null)
                    listener.onSelect(wheel.getCurrentItem());
                slideOut();
            }
        });

        wheel = (WheelView) findViewById(R.id.selector);
        wheel.setVisibleItems(6);
        wheel.setDrawShadows(false);
        wheel.setCyclic(false);
        wheel.setInterpolator(new DecelerateInterpolator());
        wheel.setWheelBackground(R.drawable.transparent);
        wheel.setWheelForeground(R.drawable.transparent);
    }


    @Override
    public void setOrientation(int orientation) {
        // the orientation is always vertical
    }

    public final void addWheelListener(OnWheelChangedListener listener) {
        wheel.addChangingListener(listener);
    }

    public void setWheelAdapter(AbstractWheelAdapter adapter) {
        wheel.setViewAdapter(adapter);
    }

    public void setCurrentItem(int currentIndex, boolean animated) {
        wheel.setCurrentItem(currentIndex, animated);
    }

    public final void slideIn(SelectionListener listener) {
        this.listener = listener;
        animate().translationY(0);
    }

    @Override
    public boolean isShown() {
        // Shown means translated exactly to 0, so a panel still animating in or out counts as not
        // shown.
        return Float.compare(getTranslationY(), 0.0f) == 0;
    }

    /**
     * The listener is notified before the slide begins, and it stays stored after cancel.
     */
    public final void cancel() {
        if (this.listener != null) {
            this.listener.onCancel();
        }
        slideOut();
    }

    private void slideOut() {
        int height = getMeasuredHeight();
        // Zero height means the view hasn't been laid out yet, so there is no distance to slide
        // by. The retry waits for a layout.
        if (height == 0) {
            addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // A layout with top equal to bottom still has zero height, so the listener
                    // keeps waiting. Otherwise it removes itself first, so it fires once, and
                    // slideOut then finds a nonzero measured height.
                    if (top != bottom) {
                        removeOnLayoutChangeListener(this);
                        slideOut();
                    }
                }
            });
        } else {
            // Moving down by the full height, such as 400 px for a 400 px panel, puts the panel's
            // top edge where its bottom edge was.
            animate().translationY(height);
        }
    }
}
