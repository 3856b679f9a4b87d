/*
 * Declares an empty UiModel subclass with no members of its own.
 */
package com.selmenix.pnm.ui.support

import com.selmenix.core.ui.UiModel

class SupportBaseActivity : UiModel()
