package com.google.protobuf;

import com.google.gson.reflect.TypeToken;

/**
 * Keeps the generic type of DescriptorProto's reservedName_ list for Gson lookup.
 */
public class DescriptorProtos$DescriptorProtoreservedName_TypeToken extends TypeToken<Internal.ProtobufList<String>> { }
