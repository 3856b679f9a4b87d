// Stands in for com.google.protobuf.Internal (protobuf-javalite): only the fields and methods that
// the generated Gson type adapters in src/main/java use.
package com.google.protobuf;

public class Internal {
    public static class DoubleList {
    }

    public static interface EnumLiteMap<T> {
    }

    public static class IntList {
    }

    public static class LongList {
    }

    /**
     * Protobuf's ProtobufList is a List interface, but here it is an empty class.
     */
    public static class ProtobufList<T> {
    }
}
