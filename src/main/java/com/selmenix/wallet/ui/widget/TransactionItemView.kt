/*
 * A card view that shows a ticket's summary. init inflates the layout once, finds the value views,
 * and styles them and their title labels with fonts from TypefaceManager and colors from
 * ContentManager. setTicket then fills the values, tints the icon and status with the status
 * color, stores the ticket for the tickets getter, and sets the view's transitionName from the
 * ticket's payout. setTicket has to be called before the values show anything more than the
 * layout's defaults.
 */
package com.selmenix.wallet.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.selmenix.Wynn.R
import com.selmenix.ViewUtils
import com.selmenix.core.util.CoreUtils
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.wallet.data.entities.Ticket
import com.selmenix.wallet.data.enums.Classification
import com.selmenix.wallet.data.enums.GameType
import com.selmenix.wallet.data.enums.TicketStatus
import java.util.Locale

class TransactionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val sportsIcon: ImageView
    private val ticketTypeTitle: TextView
    private val ticketStatus: TextView
    private val ticketNumber: TextView
    private val transactionDate: TextView
    private val costValue: TextView
    private val highStake: TextView
    private val collectValue: TextView
    private val roundRobinCombinationsValue: TextView
    private val betTypeValue: TextView
    /**
     * This holds the last ticket passed to setTicket and stays null until the first call.
     */
    private var ticket: Ticket? = null

    val tickets: Ticket?
        get() = ticket

    init {
        LayoutInflater.from(context).inflate(R.layout.wallet_list_item_transaction, this)

        // The cast throws if getListAccountGradient returns something other than a Drawable.
        this.background = ContentManager.getListAccountGradient() as Drawable

        sportsIcon = findViewById(R.id.account_sportsIcon)
        // This is only the starting tint; setTicket replaces it with the ticket's status color.
        sportsIcon.imageTintList = ColorStateList.valueOf(ContentManager.getTextHeadingAccountColor())

        ticketTypeTitle = findViewById(R.id.account_ticketTypeTitle)
        ticketTypeTitle.typeface = TypefaceManager.tertiaryTypeface
        ViewUtils.applyTextColor(ticketTypeTitle, ContentManager.getTextHeadingAccountColor())

        ticketStatus = findViewById(R.id.account_ticketStatus)
        ticketStatus.typeface = TypefaceManager.quaternaryTypeface

        ticketNumber = findViewById(R.id.account_ticketNumber)
        ticketNumber.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.applyTextColor(ticketNumber, ContentManager.getTextHeadingAccountColor())

        transactionDate = findViewById(R.id.account_transactionDate)
        transactionDate.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.applyTextColor(transactionDate, ContentManager.getTextHeadingAccountColor())

        costValue = findViewById(R.id.costValue)
        costValue.typeface = TypefaceManager.tertiaryTypeface
        ViewUtils.applyTextColor(costValue, ContentManager.getTextHeadingAccountColor())

        highStake = findViewById(R.id.highStake)
        highStake.typeface = TypefaceManager.primaryTypeface
        ViewUtils.applyTextColor(highStake, ContentManager.getTextHeadingAccountColor())

        collectValue = findViewById(R.id.collectValue)
        collectValue.typeface = TypefaceManager.tertiaryTypeface
        ViewUtils.applyTextColor(collectValue, ContentManager.getTextHeadingAccountColor())

        roundRobinCombinationsValue = findViewById(R.id.roundRobinCombinationsValue)
        roundRobinCombinationsValue.typeface = TypefaceManager.tertiaryTypeface
        ViewUtils.applyTextColor(roundRobinCombinationsValue, ContentManager.getTextHeadingAccountColor())

        betTypeValue = findViewById(R.id.betTypeValue)
        betTypeValue.typeface = TypefaceManager.tertiaryTypeface
        ViewUtils.applyTextColor(betTypeValue, ContentManager.getTextHeadingAccountColor())

        // The title labels are styled only here and are not kept as fields. They use the
        // subheading color, while the values above use the heading color.
        val ticketNumberTitle = findViewById<TextView>(R.id.account_ticketNumberTitle)
        ticketNumberTitle.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.applyTextColor(ticketNumberTitle, ContentManager.getTextSubheadingAccountColor())

        val betTypeTitle = findViewById<TextView>(R.id.betTypeTitle)
        betTypeTitle.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.applyTextColor(betTypeTitle, ContentManager.getTextSubheadingAccountColor())

        val roundRobinCombinationsTitle = findViewById<TextView>(R.id.roundRobinCombinationsTitle)
        roundRobinCombinationsTitle.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.applyTextColor(roundRobinCombinationsTitle, ContentManager.getTextSubheadingAccountColor())

        val costTitle = findViewById<TextView>(R.id.costTitle)
        costTitle.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.applyTextColor(costTitle, ContentManager.getTextSubheadingAccountColor())

        val collectTitle = findViewById<TextView>(R.id.collectTitle)
        collectTitle.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.applyTextColor(collectTitle, ContentManager.getTextSubheadingAccountColor())

        val topSectionDivider = findViewById<View>(R.id.topSectionDivider)
        ViewUtils.applyBackgroundColor(topSectionDivider, ContentManager.getLinesColor())
    }

    fun setTicket(tickets: Ticket) {
        this.ticket = tickets
        // The icon is chosen by mapping the payout through GameType.getType and then to an icon.
        ViewUtils.applyImage(sportsIcon, GameType.getIcon(GameType.getType(tickets.payout)))
        // Locale.US keeps a dot as the decimal separator on every device locale. For example, a
        // stake of 12.5 shows as "$12.50" and 3.456 shows as "$3.46".
        costValue.text = String.format(Locale.US, "$%.2f", tickets.stake)
        collectValue.text = String.format(Locale.US, "$%.2f", tickets.odds)
        // For example, id 4021 becomes "Ticket#: 4021".
        ticketNumber.text = String.format(Locale.US, "Ticket#: %d", tickets.id)
        betTypeValue.text = tickets.description
        transactionDate.text = tickets.type
        // The same status color is used for the status text and, on the next line, the icon tint,
        // so both follow the ticket status.
        ViewUtils.applyTextColor(
            ticketStatus,
            TicketStatus.getStatusTextColor(tickets.status)
        )
        sportsIcon.imageTintList = ColorStateList.valueOf(TicketStatus.getStatusTextColor(tickets.status))

        // This is an identity comparison against the PENDING instance. A pending ticket shows no
        // status text but still gets the status color on the icon.
        if (tickets.status === TicketStatus.PENDING) {
            ticketStatus.text = null
        } else {
            ticketStatus.text = TicketStatus.getStatusString(tickets.status)
        }

        // Round robin is detected by matching the description against the classification string
        // for ROUND_ROBIN. Any other description shows "-" in the combinations field.
        if (CoreUtils.equalsNullSafe(
                tickets.description,
                Classification.getClassificationString(Classification.ROUND_ROBIN)
            )
        ) {
            roundRobinCombinationsValue.text = tickets.version.toString()
        } else {
            roundRobinCombinationsValue.text = "-"
        }
        // Each ticket's view gets its transition name from its payout, so a shared-element
        // transition can pair it with a view that uses the same name.
        transitionName = tickets.payout
    }
}
