/*
 * A Gson TypeToken subclass that preserves Provider<Picasso> despite erasure.
 */
package com.google.firebase.inappmessaging.display.internal;

import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import javax.inject.Provider;

public class FiamImageLoader_FactorypicassoProviderTypeToken extends TypeToken<Provider<Picasso>> {}
