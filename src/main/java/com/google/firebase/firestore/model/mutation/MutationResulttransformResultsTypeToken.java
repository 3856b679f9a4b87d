/*
 * Subclassing Gson's TypeToken keeps the generic type List<Value> available at runtime.
 */
package com.google.firebase.firestore.model.mutation;

import com.google.firestore.v1.Value;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class MutationResulttransformResultsTypeToken extends TypeToken<List<Value>> {}
