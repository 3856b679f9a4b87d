package com.google.protobuf;

import com.google.gson.reflect.TypeToken;

/**
 * Keeps the generic type of ServiceDescriptorProto's method_ list for Gson lookup.
 */
public class DescriptorProtos$ServiceDescriptorProtomethod_TypeToken extends TypeToken<Internal.ProtobufList<DescriptorProtos.MethodDescriptorProto>> { }
