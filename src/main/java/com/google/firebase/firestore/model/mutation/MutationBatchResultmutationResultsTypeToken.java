/*
 * Subclassing Gson's TypeToken keeps List<MutationResult> available as a runtime type.
 */
package com.google.firebase.firestore.model.mutation;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class MutationBatchResultmutationResultsTypeToken extends TypeToken<List<MutationResult>> {}
