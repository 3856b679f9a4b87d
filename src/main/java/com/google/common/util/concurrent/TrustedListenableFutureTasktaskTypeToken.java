package com.google.common.util.concurrent;

import com.google.gson.reflect.TypeToken;

/**
 * TypeToken for a generic interruptible task refrence.
 */
public class TrustedListenableFutureTasktaskTypeToken extends TypeToken<InterruptibleTask<?>> {}
