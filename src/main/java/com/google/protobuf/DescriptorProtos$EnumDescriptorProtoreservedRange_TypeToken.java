package com.google.protobuf;

import com.google.gson.reflect.TypeToken;

/**
 * Keeps the generic type of EnumDescriptorProto's reservedRange_ list for Gson lookup.
 */
public class DescriptorProtos$EnumDescriptorProtoreservedRange_TypeToken extends TypeToken<Internal.ProtobufList<DescriptorProtos.EnumDescriptorProto.EnumReservedRange>> { }
