/*
 * Empty subclass that captures List<PatternItem> as a generic runtime Type for Gson.
 */
package com.google.android.gms.maps.model;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class PatternItemListTypeToken extends TypeToken<List<PatternItem>>
{
}
