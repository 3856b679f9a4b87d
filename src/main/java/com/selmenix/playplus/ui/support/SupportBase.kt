/*
 * Declares SupportBase as a UiModel subclass with no members of its own.
 */
package com.selmenix.playplus.ui.support

import com.selmenix.core.ui.UiModel

class SupportBase : UiModel()
