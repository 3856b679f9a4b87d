/*
 * Type token keeping the generic type ArrayList<AsyncQueue.TimerId> available to Gson at runtime.
 */
package com.google.firebase.firestore.util;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class AsyncQueuetimerIdsToSkipTypeToken extends TypeToken<ArrayList<AsyncQueue.TimerId>> {}
