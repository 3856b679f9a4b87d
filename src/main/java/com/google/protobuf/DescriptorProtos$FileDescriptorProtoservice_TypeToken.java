package com.google.protobuf;

import com.google.gson.reflect.TypeToken;

/**
 * Keeps the generic type of FileDescriptorProto's service_ list for Gson lookup.
 */
public class DescriptorProtos$FileDescriptorProtoservice_TypeToken extends TypeToken<Internal.ProtobufList<DescriptorProtos.ServiceDescriptorProto>> { }
