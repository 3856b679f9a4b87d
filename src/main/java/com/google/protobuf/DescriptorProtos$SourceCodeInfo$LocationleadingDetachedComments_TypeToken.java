package com.google.protobuf;

import com.google.gson.reflect.TypeToken;

/**
 * Keeps the generic type of SourceCodeInfo.Location's leadingDetachedComments_ list for Gson lookup.
 */
public class DescriptorProtos$SourceCodeInfo$LocationleadingDetachedComments_TypeToken extends TypeToken<Internal.ProtobufList<String>> { }
