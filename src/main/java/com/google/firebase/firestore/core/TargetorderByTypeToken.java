/*
 * Subclassing TypeToken keeps the List<OrderBy> type argument available to Gson at runtime.
 */
package com.google.firebase.firestore.core;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class TargetorderByTypeToken
extends      TypeToken<List<OrderBy>>
{

}
