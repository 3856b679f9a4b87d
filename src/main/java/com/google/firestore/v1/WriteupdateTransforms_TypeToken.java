/*
 * Captures ProtobufList of DocumentTransform.FieldTransform, through which the Write adapter reads
 * and writes updateTransforms.
 */
package com.google.firestore.v1;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.Internal;

public class WriteupdateTransforms_TypeToken extends TypeToken<Internal.ProtobufList<DocumentTransform.FieldTransform>>     { }
