/*
 * Converts AttributeContext.Response objects to and from JSON objects using Gson's streaming API.
 * write first emits code_ and size_ through the long adapter without any check, then headers_ and
 * time_ when they pass the identity check, and then lets toJsonBody append entries before the
 * object closes. read creates a new Response and switches on the number that the field-index
 * object returns for each entry. It fills the four fields, skips a fixed group and hands all other
 * numbers to fromJsonField.
 */
package com.google.rpc.context;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Timestamp;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedAttributeContext$ResponseTypeAdapter extends TypeAdapter implements f {
	private Gson gson;
	private b fieldIndexes;
	private d fieldWriter;
	
	/**
	 * Keeps the Gson instance and the name reader and writer that write and read use.
	 */
	public OptimizedAttributeContext$ResponseTypeAdapter(Gson gson, b fieldIndexes, d fieldWriter) {
		this.gson = gson;
		this.fieldIndexes = fieldIndexes;
		this.fieldWriter = fieldWriter;
	}
	
	@Override
	public void write(JsonWriter writer, Object object) throws IOException {
		if (object == null) {
			writer.nullValue();
			return;
		}
		
		AttributeContext.Response response = (AttributeContext.Response)object;
		Gson gson = this.gson;
		d jsonentrywriter = this.fieldWriter;
		writer.beginObject();
		
		jsonentrywriter.a(writer, 3386);
		// code_ and size_ have no identity check, so both are always written, even when zero.
		a_2.a(gson, long.class, response.code_).write(writer, response.code_);
			
		jsonentrywriter.a(writer, 1061);
		a_2.a(gson, long.class, response.size_).write(writer, response.size_);
			
		// A field is written unless it refers to the object itself.
		if ((Object) response != response.headers_) {
			jsonentrywriter.a(writer, 4414);
			// headers_ is written by the adapter for the response headers type token, the same
			// token that read passes to gson.getAdapter.
			a_2.a(gson, new AttributeContext$Responseheaders_TypeToken(), response.headers_).write(writer, response.headers_);
		}
		
		if ((Object) response != response.time_) {
			jsonentrywriter.a(writer, 236);
			// time_ uses the adapter for Timestamp.class in both directions.
			a_2.a(gson, Timestamp.class, response.time_).write(writer, response.time_);
		}
		
		// toJsonBody writes after the four known fields and before endObject, so its entries stay
		// in this object.
		response.toJsonBody(gson, writer, jsonentrywriter);
		writer.endObject();
	}
	
	@Override
	public Object read(JsonReader reader) throws IOException {
		if (reader.peek() == JsonToken.NULL) {
			reader.nextNull();
			return null;
		}
		
		AttributeContext.Response response = new AttributeContext.Response();
		Gson gson = this.gson;
		b fieldindexes = this.fieldIndexes;
		reader.beginObject();
 
		while (reader.hasNext()) {
			int index = fieldindexes.a(reader);
			boolean flag = reader.peek() != JsonToken.NULL;
			
			switch (index) {
			
				// The values of these six numbers are skipped; 3329, 3521 and 2127 are also
				// skipped by the Request adapter.
				case 3329:
				case 2291:
				case 3521:
				case 2127:
				case 4417:
				case 4263:
					break;
				
				case 4414:
					if (flag) {
						// headers_ is read by the adapter Gson returns for the type token and cast
						// to a raw MapFieldLite.
						response.headers_ = (MapFieldLite)gson.getAdapter(new AttributeContext$Responseheaders_TypeToken()).read(reader);
						continue;
					}
					response.headers_ = null;
					break;
					
				case 236:
					if (flag) {
						response.time_ = (Timestamp)gson.getAdapter(Timestamp.class).read(reader);
						continue;
					}
					response.time_ = null;
					break;
					
				case 3386:
					if (flag) {
						// code_ takes the Long from Gson's Long adapter. On a JSON null it is not
						// assigned and keeps the value the new Response started with.
						response.code_ = (Long)gson.getAdapter(Long.class).read(reader);
						continue;
					}
					break;
					
				case 1061:
					if (flag) {
						// size_ follows the same rule as code_: a null value is skipped and the
						// initial value stays.
						response.size_ = (Long)gson.getAdapter(Long.class).read(reader);
						continue;
					}
					break;
					
				default:
					// Numbers not handled above go to fromJsonField, which must consume the value
					// because the loop continues without skipValue.
					response.fromJsonField(gson, reader, index);
					continue;
			}
 
			// Skips the values of the listed fields and the null values.
			reader.skipValue();
		}
 
		reader.endObject();
		return response; 
	}
}
