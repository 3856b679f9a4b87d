package com.google.protobuf;

import com.google.gson.reflect.TypeToken;

/**
 * Keeps the generic type of the enum map of an extension descriptor for Gson lookup.
 */
public class GeneratedMessageLite$ExtensionDescriptorenumTypeMapTypeToken extends TypeToken<Internal.EnumLiteMap<?>> { }
