/*
 * Subclassing TypeToken keeps the element type of Set<DocumentKey> available at runtime, which
 * erasure would drop.
 */
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.model.DocumentKey;
import com.google.gson.reflect.TypeToken;

import java.util.Set;

public class MemoryEagerReferenceDelegateorphanedDocumentsTypeToken
    extends TypeToken<Set<DocumentKey>>
{
}
