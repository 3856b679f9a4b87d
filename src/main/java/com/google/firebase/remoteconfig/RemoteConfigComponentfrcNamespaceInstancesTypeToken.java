/*
 * Captures Map<String,FirebaseRemoteConfig> as a runtime type for Gson lookups.
 */
package com.google.firebase.remoteconfig;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class RemoteConfigComponentfrcNamespaceInstancesTypeToken
    extends TypeToken<Map<String,FirebaseRemoteConfig>> {}
