/*
 * Abstract FrameLayout base for player detail panels that holds one PlayerView and keeps it across
 * view state saving and restoring. The constructors call the subclass's initView to build the
 * layout, and setPlayer stores the player. The save and restore pair wraps the player in a
 * ViewState together with the FrameLayout's own state, so after a restore the field holds the
 * player that was set before saving.
 */
package com.selmenix.fantasy.ui.widget;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.selmenix.fantasy.data.model.PlayerView;

/**
 * This is a simple Base View that includes the 
 * state handling.
 */
public abstract class BasePlayerDetailView extends FrameLayout {

    /**
     * Adds the player as a serializable object after the parent's saved state; the Parcel
     * constructor reads the fields back in that same order.
     */
    static class ViewState extends BaseSavedState {
        PlayerView player;

        ViewState(Parcel in) {
            super(in);
            this.player = (PlayerView) in.readSerializable();
        }

        ViewState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeSerializable(player);
        }

        public static final Creator<ViewState> CREATOR =
                new Creator<ViewState>() {
            public ViewState createFromParcel(Parcel in) {
                return new ViewState(in);
            }

            public ViewState[] newArray(int size) {
                return new ViewState[size];
            }
        };
    }

    protected PlayerView player;

    public BasePlayerDetailView(Context context) {
        super(context);
        // initView is called during construction, before the subclass's own field initializers
        // run.
        initView(context);
    }

    public BasePlayerDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BasePlayerDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    protected abstract void initView(Context context);

    /***************************************************************************
     * State Management
     ***************************************************************************/

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Relies on getting the ViewState made by onSaveInstanceState; the parent state is
        // restored first, then the player field is set.
        ViewState viewState = (ViewState) state;
        super.onRestoreInstanceState(viewState.getSuperState());
        player = viewState.player;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        ViewState viewState = new ViewState(super.onSaveInstanceState());
        viewState.player = this.player;

        return viewState;
    }

    /**
     * @param player Sets up the View
     */
    public void setPlayer(PlayerView player, int position) {
        this.player = player;
    }
}
