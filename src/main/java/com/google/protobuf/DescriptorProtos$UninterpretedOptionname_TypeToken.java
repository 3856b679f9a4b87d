package com.google.protobuf;

import com.google.gson.reflect.TypeToken;

/**
 * Keeps the generic type of UninterpretedOption's name_ list for Gson lookup.
 */
public class DescriptorProtos$UninterpretedOptionname_TypeToken extends TypeToken<Internal.ProtobufList<DescriptorProtos.UninterpretedOption.NamePart>> { }
