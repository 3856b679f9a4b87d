/*
 * Open base fragment that keeps its host activity as a DepositView from onCreate until onDestroy.
 * It throws IllegalAccessException when it is created with no activity attached.
 */
package com.selmenix.instadebit.ui

import android.os.Bundle
import com.selmenix.core.ui.base.BaseFragment
import com.selmenix.instadebit.view.DepositView

open class InstadebitFragment : BaseFragment() {

    protected var instadebitActivity: DepositView? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instadebitActivity =
            activity as DepositView? ?: throw IllegalAccessException("Activity must implement IInstadebitActivity")

    }

    override fun onDestroy() {
        super.onDestroy()
        instadebitActivity = null
    }


}
