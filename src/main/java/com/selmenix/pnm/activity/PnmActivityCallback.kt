package com.selmenix.pnm.activity

import com.selmenix.pnm.ui.BasePnmActivity

/**
 * Callback that receives the PnM host activity.
 */
interface PnmActivityCallback {

    /**
     * @param host PnM base activity
     */
    fun attachActivity(host: BasePnmActivity)
}
