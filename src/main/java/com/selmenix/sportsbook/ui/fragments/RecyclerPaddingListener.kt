package com.selmenix.sportsbook.ui.fragments

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A listener that adds the measured height of the view to the bottom padding of the recycler.
 */
class RecyclerPaddingListener(private val recyclerView: RecyclerView) : View.OnLayoutChangeListener
{
	override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int)
	{
		// Non-zero width means v has been laid out. Removing the listener stops the padding from
		// growing again, e.g. padding 8 plus height 40 gives 48.
		if (left != right)
		{
			v.removeOnLayoutChangeListener(this)
			recyclerView.setPadding(recyclerView.paddingLeft, recyclerView.paddingTop, recyclerView.paddingRight,
					recyclerView.paddingBottom + v.measuredHeight)
		}
	}
}
