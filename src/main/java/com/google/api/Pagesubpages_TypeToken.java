package com.google.api;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

/**
 * Type token for the com.google.protobuf.Internal.ProtobufList<Page> type,
 * as required by Gson.
 *
 * @see Page#subpages_
 */
public class Pagesubpages_TypeToken extends TypeToken<Internal.ProtobufList<Page>> {};
