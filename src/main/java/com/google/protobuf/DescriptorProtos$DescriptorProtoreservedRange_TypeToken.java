package com.google.protobuf;

import com.google.gson.reflect.TypeToken;

/**
 * Keeps the generic type of DescriptorProto's reservedRange_ list for Gson lookup.
 */
public class DescriptorProtos$DescriptorProtoreservedRange_TypeToken extends TypeToken<Internal.ProtobufList<DescriptorProtos.DescriptorProto.ReservedRange>> { }
