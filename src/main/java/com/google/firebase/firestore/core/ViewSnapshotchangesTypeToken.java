/*
 * Subclassing TypeToken keeps List<DocumentViewChange> available to Gson at runtime.
 */
package com.google.firebase.firestore.core;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ViewSnapshotchangesTypeToken
extends      TypeToken<List<DocumentViewChange>>
{

}
