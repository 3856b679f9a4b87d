package com.google.protobuf;

import com.google.gson.reflect.TypeToken;

/**
 * Keeps the generic type of EnumDescriptorProto's reservedName_ list for Gson lookup.
 */
public class DescriptorProtos$EnumDescriptorProtoreservedName_TypeToken extends TypeToken<Internal.ProtobufList<String>> { }
