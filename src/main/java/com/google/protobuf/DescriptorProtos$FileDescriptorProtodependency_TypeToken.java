package com.google.protobuf;

import com.google.gson.reflect.TypeToken;

/**
 * Keeps the generic type of FileDescriptorProto's dependency_ list for Gson lookup.
 */
public class DescriptorProtos$FileDescriptorProtodependency_TypeToken extends TypeToken<Internal.ProtobufList<String>> { }
