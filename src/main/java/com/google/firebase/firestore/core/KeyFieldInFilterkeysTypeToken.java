/*
 * Captures List<DocumentKey> as a reified generic type for Gson by subclassing TypeToken.
 */
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.model.DocumentKey;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class KeyFieldInFilterkeysTypeToken
extends TypeToken<List<DocumentKey>> {
}
