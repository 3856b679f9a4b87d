/*
 * Declares member-injection entry points, one overload per target type, for activities, a fragment
 * and a view holder. An implementation fills each target's injected fields. Overloads are chosen
 * at compile time by the argument's static type.
 */
package com.selmenix.playplus.di

import com.selmenix.paymentgateway.deposit.DepositFundsTypeActivity
import com.selmenix.paymentgateway.withdraw.WithdrawFundsActivity
import com.selmenix.playplus.ui.BasePlayPlusActivity
import com.selmenix.playplus.ui.enroll.fragments.BaseEnrollFragment
import com.selmenix.playplus.ui.fund.FundAccountActivity
import com.selmenix.wallet.ui.activities.ManageFundsActivity
import com.selmenix.wallet.ui.fragments.SetupFragment

interface PlayPlusInjector {
    fun inject(activity: BasePlayPlusActivity)
    fun inject(activity: FundAccountActivity)
    fun inject(activity: DepositFundsTypeActivity)
    fun inject(activity: WithdrawFundsActivity)
    fun inject(fragment: BaseEnrollFragment)
    /**
     * Targets the nested holder class `PlayPlusHolder` inside `SetupFragment` rather than the
     * fragment itself.
     */
    fun inject(holder: SetupFragment.PlayPlusHolder)
    fun inject(activity: ManageFundsActivity)

}
