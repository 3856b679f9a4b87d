/*
 * Subclassing TypeToken keeps the List<Filter> type argument available to Gson at runtime.
 */
package com.google.firebase.firestore.core;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class TargetfiltersTypeToken
extends      TypeToken<List<Filter>>
{

}
