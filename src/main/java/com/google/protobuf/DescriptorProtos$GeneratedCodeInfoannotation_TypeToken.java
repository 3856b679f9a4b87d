package com.google.protobuf;

import com.google.gson.reflect.TypeToken;

/**
 * Keeps the generic type of GeneratedCodeInfo's annotation_ list for Gson lookup.
 */
public class DescriptorProtos$GeneratedCodeInfoannotation_TypeToken extends TypeToken<Internal.ProtobufList<DescriptorProtos.GeneratedCodeInfo.Annotation>> { }
