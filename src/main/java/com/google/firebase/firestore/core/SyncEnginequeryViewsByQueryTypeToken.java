/*
 * Subclassing TypeToken keeps Map<Query, QueryView> available to Gson at runtime.
 */
package com.google.firebase.firestore.core;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class SyncEnginequeryViewsByQueryTypeToken
extends      TypeToken<Map<Query, QueryView>>
{

}
