package com.google.protobuf;

import com.google.gson.reflect.TypeToken;

/**
 * Keeps the generic type of FileDescriptorSet's file_ list for Gson lookup.
 */
public class DescriptorProtos$FileDescriptorSetfile_TypeToken extends TypeToken<Internal.ProtobufList<DescriptorProtos.FileDescriptorProto>> { }
