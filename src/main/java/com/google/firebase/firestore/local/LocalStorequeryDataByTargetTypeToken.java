/*
 * Subclassing TypeToken keeps the SparseArray<TargetData> type argument available at runtime.
 */
package com.google.firebase.firestore.local;

import android.util.SparseArray;

import com.google.gson.reflect.TypeToken;

public class LocalStorequeryDataByTargetTypeToken extends TypeToken<SparseArray<TargetData>>
{
}
