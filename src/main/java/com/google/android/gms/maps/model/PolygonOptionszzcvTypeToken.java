/*
 * Captures the full generic type List<PatternItem> for Gson, so the element type is not lost to
 * erasure.
 */
package com.google.android.gms.maps.model;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class PolygonOptionszzcvTypeToken
extends    TypeToken<List<PatternItem>>
{
}
