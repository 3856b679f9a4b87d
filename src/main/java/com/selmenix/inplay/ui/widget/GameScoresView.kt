/*
 * Renders a scoreboard for one game: team names, points with serving markers, a status line and a
 * two-line period table. The constructor inflates the layout, applies every colour and typeface
 * once, and stores a SpannableStringBuilder as the periods view's tag, which bind reuses on each
 * call. bind first resets the serving markers, then picks status and points by whether a score
 * exists, whether the game is live and whether the league's sport is tennis. It then rebuilds the
 * periods text and finally overrides the status for finished games. The companion object holds the
 * shared time format and scheduled-status template.
 */
package com.selmenix.inplay.ui.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.selmenix.Wynn.R
import com.selmenix.ViewUtils
import com.selmenix.core.network.entity.EventStatus
import com.selmenix.core.ui.SpannableTextUtils
import com.selmenix.core.util.CoreUtils
import com.selmenix.inplay.data.Game
import com.selmenix.inplay.data.League
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.TypefaceManager
import java.text.SimpleDateFormat
import java.util.Locale

class GameScoresView : FrameLayout {
    private val homeNameView: TextView
    private val homePointsView: TextView
    private val homeServingIcon: ImageView
    private val homeServingLine: View
    private val statusView: TextView
    private val periodsView: TextView
    private val visitorNameView: TextView
    private val visitorPointsView: TextView
    private val visitorServingIcon: ImageView
    private val visitorServingLine: View

    /**
     * Only this three-argument constructor does the setup; the other two delegate to it with a
     * null attribute set and a zero default style.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
        : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.in_play_widget_game_scores, this)
        ViewUtils.setBackgroundColor(this, ContentManager.getBgInplayScores())

        homeNameView = this.findViewById(R.id.game_home_name)
        ViewUtils.setTextColor(homeNameView, ContentManager.getTextInplayTotalName())
        homeNameView.typeface = TypefaceManager.quaternaryTypeface
        homePointsView = this.findViewById(R.id.game_home_points)
        ViewUtils.setTextColor(homePointsView, ContentManager.getTextInplayScoreTotal())
        homePointsView.typeface = TypefaceManager.primaryTypeface
        homeServingIcon = this.findViewById(R.id.game_home_serving_icon)
        homeServingIcon.setImageDrawable(ContentManager.getServingIcon())
        homeServingLine = this.findViewById(R.id.game_home_serving_line)
        ViewUtils.setBackgroundColor(homeServingLine, ContentManager.getTextInplayScoreTotal())
        statusView = this.findViewById(R.id.game_status)
        ViewUtils.setBackgroundColor(statusView, ContentManager.getBgInplayTime())
        ViewUtils.setTextColor(statusView, ContentManager.getTextInplayTime())
        statusView.typeface = TypefaceManager.quaternaryTypeface
        periodsView = this.findViewById(R.id.game_periods)
        ViewUtils.setTextColor(periodsView, ContentManager.getTextInplayTime())
        periodsView.typeface = TypefaceManager.quaternaryTypeface
        val spannable = SpannableStringBuilder()
        periodsView.text = spannable
        // bind fetches this builder back with a cast on the tag, so the tag must be set here or
        // that cast fails.
        periodsView.tag = spannable
        visitorNameView = this.findViewById(R.id.game_visitor_name)
        ViewUtils.setTextColor(visitorNameView, ContentManager.getTextInplayTotalName())
        visitorNameView.typeface = TypefaceManager.quaternaryTypeface
        visitorPointsView = this.findViewById(R.id.game_visitor_points)
        ViewUtils.setTextColor(visitorPointsView, ContentManager.getTextInplayScoreTotal())
        visitorPointsView.typeface = TypefaceManager.primaryTypeface
        visitorServingIcon = this.findViewById(R.id.game_visitor_serving_icon)
        visitorServingIcon.setImageDrawable(ContentManager.getServingIcon())
        visitorServingLine = this.findViewById(R.id.game_visitor_serving_line)
        ViewUtils.setBackgroundColor(visitorServingLine, ContentManager.getTextInplayScoreTotal())
        val pointSeparatorView = this.findViewById<TextView>(R.id.game_point_separator)
        ViewUtils.setTextColor(pointSeparatorView, ContentManager.getTextInplayScoreTotal())
        pointSeparatorView.typeface = TypefaceManager.primaryTypeface
    }

    constructor(context: Context)
        : this(context, null)

    constructor(context: Context, attrs: AttributeSet?)
        : this(context, attrs, 0)

    fun bind(game: Game, league: League) {
        // A short team name wins when present; a null short name falls back to the full name,
        // while an empty short name is still used.
        visitorNameView.text = game.shortAwayTeamName ?: game.awayTeamName
        homeNameView.text = game.shortHomeTeamName ?: game.homeTeamName
        // All serving markers start INVISIBLE on each bind so a reused view never keeps a previous
        // game's marker; INVISIBLE rather than GONE keeps their layout space.
        homeServingIcon.visibility = View.INVISIBLE
        homeServingLine.visibility = View.INVISIBLE
        visitorServingIcon.visibility = View.INVISIBLE
        visitorServingLine.visibility = View.INVISIBLE

        val score = game.score
        // With no score, the status is cleared and both points show an en dash.
        if (score == null) {
            statusView.text = null
            visitorPointsView.text = "\u2013"
            homePointsView.text = "\u2013"
        } else {
            visitorPointsView.visibility = View.VISIBLE
            homePointsView.visibility = View.VISIBLE

            if (game.isLive()) {
                // For tennis the status is just the heading and score.time names a side, which
                // decides which serving marker pair is shown; any other value leaves all markers
                // hidden.
                if ("tennis" == league.sportName) {
                    statusView.text = score.heading
                    if ("home" == score.time) {
                        homeServingIcon.visibility = View.INVISIBLE
                        homeServingLine.visibility = View.INVISIBLE
                        visitorServingIcon.visibility = View.VISIBLE
                        visitorServingLine.visibility = View.VISIBLE
                    } else if ("away" == score.time) {
                        homeServingIcon.visibility = View.VISIBLE
                        homeServingLine.visibility = View.VISIBLE
                        visitorServingIcon.visibility = View.INVISIBLE
                        visitorServingLine.visibility = View.INVISIBLE
                    }
                } else {
                    // Numeric times are seconds and shown as mm:ss
                    val periodTime = CoreUtils.parseIntOrDefault(score.time, Int.MIN_VALUE)
                    // Int.MIN_VALUE marks a time that did not parse, shown as the raw string; a
                    // parsed negative leaves timeStr null. For 754 seconds, minutes are 754 % 3600
                    // / 60 = 12 and seconds 754 % 60 = 34; hours are dropped, so 3725 gives 2 and
                    // 5.
                    var timeStr: String? = null
                    if (periodTime == Int.MIN_VALUE) {
                        timeStr = score.time
                    } else if (periodTime >= 0) {
                        timeStr = (ViewUtils.twoDigits(periodTime % 3600 / 60)
                                + ":" + ViewUtils.twoDigits(periodTime % 60))
                    }
                    // An empty or missing time leaves just the heading; otherwise heading and time
                    // are joined by one space.
                    if (timeStr.isNullOrEmpty()) {
                        statusView.text = score.heading
                    } else {
                        statusView.text = String.format("%s %s", score.heading, timeStr)
                    }
                }

                homePointsView.setText(score.away.toString())
                visitorPointsView.setText(score.home.toString())

                if ("tennis" == league.sportName) {
                    // For tennis, a non-empty alternate score replaces the number just set, and a
                    // value of 50 on either side is then shown as AD.
                    val homeSubScore = score.awayAlt
                    if (!TextUtils.isEmpty(homeSubScore)) {
                        homePointsView.text = homeSubScore
                    }
                    val visitorSubScore = score.homeAlt
                    if (!TextUtils.isEmpty(visitorSubScore)) {
                        visitorPointsView.text = visitorSubScore
                    }
                    // Advantage is reported as 50 points
                    if ("50" == homePointsView.text.toString()) {
                        homePointsView.text = "AD"
                    }
                    if ("50" == visitorPointsView.text.toString()) {
                        visitorPointsView.text = "AD"
                    }
                }
            } else {
                // Games that are not live put the start time, passed through
                // CoreUtils.toLowerSafe, into the scheduled string resource; with no start date
                // the value handed to toLowerSafe is null.
                statusView.text = String.format(
                    scheduledText,
                    CoreUtils.toLowerSafe(game.getStartDate()?.let { timeFormat.format(it) }))
                visitorPointsView.text = "\u2013"
                homePointsView.text = "\u2013"
            }
        }

        // The builder is emptied of both spans and text before reuse, otherwise the previous
        // game's periods and styles would remain.
        val spannable = periodsView.tag as SpannableStringBuilder
        spannable.clearSpans()
        spannable.clear()
        val periods = score?.periods?.toList()
        // A null score, null periods or an empty list all render a single en dash.
        if (periods.isNullOrEmpty()) {
            SpannableTextUtils.appendPrimaryText(spannable, "\u2013")
        } else {
            val periodsCount = periods.size
            // The first line lists each period's code, the second its index; each column is
            // zero-padded to the wider of the two, so code 3 over index 12 prints 03 above 12 and
            // the lines align. Entries are joined by accent en dashes, and the last entry uses the
            // secondary style.
            for (i in 0 until periodsCount) {
                val stringLength = Math.max(
                    Game.getPeriodCode(periods[i]).toString().length,
                    Game.getPeriodIndex(periods[i]).toString().length)
                // The doubled percent escapes to a literal one, so width 2 yields the pattern
                // %02d.
                val format = String.format(Locale.US, "%%0%dd", stringLength)
                if (i == periods.size - 1) {
                    val timeArray = String.format(Locale.US, format, Game.getPeriodCode(periods[i]))
                    SpannableTextUtils.appendSecondaryText(spannable, timeArray)
                } else {
                    val timeArray = String.format(Locale.US, format, Game.getPeriodCode(periods[i]))
                    SpannableTextUtils.appendAccentText(spannable, timeArray)
                    SpannableTextUtils.appendAccentText(spannable, "\u2013")
                }
            }

            spannable.append('\n')
            // Widths are recomputed exactly as in the first loop, so each index sits under its
            // code.
            for (i in 0 until periodsCount) {
                val stringLength = Math.max(
                    Game.getPeriodCode(periods[i]).toString().length,
                    Game.getPeriodIndex(periods[i]).toString().length)
                val format = String.format(Locale.US, "%%0%dd", stringLength)
                if (i == periods.size - 1) {
                    val timeArray = String.format(Locale.US, format, Game.getPeriodIndex(periods[i]))
                    SpannableTextUtils.appendSecondaryText(spannable, timeArray)
                } else {
                    val timeArray = String.format(Locale.US, format, Game.getPeriodIndex(periods[i]))
                    SpannableTextUtils.appendAccentText(spannable, timeArray)
                    SpannableTextUtils.appendAccentText(spannable, "\u2013")
                }
            }
        }
        periodsView.setText(spannable, TextView.BufferType.SPANNABLE)

        // Runs last so a finished game's status replaces whatever heading or scheduled text was
        // set above.
        if (game.getStatus() !== EventStatus.BLOCKED && game.getStatus() === EventStatus.FINISHED) {
            statusView.setText(R.string.finished)
        }
    }

    companion object {
        /**
         * Both values are shared by every instance; the template is read once through
         * SportsbookApp when the companion is first used.
         */
        private val timeFormat = SimpleDateFormat("h:mm a", Locale.US)
        private val scheduledText = SportsbookApp.getStaticString(R.string.in_play_scheduled)
    }
}
