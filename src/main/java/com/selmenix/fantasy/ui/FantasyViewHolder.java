/*
 * Base row holder that gives subclasses the item view's context and the tier label text, falling
 * back to a null context and an empty label when there is no item view.
 */
package com.selmenix.fantasy.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;

public abstract class FantasyViewHolder extends RecyclerView.ViewHolder {

  public FantasyViewHolder(View itemView) { super(itemView); }

  public final Context getContext() { return itemView == null ? null : itemView.getContext(); }

  public final String getTierText() {
    Context context = getContext();
    if (context == null) { return ""; }
    return context.getString(R.string.text_tier);
  }

}
