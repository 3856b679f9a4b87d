/*
 * Converts AttributeContext.Resource objects to and from JSON objects using Gson's streaming API.
 * write emits service_, name_ and type_ as strings and labels_ through a Gson adapter, each after
 * a call to a on the field writer with its number, then toJsonBody appends further entries. read
 * creates a new Resource and switches on the number that the field-index object returns for each
 * entry. It sets the four fields, skips a fixed set of numbers and passes all others to
 * fromJsonField. service_ uses 386 here as it does in the Api adapter.
 */
package com.google.rpc.context;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.protobuf.MapFieldLite;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedAttributeContext$ResourceTypeAdapter extends TypeAdapter implements f {
	private Gson gson;
	private b fieldIndexes;
	private d fieldWriter;
	
	/**
	 * Keeps the Gson instance and the name reader and writer that write and read use.
	 */
	public OptimizedAttributeContext$ResourceTypeAdapter(Gson gson, b fieldIndexes, d fieldWriter) {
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
		
		AttributeContext.Resource resource = (AttributeContext.Resource)object;
		Gson gson = this.gson;
		d jsonentrywriter = this.fieldWriter;
		writer.beginObject();
		
		// A field is written unless it refers to the object itself.
		if ((Object) resource != resource.service_) {
			jsonentrywriter.a(writer, 386);
			// A null String value is written as a JSON null, so service_, name_ and type_ always
			// produce an entry when they pass the check.
			writer.value(resource.service_);
		}
		
		if ((Object) resource != resource.name_) {
			jsonentrywriter.a(writer, 2707);
			writer.value(resource.name_);
		}
		
		if ((Object) resource != resource.type_) {
			jsonentrywriter.a(writer, 4884);
			writer.value(resource.type_);
		}
		
		if ((Object) resource != resource.labels_) {
			jsonentrywriter.a(writer, 4462);
			// labels_ is written by the adapter that a_2.a returns for the resource labels type
			// token; read uses gson.getAdapter with the same token.
			a_2.a(gson, new AttributeContext$Resourcelabels_TypeToken(), resource.labels_).write(writer, resource.labels_);
		}
		
		// Entries added by toJsonBody follow labels_ and come before endObject closes the object.
		resource.toJsonBody(gson, writer, jsonentrywriter);
		writer.endObject();
	}
	
	@Override
	public Object read(JsonReader reader) throws IOException {
		if (reader.peek() == JsonToken.NULL) {
			reader.nextNull();
			return null;
		}
		
		AttributeContext.Resource resource = new AttributeContext.Resource();
		Gson gson = this.gson;
		b fieldindexes = this.fieldIndexes;
		reader.beginObject();
 
		while (reader.hasNext()) {
			int index = fieldindexes.a(reader);
			boolean flag = reader.peek() != JsonToken.NULL;
			
			switch (index) {
			
				// The values of these five numbers are skipped; 1522 is also skipped by the Api
				// adapter and 2544 by the Peer adapter.
				case 1522:
				case 4417: 
				case 2544:
				case 4263: 
				case 3897:
					break;
				
				case 386:
					if (flag) {
						// A boolean token is stored as its text, so true becomes "true"; strings
						// and numbers come back from nextString.
						resource.service_ = (reader.peek() != JsonToken.BOOLEAN) ? reader.nextString() : Boolean.toString(reader.nextBoolean());
						continue;
					}
					resource.service_ = null;
					break;
					
				case 4884:
					if (flag) {
						resource.type_ = (reader.peek() != JsonToken.BOOLEAN) ? reader.nextString() : Boolean.toString(reader.nextBoolean());
						continue;
					}
					resource.type_ = null;
					break;
					
				case 2707:
					if (flag) {
						resource.name_ = (reader.peek() != JsonToken.BOOLEAN) ? reader.nextString() : Boolean.toString(reader.nextBoolean());
						continue;
					}
					resource.name_ = null;
					break;
					
				case 4462:
					if (flag) {
						// The labels map is read by the adapter for the type token and cast to a
						// raw MapFieldLite; a JSON null sets labels_ to null instead.
						resource.labels_ = (MapFieldLite)gson.getAdapter(new AttributeContext$Resourcelabels_TypeToken()).read(reader);
						continue;
					}
					resource.labels_ = null;
					break;
					
				case 197:
					// 197 is handled on its own but behaves like the group above: break lets
					// skipValue drop its value.
					break;
					
				default:
					// fromJsonField receives every number not matched above and must consume the
					// value, because continue skips the skipValue.
					resource.fromJsonField(gson, reader, index);
					continue;
			}
 
			// Skips the values of the listed fields and the null values.
			reader.skipValue();
		}
 
		reader.endObject();
		return resource;
	}
	
}
