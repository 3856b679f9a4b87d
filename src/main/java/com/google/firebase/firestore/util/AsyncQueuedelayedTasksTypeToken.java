/*
 * Type token keeping the generic type ArrayList<AsyncQueue.DelayedTask> available to Gson at
 * runtime.
 */
package com.google.firebase.firestore.util;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class AsyncQueuedelayedTasksTypeToken extends TypeToken<ArrayList<AsyncQueue.DelayedTask>> {}
