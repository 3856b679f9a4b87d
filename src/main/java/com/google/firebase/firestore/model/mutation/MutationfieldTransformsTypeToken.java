/*
 * Subclassing Gson's TypeToken keeps List<FieldTransform> available as a runtime type.
 */
package com.google.firebase.firestore.model.mutation;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class MutationfieldTransformsTypeToken extends TypeToken<List<FieldTransform>> {}
