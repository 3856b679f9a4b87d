/*
 * Shows a player's headshot in a circle: onSizeChanged turns the view size into a clip path,
 * stroke oval and bitmap bounds, and onDraw draws the background bitmap, the image and, for
 * injured players, a ring inside that clip. setHeadshotID sets the ring and starts a Glide load
 * with this view as both listener and target. onResourceReady applies only a result whose URL
 * matches the current player, and tints it when the player is injured. The current player is the
 * only extra value carried through saved instance state, in ViewState. onSizeChanged must run
 * before onDraw, because the geometry comes only from there.
 */
package com.selmenix.fantasy.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.selmenix.Wynn.R;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.api.ApiUrls;
import com.selmenix.fantasy.data.model.PlayerView;
import com.selmenix.sportsbook.ViewIds;

public class HeadshotView extends AppCompatImageView implements RequestListener<Drawable> {

    /**
     * The player being shown. onResourceReady compares results against its photo URL, and it is
     * the value saved in ViewState.
     */
    private PlayerView headshotId;

    /**
     * Eight values, an x and a y radius for each corner, filled in by onSizeChanged.
     */
    private final float[] cornerRadii = { 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f };
    private final Path clipPath = new Path();
    private final RectF clipRect = new RectF();

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF strokeOval = new RectF();
    /**
     * Created only outside edit mode. It is sized to the whole view in onSizeChanged and is the
     * destination rectangle for the background bitmap.
     */
    private Rect bitmapBounds;

    private Bitmap backgroundBitmap;
    private Paint bitmapPaint;

    public HeadshotView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public HeadshotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public HeadshotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * Shared by all three constructors. Outside edit mode, the stroke color and width come from
     * indices 0 and 1 of the HeadshotView styleable, falling back to the resource defaults. In
     * edit mode only the defaults are used.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        bitmapPaint = new Paint();
        bitmapPaint.setFilterBitmap(true);

        // On these versions the view draws into a software layer, where the canvas path clipping
        // used in onDraw is supported.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }

        if (isInEditMode()) {
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setColor(context.getResources().getColor(R.color.default_circle_indicator_stroke_color));
            strokePaint.setStrokeWidth(context.getResources().getDimension(R.dimen.default_circle_indicator_stroke_width));
        } else {
            bitmapBounds = new Rect();

            Resources res = getResources();
            int defaultStrokeColor = res.getColor(R.color.default_circle_indicator_stroke_color);
            float defaultStrokeWidth = res.getDimension(R.dimen.default_circle_indicator_stroke_width);

            int strokeColor = defaultStrokeColor;
            float strokeWidth = defaultStrokeWidth;

            if (attrs != null) {
                TypedArray a = context.obtainStyledAttributes(attrs, ViewIds.Styleable.HeadshotView, defStyleAttr, 0);
                strokeColor = a.getColor(0, defaultStrokeColor);
                strokeWidth = a.getDimension(1, defaultStrokeWidth);
                a.recycle();
            }

            // Configure the stroke paint.
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setColor(strokeColor);
            strokePaint.setStrokeWidth(strokeWidth);
            strokePaint.setDither(true);
        }
    }

    private void setStrokeColor(int strokeColor) {
        strokePaint.setColor(strokeColor);
        invalidate();
    }

    private void setStrokeWidth(float strokeWidth) {
        strokePaint.setStrokeWidth(strokeWidth);
        invalidate();
    }

    /**
     * Unwraps the ViewState written by onSaveInstanceState and puts its player back into the
     * field.
     */
    @Override
    protected void onRestoreInstanceState(Parcelable superState) {
        super.onRestoreInstanceState(((ViewState) superState).getSuperState());

        headshotId = ((ViewState) superState).headshotId;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();

        ViewState state = new ViewState(superState);
        state.headshotId = headshotId;

        return state;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        bitmapBounds.set(0, 0, w, h);

        Drawable background = getBackground();
        if (background != null) {
            background.setBounds(0, 0, w, h);
        }

        clipRect.set(
                0.0f,
                0.0f,
                w,
                h
        );

        // Half the stroke width insets the oval so that the whole stroke, which is centered on the
        // path, stays inside the view. For example, a 4 px stroke on a 100 x 100 view gives an
        // oval from 2 to 98.
        float strokeWidth = strokePaint.getStrokeWidth() / 2.0f;
        strokeOval.set(
                0.0f + strokeWidth,
                0.0f + strokeWidth,
                w - strokeWidth,
                h - strokeWidth
        );

        // Compute a new clip path.
        cornerRadii[0] = w / 2;
        cornerRadii[1] = h / 2;
        cornerRadii[2] = w / 2;
        cornerRadii[3] = h / 2;
        cornerRadii[4] = w / 2;
        cornerRadii[5] = h / 2;
        cornerRadii[6] = w / 2;
        cornerRadii[7] = h / 2;

        clipPath.reset();
        clipPath.addRoundRect(clipRect, cornerRadii, Path.Direction.CW);
    }

    /**
     * The order matters: clipping first confines both the background bitmap and the image to the
     * circle, and the stroke is drawn last so it sits on top.
     */
    @Override
    public void onDraw(Canvas canvas) {
        // Clip the image to a rounded rect.
        if (cornerRadii != null) {
            canvas.clipPath(clipPath);
        }

        // Draw the background.
        if (backgroundBitmap != null) {
            canvas.drawBitmap(
                    backgroundBitmap,
                    null,
                    bitmapBounds,
                    bitmapPaint
            );
        }

        // Draw the image.
        super.onDraw(canvas);

        // Draw the stroke.
        if (Float.compare(strokePaint.getStrokeWidth(), 0.0f) != 0) {
            canvas.drawOval(strokeOval, strokePaint);
        }
    }

    /**
     * A null player clears both the image and the ring. Otherwise an injured player gets a red 2
     * dp ring and an uninjured one gets no ring, and then the load starts. The stroke setters
     * invalidate, so the ring redraws before the image arrives.
     */
    public void setHeadshotID(PlayerView headshotId) {
        synchronized (this) {
            this.headshotId = headshotId;

            // Without a player, clear the stroke and the image.
            if (headshotId == null) {
                setStrokeColor(Color.WHITE);
                setStrokeWidth(0f);

                setImageDrawable(null);
            } else {
                setStrokeColor(headshotId.isInjured() ? Color.RED : Color.WHITE);
                setStrokeWidth(this.headshotId.isInjured() ? CoreUtils.dpToPxFloat(getContext(), 2F) : 0f);
                String id = this.headshotId.getPhotoUrl();
                handleHeadshotUrl(id);
            }
        }
    }

    /**
     * Formats the photo id into ApiUrls.HEADSHOT_URL and registers this view as both listener and
     * target, so every result passes through onResourceReady first.
     */
    private void handleHeadshotUrl(final String id) {
        RequestBuilder<Drawable> request = Glide
                .with(getContext())
                .load(String.format(ApiUrls.HEADSHOT_URL, id));
        // into picks the crop or fit transform from the view's scale type.
        request
                .listener(this)
                .into(this);
    }

    public void setBackgroundBitmap(Bitmap backgroundBitmap) {
        this.backgroundBitmap = backgroundBitmap;
        invalidate();
    }

    /**
     * Returning false lets Glide hand the failure on to the target as usual.
     */
    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = resource;
        String photoUrl = headshotId == null ? null : headshotId.getPhotoUrl();
        // Accepts a result only when the request model ends with the current player's photo URL
        // plus .png, so a late load for a player bound earlier is not shown. The cast relies on
        // load having been given a String.
        if (photoUrl != null && ((String) model).endsWith(photoUrl + ".png")) {

            // Injured players get the same translucent tint on the image and on the background
            // bitmap paint, so both layers darken together. Uninjured players have both filters
            // cleared.
            if (headshotId.isInjured()) {
                final int color = Color.parseColor("#80000000");
                setColorFilter(color);
                bitmapPaint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
            } else {
                clearColorFilter();
                bitmapPaint.setColorFilter(null);
            }

            // The bounds match the view's measured size, so the drawable fills the clipped area.
            drawable.setBounds(0, 0, getMeasuredWidth(), getMeasuredHeight());
            setImageDrawable(drawable);
            return true;
        }

        // A stale result is consumed here so it is never set on this view, and the current
        // player's tint is kept.
        if (headshotId == null) {
            clearColorFilter();
            bitmapPaint.setColorFilter(null);
        }
        return true;
    }

    /**
     * Saved state that carries the player through a Parcel with Java serialization, so PlayerView
     * has to be Serializable. CREATOR is the factory Android uses to rebuild it.
     */
    static class ViewState extends BaseSavedState {

        PlayerView headshotId;

        ViewState(Parcel in) {
            super(in);

            this.headshotId = (PlayerView) in.readSerializable();
        }

        ViewState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);

            out.writeSerializable(this.headshotId);
        }

        public static final Creator<ViewState> CREATOR = new Creator<ViewState>() {
            public ViewState createFromParcel(Parcel in) {
                return new ViewState(in);
            }

            public ViewState[] newArray(int size) {
                return new ViewState[size];
            }
        };
    }


}
