/*
 * Type token keeping the generic type Set<HeartBeatConsumer> available to Gson at runtime.
 */
package com.google.firebase.heartbeatinfo;

import com.google.gson.reflect.TypeToken;

import java.util.Set;

public class DefaultHeartBeatInfoconsumersTypeToken extends TypeToken<Set<HeartBeatConsumer>> {}
