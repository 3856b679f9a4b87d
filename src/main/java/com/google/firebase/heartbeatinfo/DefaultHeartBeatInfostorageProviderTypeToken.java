/*
 * Type token keeping the generic type Provider<HeartBeatInfoStorage> available to Gson at runtime.
 */
package com.google.firebase.heartbeatinfo;

import com.google.firebase.inject.Provider;
import com.google.gson.reflect.TypeToken;

public class DefaultHeartBeatInfostorageProviderTypeToken extends TypeToken<Provider<HeartBeatInfoStorage>> {}
