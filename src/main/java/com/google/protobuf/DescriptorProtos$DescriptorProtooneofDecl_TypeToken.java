package com.google.protobuf;

import com.google.gson.reflect.TypeToken;

/**
 * Keeps the generic type of DescriptorProto's oneofDecl_ list for Gson lookup.
 */
public class DescriptorProtos$DescriptorProtooneofDecl_TypeToken extends TypeToken<Internal.ProtobufList<DescriptorProtos.OneofDescriptorProto>> { }
