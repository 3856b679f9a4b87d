/*
 * Converts AttributeContext.Auth objects to and from JSON objects using Gson's streaming API.
 * write emits principal_ and presenter_ as strings and audiences_, claims_ and accessLevels_
 * through Gson adapters, each after a call to a on the field writer with its number. toJsonBody
 * then appends further entries. read fills a new Auth by switching on the number that the
 * field-index object returns for each entry. It skips a fixed group, hands unknown numbers to
 * fromJsonField, and gets the list and Struct values from the Gson instance's adapters.
 */
package com.google.rpc.context;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.protobuf.Internal;
import com.google.protobuf.Struct;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedAttributeContext$AuthTypeAdapter extends TypeAdapter implements f {
	private Gson gson;
	private b fieldIndexes;
	private d fieldWriter;
	
	/**
	 * Keeps the Gson instance and the name reader and writer that write and read use.
	 */
	public OptimizedAttributeContext$AuthTypeAdapter(Gson gson, b fieldIndexes, d fieldWriter) {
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
		
		AttributeContext.Auth auth = (AttributeContext.Auth)object;
		Gson gson = this.gson;
		d jsonentrywriter = this.fieldWriter;
		writer.beginObject();
		
		// A field is written unless it refers to the object itself.
		if ((Object) auth != auth.principal_) {
			jsonentrywriter.a(writer, 4743);
			writer.value(auth.principal_);
		}
	
		if ((Object) auth != auth.audiences_) {
			jsonentrywriter.a(writer, 1703);
			// For writing, the adapter comes from a_2.a, given the Gson, the audiences type token
			// and the value. read instead asks gson.getAdapter for the same token.
			a_2.a(gson, new AttributeContext$Authaudiences_TypeToken(), auth.audiences_).write(writer, auth.audiences_);
		}
		
		if ((Object) auth != auth.presenter_) {
			jsonentrywriter.a(writer, 1629);
			writer.value(auth.presenter_);
		}
		
		if ((Object) auth != auth.claims_) {
			jsonentrywriter.a(writer, 793);
			// claims_ is written through the adapter that a_2.a returns for Struct.class, so it
			// follows whatever JSON form that adapter produces.
			a_2.a(gson, Struct.class, auth.claims_).write(writer, auth.claims_);
		}
	
		if ((Object) auth != auth.accessLevels_) {
			jsonentrywriter.a(writer, 4079);
			a_2.a(gson, new AttributeContext$AuthaccessLevels_TypeToken(), auth.accessLevels_).write(writer, auth.accessLevels_);
		}
		
		// Extra entries from toJsonBody come after the five known fields and before the closing
		// brace.
		auth.toJsonBody(gson, writer, jsonentrywriter);
		writer.endObject();
	}
	
	@Override
	public Object read(JsonReader reader) throws IOException {
		if (reader.peek() == JsonToken.NULL) {
			reader.nextNull();
			return null;
		}
		
		AttributeContext.Auth auth = new AttributeContext.Auth();
		Gson gson = this.gson;
		b fieldindexes = this.fieldIndexes;
		reader.beginObject();
 
		while (reader.hasNext()) {
			int index = fieldindexes.a(reader);
			boolean flag = reader.peek() != JsonToken.NULL;
			
			switch (index) {	
			
				// The values of these seven numbers are skipped. 4417 and 4263 are also in the
				// skip group of every other adapter in this package.
				case 90:
				case 283:
				case 880:
				case 1853:
				case 3505:
				case 4417:
				case 4263:
					break;
					
				case 1629:
					if (flag) {
						// A boolean is stored as its text, for example false becomes "false";
						// other tokens go through nextString.
						auth.presenter_ = (reader.peek() != JsonToken.BOOLEAN) ? reader.nextString() : Boolean.toString(reader.nextBoolean());
						continue;
					}
					auth.presenter_ = null;
					break;
					
				case 4743:
					if (flag) {
						auth.principal_ = (reader.peek() != JsonToken.BOOLEAN) ? reader.nextString() : Boolean.toString(reader.nextBoolean());
						continue;
					} 
					auth.principal_ = null;
					break;
				
				case 1703:
					if (flag) {
						// The list is read by the adapter Gson returns for the audiences type
						// token, and the result is cast unchecked to a ProtobufList of String.
						auth.audiences_ = (Internal.ProtobufList<String>)gson.getAdapter(new AttributeContext$Authaudiences_TypeToken()).read(reader);
						continue;
					} 
					auth.audiences_ = null;
					break;
					
				case 793:
					if (flag) {
						// claims_ is read by the Gson adapter for Struct, the same type that write
						// uses.
						auth.claims_ = (Struct)gson.getAdapter(Struct.class).read(reader);
						continue;
					} 
					auth.claims_ = null;
					break;
				
				case 4079:
					if (flag) {
						auth.accessLevels_ = (Internal.ProtobufList<String>)gson.getAdapter(new AttributeContext$AuthaccessLevels_TypeToken()).read(reader);
						continue;
					} 
					auth.accessLevels_ = null;
					break;
					
				default:
					// fromJsonField receives the Gson and the index, and because of continue it
					// must consume the entry's value.
					auth.fromJsonField(gson, reader, index);
					continue;
			}
 
			// Skips the values of the listed fields and the null values.
			reader.skipValue();
		}
 
		reader.endObject();
		return auth;	
	}
}
