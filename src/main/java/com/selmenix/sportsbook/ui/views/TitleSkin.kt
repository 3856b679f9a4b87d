package com.selmenix.sportsbook.ui.views

/**
 * Hooks a TitleLayout calls to style its header and account icon.
 */
interface TitleSkin {
    fun applyStyle(titleLayout: TitleLayout)
    fun applyHeaderImage(titleLayout: TitleLayout)
    fun applyAccountState(titleLayout: TitleLayout, active: Boolean)
}
