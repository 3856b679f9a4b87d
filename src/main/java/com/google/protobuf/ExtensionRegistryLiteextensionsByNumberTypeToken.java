package com.google.protobuf;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

// Implementation of a TypeToken with generic data specialization.
public class ExtensionRegistryLiteextensionsByNumberTypeToken extends TypeToken<Map<ExtensionRegistryLite.ObjectIntPair,GeneratedMessageLite.GeneratedExtension<?,?>>>
{
}
