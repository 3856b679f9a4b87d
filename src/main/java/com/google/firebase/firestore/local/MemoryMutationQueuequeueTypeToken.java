/*
 * Subclassing TypeToken keeps the full List<MutationBatch> type available at runtime, which
 * erasure would drop.
 */
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.model.mutation.MutationBatch;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class MemoryMutationQueuequeueTypeToken extends TypeToken<List<MutationBatch>>
{
}
