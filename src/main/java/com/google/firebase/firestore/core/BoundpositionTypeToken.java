/*
 * Subclassing TypeToken keeps the full generic type List<Value> available to Gson at runtime.
 */
package com.google.firebase.firestore.core;

import com.google.firestore.v1.Value;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class BoundpositionTypeToken
extends TypeToken<List<Value>> {
}
