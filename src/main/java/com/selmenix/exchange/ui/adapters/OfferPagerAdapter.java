/*
 * Pages through the selection pairs of one market group of an EventView, with two offers per page.
 * Each page inflates a layout whose left and right GameOfferViews show the pair's home and away
 * offers. Both views are tagged with the market and the offer, so the shared onOfferClickListener
 * can tell which one was pressed. instantiateItem returns a PageHolder, which isViewFromObject
 * matches by its view, and destroyItem removes both the view and the holder's map entry.
 */
package com.selmenix.exchange.ui.adapters;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.selmenix.Wynn.R;
import com.selmenix.exchange.odds.contract.EventView;
import com.selmenix.exchange.odds.model.Market;
import com.selmenix.exchange.odds.model.SelectionPair;
import com.selmenix.exchange.ui.widgets.GameOfferView;

public final class OfferPagerAdapter extends PagerAdapter {
	private final EventView market;
	private final int groupIndex;
	private final SparseArray<PageHolder> pageHolders;
	/**
	 * This is read when a page is instantiated, so it must be set before pages are created;
	 * changing it later does not reach pages already built.
	 */
	public View.OnClickListener onOfferClickListener;

	public OfferPagerAdapter(EventView market, int outcomeGroupIndex) {
		this.market = market;
		this.groupIndex = outcomeGroupIndex;
		this.pageHolders = new SparseArray<>();
	}

	private static final class PageHolder {
		int position;
		int pageIndex;
		View pageView;
	}

	@Override
	public final boolean isViewFromObject(View view, Object o) {
		return view == ((PageHolder)o).pageView;
	}

	@Override
	public final int getCount() {
		// A page per selection pair: getStatusAt gives the number of pairs of the group's market.
		return market.getStatusAt(groupIndex);
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		final PageHolder holder = new PageHolder();
		holder.position = position;
		// pageIndex always equals position here.
		holder.pageIndex = position;
		holder.pageView = LayoutInflater.from(container.getContext()).inflate(R.layout.exchange_list_item_game_offer, container, false);
		final Market market = this.market.getMarket(groupIndex);
		final SelectionPair pair = this.market.getPair(groupIndex, position);

		{ //  fill home side
			GameOfferView homeView = holder.pageView.findViewById(R.id.left_offer);
			homeView.setTag(R.id.tag_market, market);
			homeView.setTag(R.id.tag_offer, pair.home);
			homeView.setOffer(pair.home);
			homeView.setOnClickListener(onOfferClickListener);
		}

		{ //  fill away side
			GameOfferView awayView = holder.pageView.findViewById(R.id.right_offer);
			awayView.setTag(R.id.tag_market, market);
			awayView.setTag(R.id.tag_offer, pair.away);
			awayView.setOffer(pair.away);
			awayView.setOnClickListener(onOfferClickListener);
		}

		// The map is keyed by position, so recreating a page overwrites the entry for that
		// position.
		pageHolders.put(position, holder);
		container.addView(holder.pageView);
		return holder;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object o) {
		container.removeView(((PageHolder)o).pageView);
		pageHolders.remove(position);
	}
}
