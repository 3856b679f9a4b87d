/*
 * Converts AttributeContext.Request objects to and from JSON objects using Gson's streaming API.
 * write emits eight string fields directly and headers_, time_, size_ and auth_ through Gson
 * adapters, each after a call to a on the field writer with its number, then lets toJsonBody
 * append further entries. read creates a new Request and switches on the number that the
 * field-index object returns for each entry. It sets the matching field, skips a group of fourteen
 * numbers and passes every other number to fromJsonField. Each number is shared by write and read,
 * for example 3537 for id_, so a written object reads back into the same fields.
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

public class OptimizedAttributeContext$RequestTypeAdapter extends TypeAdapter implements f {
	private Gson gson;
	private b fieldIndexes;
	private d fieldWriter;
	
	/**
	 * Keeps the Gson instance and the name reader and writer that write and read use.
	 */
	public OptimizedAttributeContext$RequestTypeAdapter(Gson gson, b fieldIndexes, d fieldWriter) {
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
		
		AttributeContext.Request request = (AttributeContext.Request)object;
		Gson gson = this.gson;
		d jsonentrywriter = this.fieldWriter;
		writer.beginObject();
		
		// A field is written unless it refers to the object itself.
		if ((Object) request != request.id_) {
			jsonentrywriter.a(writer, 3537);
			// A null id_ is written as a JSON null by JsonWriter.value, so the entry is still
			// present.
			writer.value(request.id_);
		}
		
		if ((Object) request != request.method_) {
			jsonentrywriter.a(writer, 3051);
			writer.value(request.method_);
		}
	
		if ((Object) request != request.headers_) {
			jsonentrywriter.a(writer, 4414);
			// headers_ goes through the adapter that a_2.a returns for the request headers type
			// token; read gets its adapter from gson.getAdapter with the same token.
			a_2.a(gson, new AttributeContext$Requestheaders_TypeToken(), request.headers_).write(writer, request.headers_);
		}
		
		if ((Object) request != request.path_) {
			jsonentrywriter.a(writer, 987);
			writer.value(request.path_);
		}
		
		if ((Object) request != request.host_) {
			jsonentrywriter.a(writer, 4163);
			writer.value(request.host_);
		}
	
		if ((Object) request != request.scheme_) {
			jsonentrywriter.a(writer, 2092);
			writer.value(request.scheme_);
		}
		
		if ((Object) request != request.query_) {
			jsonentrywriter.a(writer, 1201);
			writer.value(request.query_);
		}
	
		if ((Object) request != request.time_) {
			jsonentrywriter.a(writer, 236);
			// time_ is written by the Timestamp adapter, and read uses the adapter Gson returns
			// for Timestamp.class.
			a_2.a(gson, Timestamp.class, request.time_).write(writer, request.time_);
		}
		
		// size_ has no identity check, so it is always written, zero included, through the adapter
		// for long.class.
		jsonentrywriter.a(writer, 1061);
		a_2.a(gson, long.class, request.size_).write(writer, request.size_);
		
		if ((Object) request != request.protocol_) {
			jsonentrywriter.a(writer, 3854);
			writer.value(request.protocol_);
		}
	
		if ((Object) request != request.reason_) {
			jsonentrywriter.a(writer, 3602);
			writer.value(request.reason_);
		}
		
		if ((Object) request != request.auth_) {
			jsonentrywriter.a(writer, 2883);
			// The nested auth_ object is written through the adapter that a_2.a returns for
			// AttributeContext.Auth.class, so its inner form depends on that adapter.
			a_2.a(gson, AttributeContext.Auth.class, request.auth_).write(writer, request.auth_);
		}
		
		// toJsonBody runs last among the entries, so its output follows auth_ and comes before
		// endObject.
		request.toJsonBody(gson, writer, jsonentrywriter);
		writer.endObject();
	}
	
	@Override
	public Object read(JsonReader reader) throws IOException {
		if (reader.peek() == JsonToken.NULL) {
			reader.nextNull();
			return null;
		}
		
		AttributeContext.Request request = new AttributeContext.Request();
		Gson gson = this.gson;
		b fieldindexes = this.fieldIndexes;
		reader.beginObject();
 
		while (reader.hasNext()) {
			int index = fieldindexes.a(reader);
			boolean flag = reader.peek() != JsonToken.NULL;
			
			switch (index) {	
			
				// These fourteen numbers are accepted but their values are skipped. 4460 is also
				// skipped by the Api adapter, and 4263 and 4417 by every adapter here.
				case 454: 
				case 4377: 
				case 2127: 
				case 1678: 
				case 2357: 
				case 3329: 
				case 4304: 
				case 2919: 
				case 3521: 
				case 4263: 
				case 4417: 
				case 4460: 
				case 4930: 
				case 4273:
					break;
					
				case 1201:
					if (flag) {
						// A boolean query such as true is stored as "true"; a number comes back
						// from nextString as its text.
						request.query_ = (reader.peek() != JsonToken.BOOLEAN) ? reader.nextString() : Boolean.toString(reader.nextBoolean());
						continue;
					}
					request.query_ = null;
					break;
					
				case 3537:
					if (flag) {
						request.id_ = (reader.peek() != JsonToken.BOOLEAN) ? reader.nextString() : Boolean.toString(reader.nextBoolean());
						continue;
					} 
					request.id_ = null;
					break;
				
				case 2883:
					if (flag) {
						// auth_ is read by the adapter Gson returns for
						// AttributeContext.Auth.class, which consumes the whole nested object
						// before the loop continues.
						request.auth_ = (AttributeContext.Auth)gson.getAdapter(AttributeContext.Auth.class).read(reader);
						continue;
					} 
					request.auth_ = null;
					break;
					
				case 987:
					if (flag) {
						request.path_ = (reader.peek() != JsonToken.BOOLEAN) ? reader.nextString() : Boolean.toString(reader.nextBoolean());
						continue;
					} 
					request.path_ = null;
					break;
					
				case 4163:
					if (flag) {
						request.host_ = (reader.peek() != JsonToken.BOOLEAN) ? reader.nextString() : Boolean.toString(reader.nextBoolean());
						continue;
					} 
					request.host_ = null;
					break;
					
				case 1061:
					if (flag) {
						// size_ takes the Long produced by Gson's Long adapter. A JSON null falls
						// to break without assignment, so size_ keeps its initial value.
						request.size_ = (Long)gson.getAdapter(Long.class).read(reader);
						continue;
					} 
					break;
					
				case 2092:
					if (flag) {
						request.scheme_ = (reader.peek() != JsonToken.BOOLEAN) ? reader.nextString() : Boolean.toString(reader.nextBoolean());
						continue;
					} 
					request.scheme_ = null;
					break;
					
				case 3602:
					if (flag) {
						request.reason_ = (reader.peek() != JsonToken.BOOLEAN) ? reader.nextString() : Boolean.toString(reader.nextBoolean());
						continue;
					} 
					request.reason_ = null;
					break;
					
				case 3854:
					if (flag) {
						request.protocol_ = (reader.peek() != JsonToken.BOOLEAN) ? reader.nextString() : Boolean.toString(reader.nextBoolean());
						continue;
					} 
					request.protocol_ = null;
					break;
					
				case 3051:
					if (flag) {
						request.method_ = (reader.peek() != JsonToken.BOOLEAN) ? reader.nextString() : Boolean.toString(reader.nextBoolean());
						continue;
					} 
					request.method_ = null;
					break;
				
				case 4414:
					if (flag) {
						// headers_ is read by the adapter for the request headers type token and
						// cast to a raw MapFieldLite.
						request.headers_ = (MapFieldLite)gson.getAdapter(new AttributeContext$Requestheaders_TypeToken()).read(reader);
						continue;
					} 
					request.headers_ = null;
					break;
				
				case 236:
					if (flag) {
						// time_ is read by the Timestamp adapter that Gson supplies, the same type
						// used in write.
						request.time_ = (Timestamp)gson.getAdapter(Timestamp.class).read(reader);
						continue;
					} 
					request.time_ = null;
					break;
				
				default:
					// Any number not handled above goes to fromJsonField. Because of continue,
					// that method must consume the value, or the next hasNext sees leftover
					// tokens.
					request.fromJsonField(gson, reader, index);
					continue;
			}
 
			// Skips the values of the listed fields and the null values.
			reader.skipValue();
		}
 
		reader.endObject();
		return request;		
	}
}
