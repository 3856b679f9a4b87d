/*
 * Captures List<String> as a full generic type that Gson can use at runtime.
 */
package com.google.firebase.firestore.model;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class BasePathsegmentsTypeToken extends TypeToken<List<String>> {
}
