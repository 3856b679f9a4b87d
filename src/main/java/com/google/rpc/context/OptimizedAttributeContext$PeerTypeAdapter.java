/*
 * Converts AttributeContext.Peer objects to and from JSON objects using Gson's streaming API.
 * write emits ip_, port_, labels_, principal_ and regionCode_, each after a call to a on the field
 * writer with its number, and then toJsonBody adds any further entries. read fills a new Peer by
 * switching on the number that the field-index object returns. String fields accept text, numbers
 * or booleans; labels_ and port_ go through Gson adapters; a fixed group is skipped; unknown
 * numbers go to fromJsonField.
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

public class OptimizedAttributeContext$PeerTypeAdapter extends TypeAdapter implements f {
	private Gson gson;
	private b fieldIndexes;
	private d fieldWriter;
	
	/**
	 * Keeps the Gson instance and the name reader and writer that write and read use.
	 */
	public OptimizedAttributeContext$PeerTypeAdapter(Gson gson, b fieldIndexes, d fieldWriter) {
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
		
		AttributeContext.Peer peer = (AttributeContext.Peer)object;
		Gson gson = this.gson;
		d jsonentrywriter = this.fieldWriter;
		writer.beginObject();
		
		// A field is written unless it refers to the object itself.
		if ((Object) peer != peer.ip_) {
			jsonentrywriter.a(writer, 3789);
			writer.value(peer.ip_);
		}
		
		// port_ has no identity check, so it is always written, including a zero value, through
		// the adapter that a_2.a returns for long.class.
		jsonentrywriter.a(writer, 2791);
		a_2.a(gson, long.class, peer.port_).write(writer, peer.port_);
			
		if ((Object) peer != peer.labels_) {
			jsonentrywriter.a(writer, 4462);
			// labels_ is written through the adapter for the Peer labels type token, which read
			// also uses.
			a_2.a(gson, new AttributeContext$Peerlabels_TypeToken(), peer.labels_).write(writer, peer.labels_);
		}
		
		if ((Object) peer != peer.principal_) {
			jsonentrywriter.a(writer, 4743);
			writer.value(peer.principal_);
		}
		
		if ((Object) peer != peer.regionCode_) {
			jsonentrywriter.a(writer, 2607);
			writer.value(peer.regionCode_);
		}
		
		peer.toJsonBody(gson, writer, jsonentrywriter);
		writer.endObject();
	}
	
	@Override
	public Object read(JsonReader reader) throws IOException {
		if (reader.peek() == JsonToken.NULL) {
			reader.nextNull();
			return null;
		}
		
		AttributeContext.Peer peer = new AttributeContext.Peer();
		Gson gson = this.gson;
		b fieldindexes = this.fieldIndexes;
		reader.beginObject();
 
		while (reader.hasNext()) {
			int index = fieldindexes.a(reader);
			boolean flag = reader.peek() != JsonToken.NULL;
			
			switch (index) {	
			
				// The values of these seven numbers are skipped; 90 is also skipped by the Auth
				// adapter.
				case 1238:
				case 1587:
				case 2544:
				case 3285:
				case 4263:
				case 4417:
				case 90: 
					break;
					
				case 2607:
					if (flag) {
						peer.regionCode_ = (reader.peek() != JsonToken.BOOLEAN) ? reader.nextString() : Boolean.toString(reader.nextBoolean());
						continue;
					}
					peer.regionCode_ = null;
					break;
					
				case 4743:
					if (flag) {
						peer.principal_ = (reader.peek() != JsonToken.BOOLEAN) ? reader.nextString() : Boolean.toString(reader.nextBoolean());
						continue;
					} 
					peer.principal_ = null;
					break;
				
				case 4462:
					if (flag) {
						// The labels map is read with the adapter for the type token and cast to a
						// raw MapFieldLite.
						peer.labels_ = (MapFieldLite)gson.getAdapter(new AttributeContext$Peerlabels_TypeToken()).read(reader);
						continue;
					} 
					peer.labels_ = null;
					break;
					
				case 3789:
					if (flag) {
						peer.ip_ = (reader.peek() != JsonToken.BOOLEAN) ? reader.nextString() : Boolean.toString(reader.nextBoolean());
						continue;
					} 
					peer.ip_ = null;
					break;
				
				case 2791:
					if (flag) {
						// The value comes back as a Long from Gson's Long adapter and is stored in
						// port_; write uses long.class for the same field.
						peer.port_ = (Long)gson.getAdapter(Long.class).read(reader);
						continue;
					} 
					// A null port is skipped and never assigned, so port_ keeps whatever value the
					// new Peer started with.
					break;
				
				default:
					// Numbers not listed go to fromJsonField, which must consume the value because
					// the loop continues without skipping.
					peer.fromJsonField(gson, reader, index);
					continue;
			}
 
			// Skips the values of the listed fields and the null values.
			reader.skipValue();
		}
 
		reader.endObject();
		return peer;
	}
	
}
