/*
 * Type key that the Status adapter uses to read and write its details list of Any.
 */
package com.google.rpc;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Any;
import com.google.protobuf.Internal;

public class Statusdetails_TypeToken extends TypeToken<Internal.ProtobufList<Any>> {}
