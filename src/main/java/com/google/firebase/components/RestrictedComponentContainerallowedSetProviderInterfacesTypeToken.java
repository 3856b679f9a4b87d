package com.google.firebase.components;

import com.google.gson.reflect.TypeToken;

import java.util.Set;

/*
 * Type token for a set of classes.
 */
public class RestrictedComponentContainerallowedSetProviderInterfacesTypeToken
extends TypeToken<Set<Class<?>>>
{
}
