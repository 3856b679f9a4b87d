/*
 * Captures Map<Class<?>, Provider<?>> as a runtime generic type by subclassing TypeToken.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class ComponentRuntimelazyInstanceMapTypeToken extends TypeToken<Map<Class<?>, Provider<?>>>
{
}
