package com.google.firestore.v1;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.protobuf.Internal;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

/**
 * Gson adapter that writes and reads a Write as a JSON object whose member names come from numeric
 * field ids. The gson and reader/writer fields, set by the constructor, are used without null
 * checks.
 */
public class OptimizedWriteTypeAdapter extends TypeAdapter implements f {
	private Gson gson;
	private b fieldNumberReader;
	private d nameWriter;

	/**
	 * Keeps the Gson instance and the name reader and writer that write and read use.
	 */
	public OptimizedWriteTypeAdapter(Gson gson, b fieldNumberReader, d nameWriter) {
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

		Write write = (Write)object;
		Gson  gson       = this.gson;
		d nameWriter = this.nameWriter;
		jsonWriter.beginObject();

		// The operation case is written first, before operation_, so a reader sees which case
		// applies before the operation value itself.
		int   operationCase = write.operationCase_;
		nameWriter.a(jsonWriter, 1073);
		jsonWriter.value(Integer.valueOf(operationCase));
		// Each field is written unless it refers to the object itself.
		Object operation = write.operation_;
		if (write != operation) {
			nameWriter.a(jsonWriter, 3752);
			// The adapter is chosen from the runtime value, so the declared Object type does not
			// stop a concrete subtype being written with its own adapter.
			TypeAdapter typeAdapter = a_2.a(gson, Object.class, operation);
			typeAdapter.write(jsonWriter, operation);
		}
		DocumentMask updateMask = write.updateMask_;
		if ((Object) write != updateMask) {
			nameWriter.a(jsonWriter, 4944);
			TypeAdapter typeAdapter = a_2.a(gson, DocumentMask.class, updateMask);
			typeAdapter.write(jsonWriter, updateMask);
		}
		Internal.ProtobufList updateTransforms = write.updateTransforms_;
		if ((Object) write != updateTransforms) {
			nameWriter.a(jsonWriter, 2974);
			// A TypeToken subclass keeps the list's element type, which a plain ProtobufList class
			// literal would lose.
			TypeAdapter typeAdapter = a_2.a(gson, new WriteupdateTransforms_TypeToken(), updateTransforms);
			typeAdapter.write(jsonWriter, updateTransforms);
		}
		Precondition currentDocument = write.currentDocument_;
		if ((Object) write != currentDocument) {
			nameWriter.a(jsonWriter, 2729);
			TypeAdapter typeAdapter = a_2.a(gson, Precondition.class, currentDocument);
			typeAdapter.write(jsonWriter, currentDocument);
		}
		// Remaining fields are written by the object itself, after the fields above, inside the
		// same JSON object.
		write.toJsonBody$2351(gson, jsonWriter, nameWriter);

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
		Write object = (Write)new Write();

		Gson gson      = this.gson;
		b fieldNumberReader = this.fieldNumberReader;
		jsonReader.beginObject();
		while (jsonReader.hasNext()) {
			// Each member name is turned into a numeric id, which the switch below dispatches on.
			int field = fieldNumberReader.a(jsonReader);
			// The loop body always ends with break, so it runs once per member; it only gives the
			// switch a block to leave.
			while (true) {
				boolean isSet = jsonReader.peek() != JsonToken.NULL;
				switch (field) {
					case 1073: {
						if (isSet) {
							try {
								// A non-integer or out-of-range number surfaces as
								// JsonSyntaxException rather than NumberFormatException.
								object.operationCase_ = jsonReader.nextInt();
							} catch (NumberFormatException nfe) {
								throw new JsonSyntaxException((Throwable)nfe);
							}
						} else {
							// A JSON null leaves operationCase_ at its current value, unlike the
							// object fields below, which are cleared.
							jsonReader.skipValue();
						}
						break;
					}
					case 2729: {
						if (isSet) {
							Precondition currentDocument = (Precondition) gson.getAdapter(Precondition.class).read(jsonReader);
							object.currentDocument_ = currentDocument;
						} else {
							// An explicit JSON null clears the field; the null token still has to
							// be consumed so that the reader advances.
							object.currentDocument_ = null;
							jsonReader.skipValue();
						}
						break;
					}
					case 2974: {
						if (isSet) {
							Internal.ProtobufList updateTransforms = (Internal.ProtobufList) gson.getAdapter(new WriteupdateTransforms_TypeToken()).read(jsonReader);
							object.updateTransforms_ = updateTransforms;
						} else {
							object.updateTransforms_ = null;
							jsonReader.skipValue();
						}
						break;
					}
					case 3752: {
						if (isSet) {
							// The case, written first, picks the type: 1 a Document, 6 a
							// DocumentTransform; the others are strings, which Object keeps.
							Object operation = (Object) gson.getAdapter((Class<?>) (object.operationCase_ == 1 ? Document.class
									: object.operationCase_ == 6 ? DocumentTransform.class : Object.class)).read(jsonReader);
							object.operation_ = operation;
						} else {
							object.operation_ = null;
							jsonReader.skipValue();
						}
						break;
					}
					case 4944: {
						if (isSet) {
							DocumentMask updateMask = (DocumentMask) gson.getAdapter(DocumentMask.class).read(jsonReader);
							object.updateMask_ = updateMask;
						} else {
							object.updateMask_ = null;
							jsonReader.skipValue();
						}
						break;
					}
					// Skip the values of these fields.
					case 1232:
					case 1871:
					case 2498:
					case 2706:
					case 2796:
					case 2874:
					case 4263:
					case 4417:
					case 4859: {
						jsonReader.skipValue();
						break;
					}
					default: {
						// Let the object itself handle any other field.
						object.fromJsonField$2351(gson, jsonReader, field);
						break;
					}
				}
				break;
			}
		}
		jsonReader.endObject();

		return object;
	}

}
