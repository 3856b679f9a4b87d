/*
 * An empty TypeToken subclass that keeps Internal.ProtobufList<PreconditionFailure.Violation> as a
 * full generic type at runtime.
 */
package com.google.rpc;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

public class PreconditionFailureviolations_TypeToken extends TypeToken<Internal.ProtobufList<PreconditionFailure.Violation>> {}
