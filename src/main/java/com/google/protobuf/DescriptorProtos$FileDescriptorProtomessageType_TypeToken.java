package com.google.protobuf;

import com.google.gson.reflect.TypeToken;

/**
 * Keeps the generic type of FileDescriptorProto's messageType_ list for Gson lookup.
 */
public class DescriptorProtos$FileDescriptorProtomessageType_TypeToken extends TypeToken<Internal.ProtobufList<DescriptorProtos.DescriptorProto>> { }
