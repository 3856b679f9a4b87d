/*
 * Constant holder that copies int ids and int[] styleable arrays from the generated R class into
 * nested groups, so callers reach each value under the qualified name they use. Nothing is
 * computed here, and a value changes only when R changes. Several names recur in more than one
 * group and always carry the same value there.
 */
package com.selmenix.sportsbook;

import com.selmenix.Wynn.R;

/**
 * The view ids and styleables that screens look up through this holder, under the names their
 * callers use; every value is the generated resource id of the same name.
 */
public final class ViewIds {

    public static final int all_account_history = R.id.all_account_history;
    public static final int all_account_history_betList = R.id.all_account_history_betList;
    public static final int all_account_pending = R.id.all_account_pending;
    public static final int all_account_pending_betList = R.id.all_account_pending_betList;
    public static final int empty_history_list = R.id.empty_history_list;
    public static final int empty_pending_list = R.id.empty_pending_list;
    public static final int fundamount = R.id.fundamount;
    public static final int funds = R.id.funds;
    /**
     * header_layout also appears in Header, with the same value.
     */
    public static final int header_layout = R.id.header_layout;
    public static final int refresh_view = R.id.refresh_view;
    public static final int tablayout = R.id.tablayout;
    public static final int viewpager = R.id.viewpager;

    /**
     * Private constructors here and in each nested class keep these holders from being
     * instantiated.
     */
    private ViewIds() {
    }

    public static final class id {
        /**
         * Same values as Header.header_image and Header.header_title.
         */
        public static final int header_image = R.id.header_image;
        public static final int header_title = R.id.header_title;

        private id() {
        }
    }

    public static final class Ids {
        /**
         * Same value as Header.header_back_button.
         */
        public static final int header_back_button = R.id.header_back_button;

        private Ids() {
        }
    }

    /**
     * The views of the title bar (header layout).
     */
    public static final class Header {
        /**
         * The six ids used by the header layout's views, in alphabetical order.
         */
        public static final int header_account_button = R.id.header_account_button;
        public static final int header_back_button = R.id.header_back_button;
        public static final int header_image = R.id.header_image;
        public static final int header_layout = R.id.header_layout;
        public static final int header_menu_button = R.id.header_menu_button;
        public static final int header_title = R.id.header_title;

        private Header() {
        }
    }

    public static final class Styleable {
        /**
         * The same array object as R.styleable.HeadshotView, not a copy; its elements are indexed
         * with the matching R.styleable attribute constants.
         */
        public static final int[] HeadshotView = R.styleable.HeadshotView;

        private Styleable() {
        }
    }

    public static final class Styleables {
        /**
         * As in Styleable, each field shares its array with R rather than copying it.
         */
        public static final int[] AutoResizeEditText = R.styleable.AutoResizeEditText;
        public static final int[] AutoResizePrefixEditText = R.styleable.AutoResizePrefixEditText;
        public static final int[] DraggableView = R.styleable.DraggableView;
        public static final int[] SquareFrameLayout = R.styleable.SquareFrameLayout;
        public static final int[] SquareImageView = R.styleable.SquareImageView;
        public static final int[] SquareLinearLayout = R.styleable.SquareLinearLayout;
        public static final int[] SquareRelativeLayout = R.styleable.SquareRelativeLayout;
        public static final int[] TintableImageView = R.styleable.TintableImageView;

        private Styleables() {
        }
    }
}
