/*
 * An empty TypeToken subclass that captures Map<String, String> as a runtime type.
 */
package com.google.firebase.inappmessaging.model;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class InAppMessagedataTypeToken extends TypeToken<Map<String, String>>
{
}
