/*
 * Captures the generic type List<FirebaseAuth.IdTokenListener> through an empty TypeToken
 * subclass.
 */
package com.google.firebase.auth;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class FirebaseAuthIdTokenListenersTypeToken extends TypeToken<List<FirebaseAuth.IdTokenListener>> {}
