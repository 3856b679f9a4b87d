package com.google.api;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

/**
 * Type token for the com.google.protobuf.Internal.ProtobufList<MonitoredResourceDescriptor> type,
 * as required by Gson.
 *
 * @see Service#monitoredResources_
 */
public class ServicemonitoredResources_TypeToken extends TypeToken<Internal.ProtobufList<MonitoredResourceDescriptor>> {};
