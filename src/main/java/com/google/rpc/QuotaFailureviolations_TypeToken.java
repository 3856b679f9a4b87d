/*
 * Type key that the QuotaFailure adapter passes to Gson to find its violations list adapter.
 */
package com.google.rpc;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

public class QuotaFailureviolations_TypeToken extends TypeToken<Internal.ProtobufList<QuotaFailure.Violation>> {}
