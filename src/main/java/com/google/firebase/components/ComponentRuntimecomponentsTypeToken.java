/*
 * Subclassing TypeToken keeps Map<Component<?>, Provider<?>> available as a runtime generic type.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class ComponentRuntimecomponentsTypeToken extends TypeToken<Map<Component<?>, Provider<?>>>
{
}
