/*
 * Bonus states, each bound by Gson's SerializedName to a JSON string equal to the constant's name.
 */
package com.selmenix.wallet.data.enums;

import com.google.gson.annotations.SerializedName;

public enum BonusStatus
{
	@SerializedName(value = "ACTIVE")
	ACTIVE,
	@SerializedName(value = "COMPLETED")
	COMPLETED,
	@SerializedName(value = "EXPIRED")
	EXPIRED,
	@SerializedName(value = "NOT_APPLICABLE")
	NOT_APPLICABLE,
}
