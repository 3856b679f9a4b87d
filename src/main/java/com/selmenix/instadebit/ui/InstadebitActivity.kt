/*
 * Hosts either the deposit screen or the withdrawal screen, chosen by an int extra that the two
 * intent factories set. onCreate injects the presenter through a Dagger component before it
 * inflates the layout. The DepositView callbacks below show errors, open URLs or deep links, and
 * move between destinations of the layout's navigation host.
 */
package com.selmenix.instadebit.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import com.selmenix.Wynn.R
import com.selmenix.core.error.ApiErrorException
import com.selmenix.core.settings.AppComponentHolder
import com.selmenix.core.ui.BaseLoginRestrictedActivity
import com.selmenix.instadebit.view.DepositView
import com.selmenix.instadebit.component.DaggerInstadebitComponent
import com.selmenix.instadebit.module.ActivityPresenter
import com.selmenix.instadebit.interactor.InstadebitViewModel
import com.selmenix.sportsbook.databinding.InstadebitActivityDepositBinding
import com.selmenix.sportsbook.databinding.InstadebitActivityWithdrawBinding
import javax.inject.Inject

class InstadebitActivity : BaseLoginRestrictedActivity(), DepositView {
    @Inject
    override lateinit var presenter: InstadebitViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds the component from the app-wide core component and this activity, then injects
        // the presenter; until attach runs, any access to the lateinit presenter throws.
        DaggerInstadebitComponent.builder()
            .coreComponent(AppComponentHolder.component)
            .activityPresenter(ActivityPresenter(this))
            .build()
            .attach(this)

        // A missing extra defaults to 0, which matches neither type and so lands in the throwing
        // else branch.
        val type: Int = intent.getIntExtra(
            EXTRA_ACTIVITY_TYPE,
            0
        )
        when (type) {
            // Each branch inflates its own layout, and executePendingBindings applies the bindings
            // at once rather than on the next frame.
            ACTIVITY_TYPE_DEPOSIT -> DataBindingUtil.setContentView<InstadebitActivityDepositBinding>(
                this,
                R.layout.instadebit_activity_deposit
            )?.executePendingBindings()
            ACTIVITY_TYPE_WITHDRAW -> DataBindingUtil.setContentView<InstadebitActivityWithdrawBinding>(
                this,
                R.layout.instadebit_activity_withdraw
            )?.executePendingBindings()
            else -> throw IllegalAccessException("Wrong argument error")
        }
    }

    override fun onDestroy() {
        // The presenter belongs to this activity's component: a late answer must not reach it.
        presenter.dispose()
        super.onDestroy()
    }

    companion object {
        private const val ACTIVITY_TYPE_DEPOSIT: Int = 1
        private const val ACTIVITY_TYPE_WITHDRAW: Int = 2
        private const val EXTRA_ACTIVITY_TYPE = "InstadebitActivity://Extra/Type"

        @JvmStatic
        fun createDepositIntent(context: Context): Intent {
            return Intent(
                context,
                InstadebitActivity::class.java
            ).apply {
                putExtra(
                    EXTRA_ACTIVITY_TYPE,
                    ACTIVITY_TYPE_DEPOSIT
                )
            }
        }

        @JvmStatic
        fun createWithdrawIntent(context: Context): Intent {
            return Intent(
                context,
                InstadebitActivity::class.java
            ).apply {
                putExtra(
                    EXTRA_ACTIVITY_TYPE,
                    ACTIVITY_TYPE_WITHDRAW
                )
            }
        }
    }

    /**
     * Pops the navigation back stack first. Only when there is nothing left to pop does the
     * activity finish, with a slide-out animation.
     */
    override fun goBack() {
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        if (!navController.popBackStack()) {
            finish()
            overridePendingTransition(
                R.anim.push_left_in,
                R.anim.push_right_out
            )
        }
    }

    override fun navigate(direction: NavDirections) {
        Navigation.findNavController(this, R.id.nav_host_fragment).navigate(direction)
    }

    /**
     * An ApiErrorException is unwrapped, and its error goes to the other showError overload. Any
     * other throwable shows its own message, or the timeout text when that message is null.
     */
    override fun showError(error: Throwable) {
        if (error is ApiErrorException) {
            val apiError = error.error
            showError(apiError)
        } else {
            val errorMsg = error.message ?: getString(R.string.error_timeout_validate)
            showErrorMessage(errorMsg)
        }
    }

    override fun openUrl(url: String) {
        super.openUrl(url)
    }

    /**
     * Tries the string as a VIEW intent. If no installed activity resolves it, the string goes to
     * openUrl instead, so an unhandled scheme does not make startActivity throw
     * ActivityNotFoundException.
     */
    override fun launchUri(data: String) {
        val deeplinkIntent =
            Intent(
                Intent.ACTION_VIEW
            ).apply {
                this.data = Uri.parse(data)
            }

        if (deeplinkIntent.resolveActivity(packageManager) == null) {
            openUrl(data)
        } else {
            startActivity(deeplinkIntent)
        }
    }


}
