/*
 * Captures Map<String,String> as a runtime type for Gson lookups.
 */
package com.google.firebase.remoteconfig;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class RemoteConfigComponentcustomHeadersTypeToken
    extends TypeToken<Map<String,String>> {}
