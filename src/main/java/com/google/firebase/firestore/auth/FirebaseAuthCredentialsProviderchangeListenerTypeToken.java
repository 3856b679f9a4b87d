/*
 * Empty subclass of Gson's TypeToken that captures the generic type Listener<User>.
 */
package com.google.firebase.firestore.auth;

import com.google.firebase.firestore.util.Listener;
import com.google.gson.reflect.TypeToken;

public class FirebaseAuthCredentialsProviderchangeListenerTypeToken

extends      TypeToken<Listener<User>>
{
}
