/*
 * Combines per-gateway product flags into app-wide answers, read through one shared instance.
 */
package com.selmenix.sportsbook.settings

/**
 * Which products (sports, race, fantasy) the payment gateways of the skins config allow: a product
 * is allowed when any gateway allows it, so it reads the values each gateway last loaded.
 */
class ProductSettings private constructor() {

    /**
     * A getter, not a stored list, so the four gateway objects are listed anew on each read.
     */
    private val gateways: List<HelpConfig>
        get() = listOf(GlobalPaymentSettings, InstadebitSettings, SightlineSettings, PayNearMeSettings)

    val isSportsAllowed: Boolean
        get() = gateways.any { it.isSportsAllowed }

    val isRaceAllowed: Boolean
        get() = gateways.any { it.isRaceAllowed }

    val isFantasyAllowed: Boolean
        get() = gateways.any { it.isFantasyAllowed }

    companion object {
        @JvmField
        val instance = ProductSettings()
    }
}
