/*
 * Abstract RecyclerView view holder that stores a position handed to it through setPosition.
 */
package com.selmenix.wallet.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class PositionedViewHolder extends RecyclerView.ViewHolder {

	private int position;

	public PositionedViewHolder(final View itemView) {
		super(itemView);
	}

	public void setPosition(int position) {
		this.position = position;
	}
}
