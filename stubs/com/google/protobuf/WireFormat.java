// Stands in for com.google.protobuf.WireFormat (protobuf-javalite): only the fields and methods
// that the generated Gson type adapters in src/main/java use.
package com.google.protobuf;

public class WireFormat {
    public static enum FieldType {
        BYTES, SFIXED64, ENUM, FLOAT, INT64, INT32, FIXED64, UINT32, UINT64, FIXED32, SINT32, GROUP, MESSAGE, SINT64, BOOL, STRING, DOUBLE, SFIXED32;
    }

    public static enum JavaType {
        BYTE_STRING, STRING, DOUBLE, INT, BOOLEAN, LONG, MESSAGE, FLOAT, ENUM;
    }
}
