/*
 * A completion callback that does nothing, for pipelines where only errors are handled.
 */
package com.selmenix.playplus.ui.enroll

import io.reactivex.functions.Action

object NoOpAction : Action {
    override fun run() {

    }
}
