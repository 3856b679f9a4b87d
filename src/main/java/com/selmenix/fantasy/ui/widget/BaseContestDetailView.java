/*
 * Abstract FrameLayout base for contest detail panels that keeps a list of LeagueView objects and
 * carries it across view state saving and restoring. Each constructor hands off to the subclass's
 * initView, so the layout is built during construction. setLeagues stores the list, and
 * onSaveInstanceState and onRestoreInstanceState pack it into a ViewState next to the
 * FrameLayout's own saved state.
 */
package com.selmenix.fantasy.ui.widget;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.selmenix.fantasy.data.model.LeagueView;

import java.util.ArrayList;

/**
 * This is a simple Base View that includes the 
 * state handling.
 */
public abstract class BaseContestDetailView extends FrameLayout {

    /**
     * Saved-state holder that chains the parent view's state and adds the league list as one
     * serializable object, so every element in the list must be serializable at runtime for the
     * write to work.
     */
    static class ViewState extends BaseSavedState {
        ArrayList<LeagueView> leagues;

        ViewState(Parcel in) {
            super(in);
            // Reads in the order writeToParcel writes: the parent state is read in the super
            // constructor, then the list.
            this.leagues = (ArrayList<LeagueView>) in.readSerializable();
        }

        ViewState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeSerializable(leagues);
        }

        public static final Parcelable.Creator<ViewState> CREATOR =
                new Parcelable.Creator<ViewState>() {
            public ViewState createFromParcel(Parcel in) {
                return new ViewState(in);
            }

            public ViewState[] newArray(int size) {
                return new ViewState[size];
            }
        };
    }

    protected ArrayList<LeagueView> leagues;

    public BaseContestDetailView(Context context) {
        super(context);
        // initView runs inside this constructor, before any subclass field initializers, so a
        // subclass field that has an initializer is assigned again after initView has set it.
        initView(context);
    }

    public BaseContestDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BaseContestDetailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    protected abstract void initView(Context context);

    /***************************************************************************
     * State Management
     ***************************************************************************/

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast expects the ViewState built by onSaveInstanceState below; the parent state is
        // restored before the list is copied back.
        ViewState viewState = (ViewState) state;
        super.onRestoreInstanceState(viewState.getSuperState());
        leagues = viewState.leagues;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        ViewState viewState = new ViewState(super.onSaveInstanceState());
        viewState.leagues = this.leagues;

        return viewState;
    }

    /**
     * @param leagues Sets up the View
     *                (must have at least one item)
     */
    public void setLeagues(ArrayList<LeagueView> leagues) {
        this.leagues = leagues;
    }
}
