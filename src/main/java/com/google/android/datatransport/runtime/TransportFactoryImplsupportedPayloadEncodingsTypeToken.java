/*
 * Captures the generic type Set<Encoding> for Gson, which a plain class literal can't express.
 */
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.Encoding;
import com.google.gson.reflect.TypeToken;

import java.util.Set;

public class TransportFactoryImplsupportedPayloadEncodingsTypeToken
extends TypeToken<Set<Encoding>> {
}
