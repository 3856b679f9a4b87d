/*
 * Subclassing Gson's TypeToken keeps List<Mutation> available as a runtime type.
 */
package com.google.firebase.firestore.model.mutation;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class MutationBatchmutationsTypeToken extends TypeToken<List<Mutation>> {}
