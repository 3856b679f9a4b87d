package com.google.protobuf;

import com.google.gson.reflect.TypeToken;

// Implementation of a TypeToken with generic data specialization.
public class Enumoptions_TypeToken extends TypeToken<Internal.ProtobufList<Option>>
{
}
