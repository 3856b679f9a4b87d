/*
 * Subclassing TypeToken keeps the full Map<Target, Integer> type available at runtime despite
 * erasure.
 */
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.core.Target;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class LocalStoretargetIdByTargetTypeToken extends TypeToken<Map<Target, Integer>>
{
}
