/*
 * Captures the nested generic type List<List<LatLng>> for Gson type lookups.
 */
package com.google.android.gms.maps.model;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class PolygonOptionszzdyTypeToken
extends    TypeToken<List<List<LatLng>>>
{
}
