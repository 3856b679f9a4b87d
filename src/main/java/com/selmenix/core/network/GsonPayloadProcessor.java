package com.selmenix.core.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Modifier;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Instances of JSONObject and JSONArray are sent as their own toString() text. Other objects go through Gson with
 * transient and static fields skipped. The bytes use the platform default charset.
 */
public final class GsonPayloadProcessor implements PayloadProcessor {
	private final Gson gson = new GsonBuilder().excludeFieldsWithModifiers(Modifier.TRANSIENT, Modifier.STATIC).create();

	@Override
	public final byte[] processPayload(Object obj) {
		String payload;
		if (obj instanceof JSONObject || obj instanceof JSONArray) {
			payload = obj.toString();
		} else {
			payload = gson.toJson(obj);
		}
		return payload.getBytes();
	}
}
