/*
 * Subclassing Gson's TypeToken keeps the generic type Set<FieldPath> available at runtime.
 */
package com.google.firebase.firestore.model.mutation;

import com.google.firebase.firestore.model.FieldPath;
import com.google.gson.reflect.TypeToken;

import java.util.Set;

public class FieldMaskmaskTypeToken extends TypeToken<Set<FieldPath>> {}
