/*
 * A Gson TypeToken subclass that preserves Provider<FiamImageLoader> as a complete generic type at
 * runtime.
 */
package com.google.firebase.inappmessaging.display;

import com.google.firebase.inappmessaging.display.internal.FiamImageLoader;
import com.google.gson.reflect.TypeToken;

import javax.inject.Provider;

public class FirebaseInAppMessagingDisplay_FactoryimageLoaderProviderTypeToken extends TypeToken<Provider<FiamImageLoader>> {}
