/*
 * Holds a DepositView, set by the constructor or later; reading it before assignment throws.
 */
package com.selmenix.instadebit.module

import com.selmenix.instadebit.view.DepositView

class ActivityPresenter {
    lateinit var activity: DepositView

    constructor() {}
    constructor(activity: DepositView) {
        this.activity = activity
    }
}
