/*
 * Captures List<Provider<ComponentRegistrar>> as a runtime generic type by subclassing Gson's
 * TypeToken.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ComponentRuntimeunprocessedRegistrarProvidersTypeToken extends TypeToken<List<Provider<ComponentRegistrar>>>
{
}
