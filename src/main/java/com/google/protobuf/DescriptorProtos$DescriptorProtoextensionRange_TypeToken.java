package com.google.protobuf;

import com.google.gson.reflect.TypeToken;

/**
 * Keeps the generic type of DescriptorProto's extensionRange_ list for Gson lookup.
 */
public class DescriptorProtos$DescriptorProtoextensionRange_TypeToken extends TypeToken<Internal.ProtobufList<DescriptorProtos.DescriptorProto.ExtensionRange>> { }
