/*
 * Shows the home screen's module grid and a location status message. A MenuPresenter is built with
 * this fragment as its ItemListView and shared with the HomeScreenAdapter. The presenter calls
 * back into clear, applyDiff, showError and showData. Each grid refresh resets the
 * GridLayoutManager's span count from the presenter before updating the adapter. Loading runs
 * between onStart and onStop, while a league-list listener forces full adapter refreshes between
 * onViewCreated and onDestroyView.
 */
package com.selmenix.sportsbook.ui.fragments

import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmenix.FunctionRunnable
import com.selmenix.Wynn.R
import com.selmenix.ViewUtils
import com.selmenix.core.data.ObservableListCallback
import com.selmenix.core.ui.LinkSpan
import com.selmenix.core.ui.base.BaseFragment
import com.selmenix.core.util.CoreUtils
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.data.betslip.MenuPresenter
import com.selmenix.sportsbook.data.betslip.MenuPresenterImpl
import com.selmenix.sportsbook.data.entities.ListItem
import com.selmenix.sportsbook.data.navigation.ShortcutParser
import com.selmenix.sportsbook.data.view.ItemListView
import com.selmenix.sportsbook.databinding.ModuleSelectorBinding
import com.selmenix.sportsbook.location.LocationTracker
import com.selmenix.sportsbook.ui.activities.HomeActivity
import com.selmenix.sportsbook.ui.adapter.HomeScreenAdapter

class HomeScreenFragment : BaseFragment(), ItemListView
{
	// Created once per fragment instance, so it outlives view recreation; the binding and the
	// adapter read it too.
	private val presenter: MenuPresenter = MenuPresenterImpl(this, ShortcutParser())
	// Held in a field and reused across views, which is why onDestroyView detaches it: a
	// LayoutManager cannot sit on two RecyclerViews at once.
	private val layoutManager: GridLayoutManager = GridLayoutManager(SportsbookApp.getInstance(), 1)
	private val adapter = HomeScreenAdapter(presenter)
	private val adapterRefreshListener = object : ObservableListCallback()
	{
		override fun onChanged(sender: ObservableList<*>)
		{
			adapter.notifyDataSetChanged()
		}
	}
	private var binding: ModuleSelectorBinding? = null

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
	{
		binding = ModuleSelectorBinding.inflate(inflater, container)
		binding?.setModuleSelectorState(presenter)
		return binding?.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?)
	{
		super.onViewCreated(view, savedInstanceState)

		view.findViewById<View>(R.id.contentPanel).background = ContentManager.getRaceHomeBackground()
		layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup()
		{
			override fun getSpanSize(position: Int): Int
			{
				// Each item's span width comes from the presenter for that position and is
				// measured against the span count set from getLastModuleId.
				return presenter.getModuleIdAt(position)
			}
		}

		val homePresenterMessage = view.findViewById<TextView>(R.id.homeScreenMessage)
		val recycler = view.findViewById<RecyclerView>(R.id.recycler_view)
		recycler.layoutManager = layoutManager
		recycler.setHasFixedSize(true)
		recycler.adapter = adapter
		recycler.addOnLayoutChangeListener(object : View.OnLayoutChangeListener
		{
			override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int)
			{
				// Waits for the first layout with a non-zero width, then removes itself so the
				// padding is set only once.
				if (left != right)
				{
					recycler.removeOnLayoutChangeListener(this)

					// The cast throws if the host is some other activity; with no activity
					// attached, the current bottom padding is kept.
					val activity = getActivity() as HomeActivity?
					val height = if (activity != null)
						activity.findViewById<TextView>(R.id.buildInformer).measuredHeight
					else
						recycler.paddingBottom
					// Replaces the bottom padding, unlike RecyclerPaddingListener, which adds to
					// whatever padding exists when it fires.
					recycler.setPadding(recycler.paddingLeft, recycler.paddingTop, recycler.paddingRight, height)
				}
			}
		})

		val streaming = getString(R.string.home_screen_message)
		SportsbookApp.getInstance().locationStatusMonitor
		val formatted = String.format(streaming, LocationTracker.getStatusMessage())
		val html = Html.fromHtml(formatted)
		val builder = SpannableStringBuilder(html)
		CoreUtils.replaceUrlSpans(builder, object : LinkSpan.LinkClickListener
		{
			override fun onLinkClick(url: String)
			{
				val context = requireActivity()
				// Drops the first four characters of the clicked URL and dials the rest; a URL
				// shorter than that makes substring throw.
				ViewUtils.dialPhone(context, url.substring(4))
			}
		})
		homePresenterMessage.typeface = TypefaceManager.quaternaryTypeface
		homePresenterMessage.setTextColor(ContentManager.getTextDefaultColor())
		homePresenterMessage.setLinkTextColor(ContentManager.getTextLinksColor())
		homePresenterMessage.setText(builder, TextView.BufferType.SPANNABLE)
		homePresenterMessage.addOnLayoutChangeListener(RecyclerPaddingListener(recycler))
		// Without LinkMovementMethod, taps on the link spans would not reach the click listener.
		homePresenterMessage.movementMethod = LinkMovementMethod.getInstance()
		// The message is fully configured but starts hidden; its padding listener only acts once
		// it lays out with a width.
		homePresenterMessage.visibility = View.GONE

		SportsbookApp.getInstance().addLeagueListener(adapterRefreshListener)
	}

	override fun onDestroyView()
	{
		SportsbookApp.getInstance().removeLeagueListener(adapterRefreshListener)
		view?.findViewById<RecyclerView>(R.id.recycler_view)?.layoutManager = null
		super.onDestroyView()
	}

	override fun onStart()
	{
		super.onStart()
		presenter.startLoading()
	}

	override fun onStop()
	{
		super.onStop()
		presenter.dispose()
	}

	override fun showError(error: Throwable)
	{
		// Errors with no localized message are dropped without any user feedback.
		error.localizedMessage?.let { showErrorMessage(it) }
	}

	override fun clear()
	{
		// Refreshes synchronously, unlike applyDiff, and forces the bindings now so the cleared
		// loading flag shows without waiting a frame.
		presenter.loading.set(false)
		layoutManager.spanCount = presenter.getLastModuleId()
		adapter.notifyDataSetChanged()

		binding?.executePendingBindings()
	}

	override fun applyDiff(result: DiffUtil.DiffResult)
	{
		fun action()
		{
			presenter.loading.set(false)
			layoutManager.spanCount = presenter.getLastModuleId()
			result.dispatchUpdatesTo(adapter)
			binding?.executePendingBindings()
		}
		// Deferred to the view's queue so it runs on the UI thread after the current pass; with no
		// view, the diff is discarded.
		view?.post(FunctionRunnable(::action))
	}

	override fun showData(module: ListItem)
	{
		// Items without an intent do nothing.
		module.intent?.run { startActivity(this) }
	}
}
