/*
 * Shows a collapsible stats panel for one game, loaded into a web view from the URL that StatsUrls
 * builds. The game and the last page event live in the companion object, so every instance shares
 * them: bind sets the game, and clearRequest and clearCurrentGame reset them. The expand button
 * handles three cases: it collapses a visible panel, starts a load when no page event is stored,
 * or reopens the panel from an earlier load. A load subscribes to the web view's events, sending a
 * finished page to handleRequest, which stores the event and fades the panel in, and sending
 * errors to onStatsFailure.
 */
package com.selmenix.inplay.ui.holder

import android.animation.LayoutTransition
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.b.a.a.a.a.OnPageFinished
import com.b.a.a.a.a.OnReceivedError
import com.b.a.a.a.a.OnReceivedHttpError
import com.b.a.a.a.a.OnReceivedSslError
import com.b.a.a.a.a.WebViewClientEvent
import com.b.a.a.a.RxWebViewClient
import com.selmenix.ViewUtils
import com.selmenix.Wynn.R
import com.selmenix.core.ui.BaseViewHolder
import com.selmenix.core.ui.widget.AppWebView
import com.selmenix.inplay.data.DisplayType
import com.selmenix.inplay.data.Game
import com.selmenix.inplay.net.StatsUrls
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.LogDispatcher
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.net.FirebaseTracker
import com.selmenix.wallet.data.preferences.settings.SettingsScreenItems
import io.reactivex.Observable
import kotlin.math.roundToInt

class GameStatsViewHolder(itemView: View) : BaseViewHolder(itemView) {

  /**
   * Holds the web view event subscription, and clearing it stops the handling of further page
   * events.
   */
  val disposables = io.reactivex.disposables.CompositeDisposable()
  val statsLayout: View = itemView.findViewById(R.id.virtual_stats_layout)
  private val webView = itemView.findViewById<AppWebView>(R.id.webview)
  val backgroundExpandButton: View = itemView.findViewById(R.id.background_expand_virtual_stats_button)
  val expandButton: TextView = itemView.findViewById(R.id.expand_virtual_stats_button)

  init {
    // The root view must be a ViewGroup with a LayoutTransition already set, or the cast or the
    // calls below fail; the zero start delays make the panel's show, hide and resize animations
    // begin at once.
    val transition = (itemView as ViewGroup).layoutTransition
    transition.enableTransitionType(7)
    transition.setStartDelay(LayoutTransition.CHANGING, 0)
    transition.setStartDelay(LayoutTransition.CHANGE_APPEARING, 0)
    transition.setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, 0)
    transition.setStartDelay(LayoutTransition.APPEARING, 0)
    transition.setStartDelay(LayoutTransition.DISAPPEARING, 0)
    statsLayout.setBackground(ContentManager.getInplayBackgroundGradient())
    backgroundExpandButton.setBackground(ContentManager.getActionMainGradient())
    ViewUtils.setOnClickAction(backgroundExpandButton) {
      // First case: a visible panel is collapsed and the button text goes back to expand.
      if (statsLayout.getVisibility() == View.VISIBLE) {
        com.selmenix.core.util.ViewUtils.setTextFromResource(
            expandButton,
            R.string.in_play_expand_virtual_stats_text
        )
        statsLayout.setVisibility(View.GONE)
      } else if (currentRequest == null) {
        if (currentGame != null) {
          val thirdPartyCode = currentGame!!.thirdPartyCode
          // A game with no third-party code has nothing to request, so the panel and button are
          // hidden and any running subscription is dropped.
          if (thirdPartyCode == null || thirdPartyCode.isEmpty()) {
            disposables.clear()
            statsLayout.setVisibility(View.GONE)
            backgroundExpandButton.animate().cancel()
            backgroundExpandButton.setVisibility(View.GONE)
          } else {
            com.selmenix.core.util.ViewUtils.setTextFromResource(
                expandButton,
                R.string.in_play_loading_stats_text
            )
            // The button stays disabled until handleRequest enables it after the page finishes.
            backgroundExpandButton.setEnabled(false)
            // Web view events are narrowed to four types, and each one is logged. Every event of
            // type OnPageFinished is handled as the request, while any other type or a stream error
            // counts as failure.
            disposables.add(
                RxWebViewClient.events(webView)
                    .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .publish { o ->
                      Observable.merge(
                          o.ofType(OnPageFinished::class.java),
                          o.ofType(OnReceivedError::class.java),
                          o.ofType(OnReceivedHttpError::class.java),
                          o.ofType(OnReceivedSslError::class.java)
                      )
                    }
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                        { value ->
                          LogDispatcher.error(value.toString())
                          if (value is OnPageFinished) {
                            handleRequest(value)
                          } else {
                            onStatsFailure()
                          }
                        }
                    ) { onStatsFailure() })
            // The subscription is made before loadUrl, so the events of this load reach the
            // handler above.
            val url = StatsUrls.buildUrl(currentGame!!, DisplayType.LMTPLUS)
            LogDispatcher.warn("Stats url: $url")
            webView.loadUrl(url)
          }
        }
      } else {
        // Third case: a page has already loaded, so the panel reopens without reloading, and
        // posting waits until the view is measured. Example: a measured width of 699 px gives 699
        // / 1.165 = 600, plus dpToPx(23), say 46 at density 2, which rounds to 646.
        webView.post {
          val layoutParams = webView.layoutParams
          layoutParams.height = ((webView.measuredWidth / 1.165) + ViewUtils.dpToPx(23))
              .roundToInt()
          webView.requestLayout()
        }
        com.selmenix.core.util.ViewUtils.setTextFromResource(
            expandButton,
            R.string.in_play_collapse_virtual_stats_text
        )
        statsLayout.setVisibility(View.VISIBLE)
      }
    }
    ViewUtils.setTypefaceWithFlags(expandButton, TypefaceManager.tertiaryTypeface)
    val colorStateList = ContentManager.getMainButtonTextColor()
    ViewUtils.setTextColorStateList(expandButton, colorStateList)
  }

  companion object {
    /**
     * Shared by all holders; handleRequest sets it after a finished page, and only clearRequest
     * sets it back to null.
     */
    var currentRequest: WebViewClientEvent? = null
    /**
     * Written by bind and read on click, so the stats loaded are for the game bound last,
     * whichever holder bound it.
     */
    var currentGame: Game? = null

    fun clearRequest() {
      currentRequest = null
    }

    fun clearCurrentGame() {
      currentGame = null
    }
  }

  /** Makes [game] the one whose stats a click loads. */
  fun bind(game: Game) {
    currentGame = game
  }

  /**
   * Runs for each OnPageFinished event for as long as the subscription lives.
   */
  private fun handleRequest(request: WebViewClientEvent) {
    currentRequest = request
    backgroundExpandButton.animate().cancel()
    backgroundExpandButton.setEnabled(true)
    webView.post {
      val layoutParams = webView.layoutParams
      // Here the height follows the row's width, not the web view's width as in the click handler.
      layoutParams.height = ((itemView.measuredWidth / 1.165) + ViewUtils.dpToPx(23)).roundToInt()
      webView.requestLayout()
    }
    val preferences = SettingsScreenItems.getPreferences()
    // The panel opens by itself only when the content flag is on and the inPlayShowStats
    // preference is "1", its default; otherwise the panel and the button are hidden.
    if (ContentManager.isSportsInplayStats() && "1" == preferences.getString("inPlayShowStats", "1")) {
      statsLayout.setAlpha(0f)
      // The panel becomes visible when the fade starts, after a 4000 ms delay, and the collapse
      // text is set when the fade ends, so the text matches the open panel.
      statsLayout.animate()
          .alpha(1f)
          .setStartDelay(4000)
          .withStartAction { statsLayout.setVisibility(View.VISIBLE) }
          .withEndAction {
            com.selmenix.core.util.ViewUtils.setTextFromResource(
                expandButton,
                R.string.in_play_collapse_virtual_stats_text
            )
          }
    } else {
      statsLayout.animate().cancel()
      statsLayout.setVisibility(View.GONE)
      backgroundExpandButton.animate().cancel()
      backgroundExpandButton.setVisibility(View.GONE)
    }
  }

  private fun onStatsFailure() {
    // Dropping the subscription ends event handling, so later web view errors do not run this
    // again.
    disposables.clear()
    val map = mapOf<String, Any?>("gameName" to currentGame?.name)
    FirebaseTracker.logScreen("InPlay_stats_failure")
    com.selmenix.core.util.ViewUtils.setTextFromResource(
        expandButton,
        R.string.in_play_no_stats_text
    )
    statsLayout.animate().cancel()
    statsLayout.setAlpha(0f)
    statsLayout.setVisibility(View.GONE)
    backgroundExpandButton.animate().cancel()
    // The no-stats text stays visible for 2200 ms before the button is hidden.
    backgroundExpandButton.postDelayed({ backgroundExpandButton.setVisibility(View.GONE) }, 2200)
  }
}
