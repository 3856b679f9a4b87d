/*
 * Captures Set<LibraryVersion> as a runtime type for Gson lookups.
 */
package com.google.firebase.platforminfo;

import com.google.gson.reflect.TypeToken;

import java.util.Set;

public class GlobalLibraryVersionRegistrarinfosTypeToken
    extends TypeToken<Set<LibraryVersion>> {}
