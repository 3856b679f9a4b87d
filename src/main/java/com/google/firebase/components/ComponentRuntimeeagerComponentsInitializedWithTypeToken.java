/*
 * Subclassing TypeToken keeps AtomicReference<Boolean> available as a runtime generic type for
 * Gson.
 */
package com.google.firebase.components;

import com.google.gson.reflect.TypeToken;

import java.util.concurrent.atomic.AtomicReference;

public class ComponentRuntimeeagerComponentsInitializedWithTypeToken extends TypeToken<AtomicReference<Boolean>>
{
}
