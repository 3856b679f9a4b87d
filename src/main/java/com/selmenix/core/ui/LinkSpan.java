/*
 * URLSpan whose clicks go to a LinkClickListener instead of opening the URL, drawn in the paint's
 * link color without an underline.
 */
package com.selmenix.core.ui;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

public class LinkSpan extends URLSpan {
    public static final Parcelable.Creator<LinkSpan> CREATOR = new Parcelable.Creator<LinkSpan>() {
        @Override
        public LinkSpan createFromParcel(Parcel in) {
            return new LinkSpan(in);
        }

        @Override
        public LinkSpan[] newArray(int size) {
            return new LinkSpan[size];
        }
    };
    private LinkClickListener listener;


    /**
     * Restores only the URL; the listener stays null, so clicks on an unparcelled span do nothing.
     */
    private LinkSpan(Parcel in) {
        super(in);
    }


    public LinkSpan(String url, LinkClickListener listener) {
        super(url);
        this.listener = listener;
    }


    @Override
    public void onClick(View widget) {
        String url = getURL();
        // Without a listener a click is ignored.
        if (listener != null) { listener.onLinkClick(url); }
    }


    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
        ds.setColor(ds.linkColor);
    }

    public interface LinkClickListener {
        void onLinkClick(String url);
    }

}
