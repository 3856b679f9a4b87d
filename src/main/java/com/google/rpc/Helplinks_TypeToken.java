/*
 * Pins Internal.ProtobufList<Help.Link> as a reified Gson type for Help links.
 */
package com.google.rpc;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

public class Helplinks_TypeToken
    extends TypeToken<Internal.ProtobufList<Help.Link>> {}
