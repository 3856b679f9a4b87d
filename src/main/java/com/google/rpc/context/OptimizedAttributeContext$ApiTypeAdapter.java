/*
 * Converts AttributeContext.Api objects to and from JSON objects using Gson's streaming JsonWriter
 * and JsonReader. write emits the four string fields, calling a on the stored field writer with
 * each field's number before its value, then lets toJsonBody add entries before the object closes.
 * read creates a new Api and, for each entry, switches on the number returned by a on the stored
 * field-index object: four numbers set string fields, a listed group is skipped, and every other
 * number goes to fromJsonField. Each field uses the same number in both directions, for example
 * 386 for service_.
 */
package com.google.rpc.context;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedAttributeContext$ApiTypeAdapter extends TypeAdapter implements f {
	/**
	 * The constructor sets these three fields and nothing else changes them, so every write and
	 * read call on one adapter shares them.
	 */
	private Gson gson;
	private b fieldIndexes;
	private d fieldWriter;
	
	/**
	 * Keeps the Gson instance and the name reader and writer that write and read use.
	 */
	public OptimizedAttributeContext$ApiTypeAdapter(Gson gson, b fieldIndexes, d fieldWriter) {
		this.gson = gson;
		this.fieldIndexes = fieldIndexes;
		this.fieldWriter = fieldWriter;
	}
	
	@Override
	public void write(JsonWriter writer, Object object) throws IOException {
		// A null object becomes a JSON null and not an empty object, and read turns a JSON null
		// back into null.
		if (object == null) {
			writer.nullValue();
			return;
		}
		
		AttributeContext.Api api = (AttributeContext.Api)object;
		Gson gson = this.gson;
		d jsonentrywriter = this.fieldWriter;
		writer.beginObject();
		
		// A field is written unless it refers to the object itself.
		if ((Object) api != api.service_) {
			jsonentrywriter.a(writer, 386);
			// JsonWriter.value with a null String writes a JSON null, so a null service_ still
			// produces an entry here.
			writer.value(api.service_);
		}
		if ((Object) api != api.operation_) {
			jsonentrywriter.a(writer, 3752);
			writer.value(api.operation_);
		}
		if ((Object) api != api.protocol_) {
			jsonentrywriter.a(writer, 3854);
			writer.value(api.protocol_);
		}
		if ((Object) api != api.version_) {
			jsonentrywriter.a(writer, 3623);
			writer.value(api.version_);
		}
		
		// toJsonBody runs after the known fields and before endObject, so anything it writes goes
		// inside the same JSON object.
		api.toJsonBody(gson, writer, jsonentrywriter);
		writer.endObject();
	}
	
	@Override
	public Object read(JsonReader reader) throws IOException {
		if (reader.peek() == JsonToken.NULL) {
			reader.nextNull();
			return null;
		}
		
		AttributeContext.Api api = new AttributeContext.Api();
		Gson gson = this.gson;
		b fieldindexes = this.fieldIndexes;
		reader.beginObject();
 
		while (reader.hasNext()) {
			int index = fieldindexes.a(reader);
			// flag is computed after the index call, so it describes the token that call leaves
			// next; false means the value is a JSON null.
			boolean flag = reader.peek() != JsonToken.NULL;

			switch (index) {
				// These numbers are accepted but their values are dropped: break reaches the
				// skipValue after the switch.
				case 4417: 
				case 4460: 
				case 4088: 
				case 1868: 
				case 1522: 
				case 4263:
					break;
				
				case 3854:
					if (flag) {
						// A BOOLEAN token is converted to text, so true becomes "true"; nextString
						// also returns numbers as their text form.
						api.protocol_ = (reader.peek() != JsonToken.BOOLEAN) ? reader.nextString() : Boolean.toString(reader.nextBoolean());
						// continue skips the skipValue at the end of the loop, because this value
						// has already been consumed.
						continue;
					}
					// On a JSON null the field is set to null, and break lets skipValue consume
					// the null token.
					api.protocol_ = null;
					break;
					
				case 386:
					if (flag) {
						api.service_ = (reader.peek() != JsonToken.BOOLEAN) ? reader.nextString() : Boolean.toString(reader.nextBoolean());
						continue;
					}
					api.service_ = null;
					break;
					
				case 3623:
					if (flag) {
						api.version_ = (reader.peek() != JsonToken.BOOLEAN) ? reader.nextString() : Boolean.toString(reader.nextBoolean());
						continue;
					}
					api.version_ = null;
					break;
					
				case 3752:
					if (flag) {
						api.operation_ = (reader.peek() != JsonToken.BOOLEAN) ? reader.nextString() : Boolean.toString(reader.nextBoolean());
						continue;
					}
					api.operation_ = null;
					break;
					
				default:
					// Unlisted numbers go to fromJsonField and the loop continues without
					// skipping, so that method must consume the value itself.
					api.fromJsonField(gson, reader, index);
					continue;
			}
 
			// Skips the values of the listed fields and the null values.
			reader.skipValue();
		}
 
		// endObject is reached only after hasNext returns false, which needs each entry's value
		// consumed by one of the branches above.
		reader.endObject();
		return api;
	}
	
}
