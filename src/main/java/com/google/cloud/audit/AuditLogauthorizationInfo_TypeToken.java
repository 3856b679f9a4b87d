package com.google.cloud.audit;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

/**
 * Type token for the com.google.protobuf.Internal.ProtobufList<AuthorizationInfo> type,
 * as required by Gson.
 *
 * @see AuditLog#authorizationInfo_
 */
public class AuditLogauthorizationInfo_TypeToken extends TypeToken<Internal.ProtobufList<AuthorizationInfo>> {};
