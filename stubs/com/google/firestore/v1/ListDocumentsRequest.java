// Stands in for com.google.firestore.v1.ListDocumentsRequest (Firestore protos): only the fields
// and methods that the generated Gson type adapters in src/main/java use.
package com.google.firestore.v1;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * String fields start null here, while the Firestore message starts them empty.
 */
public class ListDocumentsRequest {
    String collectionId_;
    int consistencySelectorCase_;
    java.lang.Object consistencySelector_;
    DocumentMask mask_;
    String orderBy_;
    int pageSize_;
    String pageToken_;
    String parent_;
    boolean showMissing_;

    // No fields of its own to read: the value is skipped.
    public void fromJsonField$2351(Gson gson, JsonReader reader, int fieldNumber) throws IOException {
        reader.skipValue();
    }

    // No fields of its own to write.
    public void toJsonBody$2351(Gson gson, JsonWriter writer, proguard.optimize.gson.d optimizedJsonWriter) {
    }
}
