/*
 * RecyclerView holder base that resolves string resources through its item view's context,
 * returning an empty string when that context is null.
 */
package com.selmenix.core.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public final String getString(int id) {
        Context context = itemView.getContext();
        if (context != null) {
            return context.getString(id);
        } else {
            return "";
        }

    }
}
