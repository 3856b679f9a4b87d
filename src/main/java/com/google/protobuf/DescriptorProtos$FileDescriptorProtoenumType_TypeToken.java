package com.google.protobuf;

import com.google.gson.reflect.TypeToken;

/**
 * Keeps the generic type of FileDescriptorProto's enumType_ list for Gson lookup.
 */
public class DescriptorProtos$FileDescriptorProtoenumType_TypeToken extends TypeToken<Internal.ProtobufList<DescriptorProtos.EnumDescriptorProto>> { }
