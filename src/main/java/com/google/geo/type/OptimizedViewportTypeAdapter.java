/*
 * Converts Viewport objects to and from JSON objects for Gson. write emits low and high through
 * adapters taken from the Gson instance, then lets the Viewport append its other members. read
 * fills a new Viewport member by member, choosing each step by the int read for the member name. A
 * null Viewport is written as JSON null, and JSON null reads back as null.
 */
package com.google.geo.type;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.type.LatLng;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

/**
 * Gson adapter for Viewport using numeric field ids for member names. The constructor sets the gson
 * and reader/writer fields.
 */
public class OptimizedViewportTypeAdapter extends TypeAdapter implements f {
	private Gson gson;
	private b fieldNumberReader;
	private d nameWriter;

	/**
	 * Keeps the Gson instance and the name reader and writer that write and read use.
	 */
	public OptimizedViewportTypeAdapter(Gson gson, b fieldNumberReader, d nameWriter) {
		this.gson = gson;
		this.fieldNumberReader = fieldNumberReader;
		this.nameWriter = nameWriter;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void write(JsonWriter jsonWriter, Object object) throws IOException {
		if (object == null) {
			jsonWriter.nullValue();
			return;
		}

		Viewport viewport = (Viewport)object;
		Gson  gson       = this.gson;
		d nameWriter = this.nameWriter;
		jsonWriter.beginObject();

		// Each field is written unless it refers to the object itself.
		LatLng low = viewport.low_;
		// A null low is not the viewport, so it still gets a member name and is handed to the
		// adapter.
		if ((Object) viewport != low) {
			nameWriter.a(jsonWriter, 1181);
			TypeAdapter typeAdapter = a_2.a(gson, LatLng.class, low);
			typeAdapter.write(jsonWriter, low);
		}
		LatLng high = viewport.high_;
		if ((Object) viewport != high) {
			nameWriter.a(jsonWriter, 3017);
			TypeAdapter typeAdapter = a_2.a(gson, LatLng.class, high);
			typeAdapter.write(jsonWriter, high);
		}
		// The Viewport writes its remaining members into the same object, so this call must come
		// before endObject.
		viewport.toJsonBody$2351(gson, jsonWriter, nameWriter);

		jsonWriter.endObject();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object read(JsonReader jsonReader) throws IOException {

		if (jsonReader.peek() == JsonToken.NULL) {
			jsonReader.nextNull();
			return null;
		}

		// Create an object of a suitable class.
		Viewport object = (Viewport)new Viewport();

		Gson gson      = this.gson;
		b fieldNumberReader = this.fieldNumberReader;
		jsonReader.beginObject();
		while (jsonReader.hasNext()) {
			int field = fieldNumberReader.a(jsonReader);
			while (true) {
				// The reader only peeks here, so each case can tell JSON null from a value before
				// anything is consumed.
				boolean isSet = jsonReader.peek() != JsonToken.NULL;
				switch (field) {
					case 1181: {
						if (isSet) {
							LatLng low = (LatLng) gson.getAdapter(LatLng.class).read(jsonReader);
							object.low_ = low;
						} else {
							object.low_ = null;
							// The null token must still be consumed, or the next name read would
							// start at it.
							jsonReader.skipValue();
						}
						break;
					}
					case 3017: {
						if (isSet) {
							LatLng high = (LatLng) gson.getAdapter(LatLng.class).read(jsonReader);
							object.high_ = high;
						} else {
							object.high_ = null;
							jsonReader.skipValue();
						}
						break;
					}
					// Values for these ids are discarded, leaving the Viewport unchanged.
					case 504:
					case 3668:
					case 4263:
					case 4417: {
						jsonReader.skipValue();
						break;
					}
					default: {
						// The Viewport has to consume this value, or the next name read would land
						// on it.
						object.fromJsonField$2351(gson, jsonReader, field);
						break;
					}
				}
				// Leaves the inner loop after one pass, so control returns to the next member.
				break;
			}
		}
		jsonReader.endObject();

		return object;
	}

}
