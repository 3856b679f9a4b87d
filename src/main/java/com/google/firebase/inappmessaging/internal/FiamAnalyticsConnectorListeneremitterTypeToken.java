package com.google.firebase.inappmessaging.internal;

import com.google.gson.reflect.TypeToken;

import io.c.i_2;

/**
 * Captures i_2<String> as a reified type; the class body stays empty.
 */
public class FiamAnalyticsConnectorListeneremitterTypeToken extends TypeToken<i_2<String>> { }
