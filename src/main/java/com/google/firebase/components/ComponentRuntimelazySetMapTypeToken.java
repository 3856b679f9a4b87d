/*
 * Captures Map<Class<?>, LazySet<?>> as a runtime type through TypeToken.
 */
package com.google.firebase.components;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class ComponentRuntimelazySetMapTypeToken extends TypeToken<Map<Class<?>, LazySet<?>>>
{
}
