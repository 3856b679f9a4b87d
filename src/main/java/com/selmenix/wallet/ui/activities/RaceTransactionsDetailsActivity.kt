/*
 * Shows a read-only details screen for one racing wager handed over in the launching intent.
 * createIntent stores the Wager under a fixed extra key and onCreate reads it back under the same
 * key, so the two strings must stay identical. onCreate first looks up every view and styles it
 * with typefaces and colors from TypefaceManager and ContentManager, then fills the text from the
 * Wager. The pool resolution section appears only when the wager has odds, and each of its five
 * amounts is hidden on its own when it is NaN.
 */
package com.selmenix.wallet.ui.activities

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.selmenix.Wynn.R
import com.selmenix.ViewUtils
import com.selmenix.core.ui.BaseLoginRestrictedActivity
import com.selmenix.core.util.CoreUtils
import com.selmenix.race.net.entities.Wager
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.ui.views.TitleLayout

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Each view is set up once in onCreate and filled from one Wager passed in the intent;
 * nothing is reloaded after that.
 */
class RaceTransactionsDetailsActivity : BaseLoginRestrictedActivity() {

	/**
	 * All lateinit fields are assigned in onCreate before any is read; touching one earlier throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var wagerIcon: ImageView
	private lateinit var raceNumberView: TextView
	private lateinit var raceTrackNameView: TextView
	private lateinit var ticketNumberView: TextView
	private lateinit var transactionDateView: TextView
	private lateinit var statusView: TextView
	private lateinit var winningsView: TextView
	private lateinit var typeView: TextView
	private lateinit var runnersView: TextView
	private lateinit var stakeView: TextView
	private lateinit var costView: TextView
	/**
	 * Pinned to Locale.US, so month and weekday names from the long date pattern stay in US
	 * English whatever the device locale is.
	 */
	private lateinit var transactionDateFormatter: SimpleDateFormat
	/**
	 * Hidden as a whole when the wager has no odds, while the five TextViews below are shown or
	 * hidden one by one.
	 */
	private lateinit var historyPoolResolutionLayout: View
	private lateinit var historyPoolResolutionGrossWinning: TextView
	private lateinit var historyPoolResolutionGrossRefund: TextView
	private lateinit var historyPoolResolutionWithheldFederal: TextView
	private lateinit var historyPoolResolutionWithheldState: TextView
	private lateinit var historyPoolResolutionWithheldOther: TextView

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.racing_activity_transaction_details)
		findViewById<View>(R.id.content).background = ContentManager.getListAccountGradient()
		// apply returns the TitleLayout itself; the result is not kept because nothing here
		// changes the header after setup.
		findViewById<TitleLayout>(R.id.header_layout).apply {
			setHeaderText(R.string.transactions_details_heading)
			setDefaultBackAction()
			hideAccountButton()
			hideMenuButton()
		}

		// Tinting the icon here means the drawable set later from ContentManager takes the heading
		// color without being tinted again.
		wagerIcon = findViewById<ImageView>(R.id.wager_icon).apply {
			imageTintList= ColorStateList.valueOf(ContentManager.getTextHeadingAccountColor())
		}
		// Calling ViewUtils::applyTextColor through a function reference with the view as first
		// argument acts like a direct call with the same two arguments; this value view uses the
		// subheading color, unlike the other value views.
		raceNumberView = findViewById<TextView>(R.id.race_number).apply {
			typeface = TypefaceManager.tertiaryTypeface
			(ViewUtils::applyTextColor)(this, ContentManager.getTextSubheadingAccountColor())
		}
		raceTrackNameView = findViewById<TextView>(R.id.race_track_name).apply {
			typeface = TypefaceManager.tertiaryTypeface
			(ViewUtils::applyTextColor)(this, ContentManager.getTextHeadingAccountColor())
		}
		ticketNumberView = findViewById<TextView>(R.id.ticket_number).apply {
			typeface = TypefaceManager.quaternaryTypeface
			(ViewUtils::applyTextColor)(this, ContentManager.getTextHeadingAccountColor())
		}
		transactionDateView = findViewById<TextView>(R.id.transaction_date).apply {
			typeface = TypefaceManager.quaternaryTypeface
			(ViewUtils::applyTextColor)(this, ContentManager.getTextHeadingAccountColor())
		}
		statusView = findViewById<TextView>(R.id.statusValue).apply {
			typeface = TypefaceManager.tertiaryTypeface
			(ViewUtils::applyTextColor)(this, ContentManager.getTextHeadingAccountColor())
		}
		winningsView = findViewById<TextView>(R.id.winningsValue).apply {
			typeface = TypefaceManager.tertiaryTypeface
			(ViewUtils::applyTextColor)(this, ContentManager.getTextHeadingAccountColor())
		}
		typeView = findViewById<TextView>(R.id.typeValue).apply {
			typeface = TypefaceManager.tertiaryTypeface
			(ViewUtils::applyTextColor)(this, ContentManager.getTextHeadingAccountColor())
		}
		runnersView = findViewById<TextView>(R.id.runnersValue).apply {
			typeface = TypefaceManager.tertiaryTypeface
			(ViewUtils::applyTextColor)(this, ContentManager.getTextHeadingAccountColor())
		}
		stakeView = findViewById<TextView>(R.id.stakeValue).apply {
			typeface = TypefaceManager.tertiaryTypeface
			(ViewUtils::applyTextColor)(this, ContentManager.getTextHeadingAccountColor())
		}
		costView = findViewById<TextView>(R.id.costValue).apply {
			typeface = TypefaceManager.tertiaryTypeface
			(ViewUtils::applyTextColor)(this, ContentManager.getTextHeadingAccountColor())
		}
		// These title labels are styled but not kept in fields, since nothing after this point
		// changes them.
		findViewById<TextView>(R.id.statusTitle).apply {
			typeface = TypefaceManager.quaternaryTypeface
			(ViewUtils::applyTextColor)(this, ContentManager.getTextSubheadingAccountColor())
		}
		findViewById<TextView>(R.id.winningsTitle).apply {
			typeface = TypefaceManager.quaternaryTypeface
			(ViewUtils::applyTextColor)(this, ContentManager.getTextSubheadingAccountColor())
		}
		findViewById<TextView>(R.id.typeTitle).apply {
			typeface = TypefaceManager.quaternaryTypeface
			(ViewUtils::applyTextColor)(this, ContentManager.getTextSubheadingAccountColor())
		}
		findViewById<TextView>(R.id.runnersTitle).apply {
			typeface = TypefaceManager.quaternaryTypeface
			(ViewUtils::applyTextColor)(this, ContentManager.getTextSubheadingAccountColor())
		}
		findViewById<TextView>(R.id.stakeTitle).apply {
			typeface = TypefaceManager.quaternaryTypeface
			(ViewUtils::applyTextColor)(this, ContentManager.getTextSubheadingAccountColor())
		}
		findViewById<TextView>(R.id.costTitle).apply {
			typeface = TypefaceManager.quaternaryTypeface
			(ViewUtils::applyTextColor)(this, ContentManager.getTextSubheadingAccountColor())
		}
		(ViewUtils::applyBackgroundColor)(findViewById<View>(R.id.topSectionDivider), ContentManager.getLinesColor())

		// Held as a plain View because only its visibility is changed.
		historyPoolResolutionLayout = findViewById<View>(R.id.history_pool_resolution_layout)
		// Each pool row gets its color and typeface once here; its text and visibility are set
		// only inside the odds branch below.
		historyPoolResolutionGrossWinning = findViewById<TextView>(R.id.history_pool_resolution_gross_winning).apply {
			(ViewUtils::applyTextColor)(this, ContentManager.getAccountBarTextColor())
			typeface = TypefaceManager.quaternaryTypeface
		}
		historyPoolResolutionGrossRefund = findViewById<TextView>(R.id.history_pool_resolution_gross_refund).apply {
			(ViewUtils::applyTextColor)(this, ContentManager.getAccountBarTextColor())
			typeface = TypefaceManager.quaternaryTypeface
		}
		historyPoolResolutionWithheldFederal = findViewById<TextView>(R.id.history_pool_resolution_withheld_federal).apply {
			(ViewUtils::applyTextColor)(this, ContentManager.getAccountBarTextColor())
			typeface = TypefaceManager.quaternaryTypeface
		}
		historyPoolResolutionWithheldState = findViewById<TextView>(R.id.history_pool_resolution_withheld_state).apply {
			(ViewUtils::applyTextColor)(this, ContentManager.getAccountBarTextColor())
			typeface = TypefaceManager.quaternaryTypeface
		}
		historyPoolResolutionWithheldOther = findViewById<TextView>(R.id.history_pool_resolution_withheld_other).apply {
			(ViewUtils::applyTextColor)(this, ContentManager.getAccountBarTextColor())
			typeface = TypefaceManager.quaternaryTypeface
		}

		// Must be built before the date branch below, which is its only user.
		transactionDateFormatter = SimpleDateFormat(getString(R.string.account_date_format_long), Locale.US)

		// The cast throws if the extra is missing or holds another type, so callers must always
		// put a Wager under this exact key.
		val bet = intent.getSerializableExtra("RaceTransactionsDetailsActivity://Extra/Entity") as Wager
		// Three outcomes: a parsed date is shown with the long pattern; if parsing gives null but
		// placedAt has text, the raw string is shown; otherwise the field is cleared.
		// TextUtils.isEmpty is true for both null and "", so either case falls through to the
		// blank field.
		val transactionDate = bet.parsePlacedDate()
		if (transactionDate == null) {
			if (TextUtils.isEmpty(bet.placedAt)) {
				// Setting the empty text explicitly keeps the field blank instead of leaving any
				// placeholder text from the layout.
				transactionDateView.text = ""
			} else {
				transactionDateView.setText(bet.placedAt)
			}
		} else {
			transactionDateView.setText(transactionDateFormatter.format(transactionDate))
		}

		wagerIcon.setImageDrawable(ContentManager.getRacingTabDrawable())
		// String.format here uses the device default locale, unlike the date formatter, so number
		// formatting in this line may follow the device settings.
		raceNumberView.setText(String.format(getString(R.string.race_bet_race_number), bet.betTypeId))
		raceTrackNameView.setText(bet.typeLabel)
		ticketNumberView.setText(bet.transactionCode)
		statusView.setText(bet.statusText())
		// ColorStateList.valueOf gives one color for every state, so the status background keeps
		// the same tint whether pressed or not.
		statusView.setBackgroundTintList(ColorStateList.valueOf(bet.statusColor()))
		winningsView.setText(bet.formatReturn())
		typeView.setText(bet.wagerId)
		runnersView.setText(bet.raceCode)
		// A NaN stake is shown as 0 so the field never prints the text "NaN".
		stakeView.setText(CoreUtils.formatDollars((if (bet.stake.isNaN()) 0.0f else bet.stake).toDouble()))
		costView.setText(bet.formatPayout())

		// Both branches set visibility explicitly, so the section never relies on the visibility
		// it has in the layout file.
		if (bet.odds == null) {
			historyPoolResolutionLayout.visibility = View.GONE
		} else {
			historyPoolResolutionLayout.visibility = View.VISIBLE

			// A NaN amount hides its row, while 0.0 is not NaN and is shown as a formatted zero;
			// so odds with only gross winnings set and the rest NaN show a single row.
			if (bet.odds.withheldFederal.isNaN()) {
				historyPoolResolutionWithheldFederal.visibility = View.GONE
			} else {
				historyPoolResolutionWithheldFederal.visibility = View.VISIBLE
				// The dollar string is made first by CoreUtils.formatDollars and then inserted
				// into the resource pattern, so the pattern only supplies the label around it.
				historyPoolResolutionWithheldFederal.text = String.format(
					getString(R.string.wager_pool_resolution_withheld_federal),
					CoreUtils.formatDollars(bet.odds.withheldFederal)
				)
			}

			if (bet.odds.withheldState.isNaN()) {
				historyPoolResolutionWithheldState.visibility = View.GONE
			} else {
				historyPoolResolutionWithheldState.visibility = View.VISIBLE
				historyPoolResolutionWithheldState.text = String.format(
					getString(R.string.wager_pool_resolution_withheld_state),
					CoreUtils.formatDollars(bet.odds.withheldState)
				)
			}

			if (bet.odds.withheldOther.isNaN()) {
				historyPoolResolutionWithheldOther.visibility = View.GONE
			} else {
				historyPoolResolutionWithheldOther.visibility = View.VISIBLE
				historyPoolResolutionWithheldOther.text = String.format(
					getString(R.string.wager_pool_resolution_withheld_other),
					CoreUtils.formatDollars(bet.odds.withheldOther)
				)
			}

			// Refund and winnings follow the same NaN rule as the withheld amounts; the order of
			// these checks does not matter since each touches only its own view.
			if (bet.odds.grossRefund.isNaN()) {
				historyPoolResolutionGrossRefund.visibility = View.GONE
			} else {
				historyPoolResolutionGrossRefund.visibility = View.VISIBLE
				historyPoolResolutionGrossRefund.text = String.format(
					getString(R.string.wager_pool_resolution_gross_refund),
					CoreUtils.formatDollars(bet.odds.grossRefund)
				)
			}

			if (bet.odds.grossWinnings.isNaN()) {
				historyPoolResolutionGrossWinning.visibility = View.GONE
			} else {
				historyPoolResolutionGrossWinning.visibility = View.VISIBLE
				historyPoolResolutionGrossWinning.text = String.format(
					getString(R.string.wager_pool_resolution_gross_winnings),
					CoreUtils.formatDollars(bet.odds.grossWinnings)
				)
			}
		}
	}

	companion object {
		@JvmStatic
		fun createIntent(context: Context, wager: Wager): Intent =
			Intent(context, RaceTransactionsDetailsActivity::class.java).putExtra("RaceTransactionsDetailsActivity://Extra/Entity", wager)
	}
}
