/*
 * Captures Internal.ProtobufList<String> as a Gson type token for PostalAddress.addressLines_.
 */
package com.google.type;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

public class PostalAddressaddressLines_TypeToken extends TypeToken<Internal.ProtobufList<String>> {
}
