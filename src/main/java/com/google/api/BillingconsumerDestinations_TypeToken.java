/*
 * Gson TypeToken for ProtobufList of Billing.BillingDestination; the subclass keeps the element
 * type at runtime.
 */
package com.google.api;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

public class BillingconsumerDestinations_TypeToken extends TypeToken<Internal.ProtobufList<Billing.BillingDestination>>
{
    public BillingconsumerDestinations_TypeToken()
    {
    }
}
