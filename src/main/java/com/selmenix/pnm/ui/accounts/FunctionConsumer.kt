package com.selmenix.pnm.ui.accounts

import io.reactivex.functions.Consumer

/** Consumer that hands each value to the given function. */
internal class FunctionConsumer: Consumer<Any?> {

  private var action: ((Any?) -> Unit)? = null

  /**
   * An instance made with this constructor has no action, so accept throws a NullPointerException.
   */
  constructor()

  constructor(action: (Any?) -> Unit) {
    this.action = action
  }

  override fun accept(t: Any?) {
	  action!!.invoke(t)
  }
}
