/*
 * Shows one market of an EventView as a card: the market name, its limit as an amount, a pager of
 * offers and two buttons that open per-team offer lists. Data is bound only once the view is
 * attached and setData has supplied a provider, whichever happens last, and the attached flag is
 * read and written under the view's monitor. Listener setters keep the listeners in fields, so
 * bindData applies them again to the buttons and to any new adapter.
 */
package com.selmenix.exchange.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.selmenix.Wynn.R;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.exchange.ExchangeTheme;
import com.selmenix.exchange.odds.contract.EventView;
import com.selmenix.exchange.odds.model.Market;
import com.selmenix.exchange.ui.adapters.OfferPagerAdapter;
import com.selmenix.sportsbook.ContentManager;

public class GameOfferListPager extends BaseView
{
    private TextView marketNameText;
    private TextView totalAmountText;
    private ViewPager offersPager;
    private ImageView teamAOffersButton;
    private ImageView teamBOffersButton;

    private OnClickListener teamAClickListener;
    private OnClickListener teamBClickListener;
    private OnClickListener offerClickListener;

    private OfferPagerAdapter offersPagerAdapter;
    private EventView marketProvider;
    private int marketIndex;
    private Market currentMarket;
    private boolean attached;

    public GameOfferListPager(Context context)
    {
        super(context);
        initView(context);
    }

    public GameOfferListPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    public GameOfferListPager(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context)
    {
        inflate(context, R.layout.exchange_list_item_offers_pager, this);

        findViewById(R.id.background_market_name).setBackgroundColor(ExchangeTheme.getPropositionColor());

        marketNameText = (TextView) findViewById(R.id.market_name);
        marketNameText.setTextColor(ExchangeTheme.getExchangeTextColor());

        totalAmountText = (TextView) findViewById(R.id.market_total_amount);
        totalAmountText.setTextColor(ExchangeTheme.getSubheadingColor());

        teamAOffersButton = (ImageView) findViewById(R.id.team_a_offers);
        teamAOffersButton.setImageDrawable(ContentManager.getListIcon());

        teamBOffersButton = (ImageView) findViewById(R.id.team_b_offers);
        teamBOffersButton.setImageDrawable(ContentManager.getListIcon());

        offersPager = (ViewPager) findViewById(R.id.viewpager);
        // Keeps three pages on each side of the current one alive.
        offersPager.setOffscreenPageLimit(3);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();

        synchronized (this)
        {
            attached = true;
            if (marketProvider != null)
            {
                bindData();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();

        synchronized (this)
        {
            attached = false;
            // Dropping the adapter on detach makes the next bindData reattach it, since the
            // pager's adapter no longer matches the field.
            offersPager.setAdapter(null);
        }
    }

    private void bindData()
    {
        Market market = marketProvider.getMarket(marketIndex);

        marketNameText.setText(market.name);
        totalAmountText.setText(String.format("Offers: %s", CoreUtils.formatDollarsWithCents(market.limit)));

        if (offersPagerAdapter == null)
        {
            // The adapter is reused across rebinds; setData clears it, so a new provider or index
            // gets a new one.
            offersPagerAdapter = new OfferPagerAdapter(marketProvider, marketIndex);
        }
        offersPagerAdapter.onOfferClickListener = offerClickListener;

        if (currentMarket == null)
        {
            currentMarket = marketProvider.getMarket(marketIndex);
        }

        // The market is stored as a tag so the shared team listeners can read it from the clicked
        // button.
        teamAOffersButton.setTag(R.id.tag_market, market);
        teamAOffersButton.setOnClickListener(teamAClickListener);
        // The team buttons show only when there are at least two pages; for example, a count of 1
        // hides both.
        teamAOffersButton.setVisibility(offersPagerAdapter.getCount() < 2 ? INVISIBLE : VISIBLE);
        teamBOffersButton.setTag(R.id.tag_market, market);
        teamBOffersButton.setOnClickListener(teamBClickListener);
        teamBOffersButton.setVisibility(offersPagerAdapter.getCount() < 2 ? INVISIBLE : VISIBLE);

        if (offersPager.getAdapter() != offersPagerAdapter)
        {
            offersPager.setAdapter(offersPagerAdapter);
        }
        else
        {
            offersPagerAdapter.notifyDataSetChanged();
        }
    }

    public void setData(EventView marketProvider, int marketIndex)
    {
        // The adapter is cleared so that the next bindData builds one for the new provider and
        // index.
        this.marketProvider = marketProvider;
        this.marketIndex = marketIndex;
        currentMarket = null;
        offersPagerAdapter = null;

        synchronized (this)
        {
            // When not attached yet, binding waits for onAttachedToWindow, which checks for a
            // provider.
            if (attached)
            {
                bindData();
            }
        }
    }

    public void setOnTeamAOfferClickListener(OnClickListener listener)
    {
        teamAClickListener = listener;
        if (teamAOffersButton != null)
        {
            teamAOffersButton.setOnClickListener(listener);
        }
    }

    public void setOnTeamBOfferClickListener(OnClickListener listener)
    {
        teamBClickListener = listener;
        if (teamBOffersButton != null)
        {
            teamBOffersButton.setOnClickListener(listener);
        }
    }

    public void setOnOfferClickListener(OnClickListener listener)
    {
        offerClickListener = listener;
        // An adapter that already exists gets the new listener at once; a later adapter gets it in
        // bindData.
        if (offersPagerAdapter != null)
        {
            offersPagerAdapter.onOfferClickListener = listener;
        }
    }
}
