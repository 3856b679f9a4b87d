/*
 * Header bar view that, once inflated, styles its children through a swappable TitleSkin, sets up
 * a default back action, and builds a PowerMenu drop-down with Home, Settings and Logout opened
 * from the menu button. While attached it listens to three session sources on SportsbookApp's
 * context and redraws the account icon on each login, error or cleared session. Which session
 * counts, and which logout dialog or screen appears, depends on the host activity's class name:
 * wallet package, race package, or any other (treated as sports). The menu is built only in
 * onFinishInflate, so menu calls rely on inflation having finished.
 */
package com.selmenix.sportsbook.ui.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewParent
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.LifecycleOwner
import com.selmenix.ViewUtils
import com.selmenix.Wynn.R
import com.selmenix.core.network.connection.RaceSessionListener
import com.selmenix.core.ui.menu.GeneralMenuAdapter
import com.selmenix.core.ui.menu.GeneralMenuItem
import com.selmenix.core.ui.widget.CheckedImageButton
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.ViewIds
import com.selmenix.sportsbook.net.FirebaseTracker
import com.selmenix.sportsbook.ui.activities.HomeActivity
import com.selmenix.wallet.accounts.AccountUtils
import com.selmenix.wallet.auth.AccountLoginRegistry
import com.selmenix.wallet.data.settings.SettingsTitles
import com.selmenix.wallet.ui.activities.AppSettingsActivity
import com.selmenix.wallet.ui.activities.DashboardActivity
import com.selmenix.wallet.ui.activities.EWalletLoginActivity
import com.selmenix.wallet.ui.activities.LogoutActivity
import com.skydoves.powermenu.CustomPowerMenu
import com.skydoves.powermenu.MenuAnimation
import com.skydoves.powermenu.OnDismissedListener
import com.skydoves.powermenu.OnMenuItemClickListener

/**
 * Implements RaceSessionListener so it can register itself with each session source; the
 * JvmOverloads constructors let XML inflation call the two- and three-argument forms.
 */
open class TitleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), RaceSessionListener {
    /**
     * Null until onFinishInflate builds it; click handlers and onDetachedFromWindow reach it with
     * safe calls, while updateMenuItemState uses !! and assumes it exists.
     */
    private var powerMenu: CustomPowerMenu<GeneralMenuItem, GeneralMenuAdapter>? = null
    /**
     * Assigning a skin restyles the views and header image at once but does not recompute the
     * account icon. With DefaultTitleSkin it also resets the account click action to the sports
     * one, so setRaceAccountAction or setFantasyAccountAction must be called after the assignment.
     */
    var skin: TitleSkin = DefaultTitleSkin()
        set(value) {
            field = value
            applySkin()
            applyHeaderImage()
        }

    /**
     * Event name logged when the account button is tapped; null logs nothing. It is read at tap
     * time, so it can be set before or after an account action is wired.
     */
    var accountButtonClickFirebaseTrackingCode: String? = null

    /**
     * Children only exist after inflation, which is why every ViewIds lookup and the menu setup
     * happen here rather than in the constructor.
     */
    override fun onFinishInflate() {
        // In the layout editor ContentManager is initialised first, because the skin reads its
        // drawables and colours from it.
        if(isInEditMode) {
            ContentManager.init(context)
        }

        super.onFinishInflate()

        // Skin first, so the account icon and title constraints below act on styled views;
        // refreshAccountState calls ViewUtils.getActivity(this)!!, so the view must already be
        // inside an activity here.
        applySkin()
        applyHeaderImage()
        setDefaultBackAction()
        refreshAccountState()
        updateTitleConstraints()

        val packageName = "com.selmenix.wallet."

        // Worked out once at inflation from the host activity's class name; the click handler
        // below captures this value instead of checking again.
        val gmaRaceLocal = ViewUtils.getActivity(this)!!.javaClass.name.startsWith("com.selmenix.race.")

        // Item ids 1, 2 and 3 are what the click handler switches on; Logout, added third, sits at
        // index 2, which updateMenuItemState toggles.
        val builder = CustomPowerMenu.Builder<GeneralMenuItem, GeneralMenuAdapter>(
            ViewUtils.getActivity(this) as Context,
            GeneralMenuAdapter()
        )
            .addItem(
                GeneralMenuItem(1, "Home", true),
            )
            .addItem(
                GeneralMenuItem(2, "Settings", true),
            )
            .addItem(
                GeneralMenuItem(3, "Logout", true),
            )
            .setAnimation(MenuAnimation.DROP_DOWN)

        builder.setOnMenuItemClickListener(object: OnMenuItemClickListener<GeneralMenuItem> {
            override fun onItemClick(position: Int, item: GeneralMenuItem) {
                val selectedItem = item
                // In this class only the Logout item's flag is ever changed, by
                // updateMenuItemState just before the menu opens.
                if (!selectedItem.enabled) return
                val gmaWallet = ViewUtils.getActivity(this@TitleLayout)!!.javaClass.name.startsWith(packageName)

                // Hosts outside the wallet package log a menu screen view before acting; the
                // option label maps ids 1, 2 and 3 to Home, Settings and LogOut, and the module
                // label is Race for race hosts, otherwise Sport.
                if (!gmaWallet) {

                    val optionName = if (selectedItem.id == 1L) "Home" else if (selectedItem.id == 2L) "Settings" else if (selectedItem.id == 3L) "LogOut" else "null"
                    val moduleName = if (gmaRaceLocal) "Race" else "Sport"

                    val eventParams = mapOf(
                        "Option" to optionName,
                        "Module" to moduleName,
                    )

                    FirebaseTracker.logScreen("MenuOption")

                }

                // overridePendingTransition must come right after startActivity to apply to that
                // transition.
                if (selectedItem.id == 1L) {
                    val intent =
                        Intent(ViewUtils.getActivity(this@TitleLayout) as Context, HomeActivity::class.java)
                    ViewUtils.getActivity(this@TitleLayout)!!.startActivity(intent)
                    ViewUtils.getActivity(this@TitleLayout)!!.overridePendingTransition(
                        R.anim.push_left_in, R.anim.push_right_out
                    )
                } else if (selectedItem.id == 2L) {
                    // The settings screen is titled for race when the host is in the race package,
                    // otherwise for sports.
                    val intent = if (gmaRaceLocal) {
                        AppSettingsActivity.createIntent(
                            ViewUtils.getActivity(this@TitleLayout) as Context, SettingsTitles.raceTitle
                        )
                    } else {
                        AppSettingsActivity.createIntent(
                            ViewUtils.getActivity(this@TitleLayout) as Context, SettingsTitles.sportsTitle
                        )
                    }
                    ViewUtils.getActivity(this@TitleLayout)!!.startActivity(intent)
                    ViewUtils.getActivity(this@TitleLayout)!!.overridePendingTransition(
                        R.anim.push_right_in, R.anim.push_left_out
                    )

                } else if (selectedItem.id == 3L){

                    val gmaWallet = ViewUtils.getActivity(this@TitleLayout)!!.javaClass.name.startsWith(packageName)

                    // Race hosts confirm logout of Race and other non-wallet hosts confirm Sports.
                    // Wallet hosts open LogoutActivity unless exactly one account is stored; with
                    // one account they confirm Race when secondaryNetwork is signed in, otherwise
                    // Sports.
                    if (gmaRaceLocal) {
                        AccountUtils.showLogoutConfirmation(
                            ViewUtils.getActivity(this@TitleLayout)!! as Activity,
                            "Race",
                            "Question",
                            "Are you sure you want to LOGOUT of Race?"
                        )

                    } else if (!gmaWallet) {
                        AccountUtils.showLogoutConfirmation(
                            ViewUtils.getActivity(this@TitleLayout)!! as Activity,
                            "Sports",
                            "Question",
                            if (ContentManager.isSportsModuleEnabled() || !ContentManager.isExchangeModuleEnabled()) "Are you sure you want to LOGOUT of Sports?" else "Are you sure you want to LOGOUT of PerksHub?"
                        )
                    } else {
                        // A stored-account count of 0 or 2 or more opens LogoutActivity; only a
                        // count of exactly 1 goes to a confirmation dialog.
                        if(AccountLoginRegistry.loadAccounts().size != 1) {
                            val intent =
                                Intent(ViewUtils.getActivity(this@TitleLayout) as Context, LogoutActivity::class.java)
                            ViewUtils.getActivity(this@TitleLayout)!!.startActivity(intent)
                            ViewUtils.getActivity(this@TitleLayout)!!.overridePendingTransition(
                                R.anim.push_right_in, R.anim.push_left_out
                            )
                        }else{
                            if (!SportsbookApp.getContext().secondaryNetwork.isLoggedIn()) {
                                AccountUtils.showLogoutConfirmation(
                                    ViewUtils.getActivity(this@TitleLayout)!! as Activity,
                                    "Sports",
                                    "Question",
                                    if (ContentManager.isSportsModuleEnabled() || !ContentManager.isExchangeModuleEnabled()) "Are you sure you want to LOGOUT of Sports?" else "Are you sure you want to LOGOUT of PerksHub?"
                                )
                            } else {
                                AccountUtils.showLogoutConfirmation(
                                    ViewUtils.getActivity(this@TitleLayout)!! as Activity,
                                    "Race",
                                    "Question",
                                    "Are you sure you want to LOGOUT of Race?"
                                )
                            }

                        }
                    }
                    // Logged in all four logout branches as soon as the dialog or screen is
                    // requested.
                    FirebaseTracker.logEvent("account_logout");

                }
            }

        })

        // Nearest lifecycle owner registered on this view or one of its ancestors
        val lifecycleOwner = getTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner)
                as LifecycleOwner?
            ?: run {
                // Walks up the parents when this view has no owner tag, stopping at the first
                // owner found or when the parent is no longer a View, as at the top of the
                // hierarchy.
                var parentView: ViewParent? = parent
                var owner: LifecycleOwner? = null
                while (owner == null && parentView is View) {
                    owner = parentView.getTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner)
                            as LifecycleOwner?
                    parentView = parentView.parent
                }
                owner
            }

        // With an owner the library ties the menu to that lifecycle; without one, the dismiss in
        // onDetachedFromWindow is the only cleanup done here.
        powerMenu = (if (lifecycleOwner != null) builder.setLifecycleOwner(lifecycleOwner) else builder).build()

        // Keeps the menu button's checked state in step with the menu; after dismissal isShowing()
        // is false, so the button unchecks.
        powerMenu?.setOnDismissedListener(object : OnDismissedListener {
            override fun onDismissed() {
                val button = findViewById<CheckedImageButton>(ViewIds.Header.header_menu_button)
                button.setChecked(powerMenu?.isShowing() ?: false)
            }
        })

        // The Logout state is refreshed before each show so it matches the current sessions; the
        // button is checked only if the menu is actually showing afterwards.
        ViewUtils.setClickListener(findViewById<CheckedImageButton>(ViewIds.Header.header_menu_button)) {
            updateMenuItemState()
            powerMenu?.showAsDropDown(it)

            val button = findViewById<CheckedImageButton>(ViewIds.Header.header_menu_button)
            button.setChecked(powerMenu?.isShowing() ?: false)
        }

    }

    /**
     * Registering here and unregistering on detach keeps the session sources from holding a
     * detached view; edit mode skips the app context altogether.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if(!isInEditMode) {
            SportsbookApp.getContext().primaryNetwork.addListener(this)
            SportsbookApp.getContext().networkManager.addListener(this)
            SportsbookApp.getContext().secondaryNetwork.addListener(this)

        }
    }

    override fun onDetachedFromWindow() {
        if(!isInEditMode) {
            SportsbookApp.getContext().primaryNetwork.removeListener(this)
            SportsbookApp.getContext().networkManager.removeListener(this)
            SportsbookApp.getContext().secondaryNetwork.removeListener(this)

        }

        // Dismissed before super so the popup anchored to this view does not stay on screen after
        // the view leaves the window.
        powerMenu?.dismiss()
        super.onDetachedFromWindow()
    }

    fun applySkin() {
        skin.applyStyle(this)
    }

    /**
     * Open so subclasses can change how the header image is set; both onFinishInflate and the skin
     * setter go through it.
     */
    protected open fun applyHeaderImage() {
        skin.applyHeaderImage(this)
    }

    fun setDefaultBackAction() {
        setBackClickListener {

            // The context must be an AppCompatActivity: the nullable cast only tolerates null and
            // throws for any other type. A fragment popped from the back stack ends the tap; the
            // activity finishes only when nothing was popped.
            val activity = context as androidx.appcompat.app.AppCompatActivity?
            val fragmentManager = activity?.supportFragmentManager
            if (fragmentManager?.popBackStackImmediate() == true) {
                return@setBackClickListener
            }

            activity?.finish()
        }
    }

    /**
     * Also resets the back icon to ContentManager's default, so setBackIcon has to be called
     * afterwards for a custom icon.
     */
    fun setBackClickListener(clickListener: OnClickListener) {
        ViewUtils.setIcon(findViewById<ImageButton>(ViewIds.Header.header_back_button), ContentManager.getButtonBackDrawable())
        findViewById<ImageButton>(ViewIds.Header.header_back_button).setOnClickListener(clickListener)
    }

    fun setHeaderText(textResId: Int) {
        setHeaderText(resources.getString(textResId))
    }

    fun setHeaderText(text: String?) {
        findViewById<TextView>(ViewIds.Header.header_title).text = text
        // Null or empty text shows the header image in place of the title; INVISIBLE keeps the
        // hidden view's space, so layout around it stays put.
        if (text.isNullOrEmpty()) {
            findViewById<TextView>(ViewIds.Header.header_title).visibility = INVISIBLE
            findViewById<ImageView>(ViewIds.Header.header_image).visibility = VISIBLE
        } else {
            findViewById<ImageView>(ViewIds.Header.header_image).visibility = INVISIBLE
            findViewById<TextView>(ViewIds.Header.header_title).visibility = VISIBLE
        }
    }

    fun setHeaderTextGravity(gravity: Int) {
        findViewById<TextView>(ViewIds.Header.header_title).gravity = gravity
        // The title's constraints depend on its gravity, so they are rebuilt on every change.
        updateTitleConstraints()
    }

    fun setHeaderTextImage(image: Drawable) {
        // The image goes to the left of the title text at its intrinsic size.
        findViewById<TextView>(ViewIds.Header.header_title).setCompoundDrawablesWithIntrinsicBounds(image, null, null, null)
    }

    fun hideAccountButton() {
        // GONE frees the space; since non-centred titles are constrained to this button,
        // ConstraintLayout then treats it as a zero-size point.
        findViewById<View>(ViewIds.Header.header_account_button).visibility = GONE
    }

    fun hideMenuButton() {
        findViewById<View>(ViewIds.Header.header_menu_button).visibility = GONE
    }

    fun setBackIcon(icon: Drawable) {
        ViewUtils.setIcon(findViewById<ImageButton>(ViewIds.Header.header_back_button), icon)
    }

    fun setAccountIcon(icon: Drawable) {
        ViewUtils.setIcon(findViewById<ImageButton>(ViewIds.Header.header_account_button), icon)
    }

    /**
     * The three account actions share one pattern: close any open menu, log the optional tracking
     * event, then open the dashboard if that module's session is signed in, otherwise that
     * module's login screen. Only the session checked and the login intent differ: primaryNetwork
     * here, secondaryNetwork for race, networkManager for fantasy.
     */
    fun setSportsAccountAction() {
        findViewById<ImageButton>(ViewIds.Header.header_account_button).setOnClickListener {
            powerMenu?.dismiss()

            accountButtonClickFirebaseTrackingCode?.let { FirebaseTracker.logEvent(it) }

            // A non-AppCompat context throws on this cast; a null one turns the ?. calls into
            // no-ops.
            val ac: androidx.appcompat.app.AppCompatActivity? = context as androidx.appcompat.app.AppCompatActivity?
            if (SportsbookApp.getContext().primaryNetwork.isLoggedIn()) {
                ac?.startActivity(DashboardActivity.createIntentWithReturn(ac.applicationContext, false))
            } else {
                ac?.startActivity(EWalletLoginActivity.createSportsIntent(ac.applicationContext))
            }
        }
    }

    /**
     * Same as the sports action, but checks secondaryNetwork and opens the race login.
     */
    fun setRaceAccountAction() {
        findViewById<ImageButton>(ViewIds.Header.header_account_button).setOnClickListener {
            powerMenu?.dismiss()

            accountButtonClickFirebaseTrackingCode?.let { FirebaseTracker.logEvent(it) }

            val ac: androidx.appcompat.app.AppCompatActivity? = context as androidx.appcompat.app.AppCompatActivity?
            if (SportsbookApp.getContext().secondaryNetwork.isLoggedIn()) {
                ac?.startActivity(DashboardActivity.createIntentWithReturn(ac.applicationContext, false))
            } else {
                ac?.startActivity(EWalletLoginActivity.createRaceIntent(ac.applicationContext))
            }
        }
    }

    /**
     * Same pattern, checking networkManager and opening the fantasy login with true passed.
     */
    fun setFantasyAccountAction() {
        findViewById<ImageButton>(ViewIds.Header.header_account_button).setOnClickListener {
            powerMenu?.dismiss()

            accountButtonClickFirebaseTrackingCode?.let { FirebaseTracker.logEvent(it) }

            val ac: androidx.appcompat.app.AppCompatActivity? = context as androidx.appcompat.app.AppCompatActivity?
            if (SportsbookApp.getContext().networkManager.isLoggedIn()) {
                ac?.startActivity(DashboardActivity.createIntentWithReturn(ac.applicationContext, false))
            } else {
                ac?.startActivity(EWalletLoginActivity.createFantasyIntent(ac.applicationContext, true))
            }
        }
    }

    private fun updateTitleConstraints() {
        // Example: CENTER_HORIZONTAL, or CENTER, which contains it (0x11 masked to 0x01), pins the
        // title to both parent edges so it centres across the whole bar; START or LEFT mask to
        // 0x03 and place it between the back and account buttons.
        if ((findViewById<TextView>(ViewIds.Header.header_title).gravity and Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL) {
            ViewUtils.connectSides(this, findViewById<TextView>(ViewIds.Header.header_title).id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            ViewUtils.connectSides(this, findViewById<TextView>(ViewIds.Header.header_title).id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        } else {
            ViewUtils.connectSides(this, findViewById<TextView>(ViewIds.Header.header_title).id, ConstraintSet.START, findViewById<ImageButton>(ViewIds.Header.header_back_button).id, ConstraintSet.END)
            ViewUtils.connectSides(this, findViewById<TextView>(ViewIds.Header.header_title).id, ConstraintSet.END, findViewById<ImageButton>(ViewIds.Header.header_account_button).id, ConstraintSet.START)
        }
    }

    /**
     * Final so subclasses cannot change this; every session event, whatever its arguments, just
     * recomputes the account icon.
     */
    final override fun onLoggedIn(userId: String?, packageName: String?) {
        refreshAccountState()
    }

    final override fun onError(token: String?) {
        refreshAccountState()
    }

    final override fun clearSession() {
        refreshAccountState()
    }

    /**
     * Wallet hosts count either primary or secondary session, race hosts only secondaryNetwork,
     * and all others only primaryNetwork. Example: a race activity with only primary signed in
     * shows the inactive icon.
     */
    fun refreshAccountState() {
        val packageName = "com.selmenix.wallet."

        val gmaWalletLocal = ViewUtils.getActivity(this)!!.javaClass.name.startsWith(packageName)

        val gmaRaceLocal = ViewUtils.getActivity(this)!!.javaClass.name.startsWith("com.selmenix.race.")

        val showActiveIcon = if (gmaWalletLocal) {
            SportsbookApp.getContext().primaryNetwork.isLoggedIn() || SportsbookApp.getContext().secondaryNetwork.isLoggedIn()
        } else if (gmaRaceLocal) {
            SportsbookApp.getContext().secondaryNetwork.isLoggedIn()
        } else {
            SportsbookApp.getContext().primaryNetwork.isLoggedIn()
        }

        skin.applyAccountState(this, showActiveIcon)
    }

    // The logout entry (third item) is only enabled while the matching session is signed in
    private fun updateMenuItemState() {
        val packageName = "com.selmenix.wallet."
        val gmaWallet = ViewUtils.getActivity(this)!!.javaClass.name.startsWith(packageName)

        // The !! needs onFinishInflate to have built the menu, which holds here because only the
        // menu button's click calls this.
        powerMenu!!.getItemList()[2].enabled = if (gmaWallet) {
            SportsbookApp.getContext().primaryNetwork.isLoggedIn() || SportsbookApp.getContext().secondaryNetwork.isLoggedIn()
        } else if (ViewUtils.getActivity(this)!!.javaClass.name.startsWith("com.selmenix.race.")) {
            SportsbookApp.getContext().secondaryNetwork.isLoggedIn()
        } else {
            SportsbookApp.getContext().primaryNetwork.isLoggedIn()
        }
    }
}
