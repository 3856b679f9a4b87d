/*
 * Captures the RxJava type Maybe<CampaignImpressionList> as a reified generic type through an
 * empty TypeToken subclass.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.gson.reflect.TypeToken;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;

import io.reactivex.Maybe;

public class ImpressionStorageClientcachedImpressionsMaybeTypeToken extends TypeToken<Maybe<CampaignImpressionList>> { }
