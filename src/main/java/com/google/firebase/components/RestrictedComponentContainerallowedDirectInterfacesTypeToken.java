/*
 * Subclassing TypeToken keeps Set<Class<?>> available as a runtime generic type.
 */
package com.google.firebase.components;

import com.google.gson.reflect.TypeToken;

import java.util.Set;

public class RestrictedComponentContainerallowedDirectInterfacesTypeToken extends TypeToken<Set<Class<?>>>
{
}
