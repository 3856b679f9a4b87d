package com.google.api;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

/**
 * Keeps the generic type of BillingDestination's metrics_ list for Gson lookup.
 */
public class Billing$BillingDestinationmetrics_TypeToken extends TypeToken<Internal.ProtobufList<String>> { }
