/*
 * Supplies a fixed, read-only list of 51 US jurisdictions: the fifty states plus the District of
 * Columbia. Each entry pairs a two-letter code with a full name. The list is built once when the
 * object is first accessed and is shared by every caller.
 */
package com.selmenix.core.data.entity

/**
 * A singleton, so the list is created only once and the same instance is returned on every access.
 */
object StateList {

    /**
     * Entries are Country objects, not State objects, so they use Country's equality:
     * Country("CA", "California") is not equal to a State with the same fields. Index 0 is "AK",
     * and the last index, 50, is "WY".
     */
    val states: List<Country> = listOf(Country("AK", "Alaska"),
            Country("AL", "Alabama"),
            Country("AR", "Arkansas"),
            Country("AZ", "Arizona"),
            Country("CA", "California"),
            Country("CO", "Colorado"),
            Country("CT", "Connecticut"),
            Country("DC", "District of Columbia"),
            Country("DE", "Delaware"),
            Country("FL", "Florida"),
            Country("GA", "Georgia"),
            Country("HI", "Hawaii"),
            Country("IA", "Iowa"),
            Country("ID", "Idaho"),
            Country("IL", "Illinois"),
            Country("IN", "Indiana"),
            Country("KS", "Kansas"),
            Country("KY", "Kentucky"),
            Country("LA", "Louisiana"),
            Country("MA", "Massachusetts"),
            Country("MD", "Maryland"),
            Country("ME", "Maine"),
            Country("MI", "Michigan"),
            Country("MN", "Minnesota"),
            Country("MO", "Missouri"),
            Country("MS", "Mississippi"),
            Country("MT", "Montana"),
            Country("NC", "North Carolina"),
            Country("ND", "North Dakota"),
            Country("NE", "Nebraska"),
            Country("NH", "New Hampshire"),
            Country("NJ", "New Jersey"),
            Country("NM", "New Mexico"),
            Country("NV", "Nevada"),
            Country("NY", "New York"),
            Country("OH", "Ohio"),
            Country("OK", "Oklahoma"),
            Country("OR", "Oregon"),
            Country("PA", "Pennsylvania"),
            Country("RI", "Rhode Island"),
            Country("SC", "South Carolina"),
            Country("SD", "South Dakota"),
            Country("TN", "Tennessee"),
            Country("TX", "Texas"),
            Country("UT", "Utah"),
            Country("VA", "Virginia"),
            Country("VT", "Vermont"),
            Country("WA", "Washington"),
            Country("WV", "West Virginia"),
            Country("WI", "Wisconsin"),
            Country("WY", "Wyoming"))
}
