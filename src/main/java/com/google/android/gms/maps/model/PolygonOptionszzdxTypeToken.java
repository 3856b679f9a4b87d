/*
 * Captures List<LatLng> as a complete generic type that Gson can resolve.
 */
package com.google.android.gms.maps.model;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class PolygonOptionszzdxTypeToken
extends    TypeToken<List<LatLng>>
{
}
