/*
 * Captures ProtobufList<Document> as a TypeToken so Gson keeps the Document element type.
 */
package com.google.firestore.v1;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

public class ListDocumentsResponsedocuments_TypeToken extends TypeToken<Internal.ProtobufList<Document>>
{
}
