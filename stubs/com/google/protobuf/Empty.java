// Stands in for com.google.protobuf.Empty (protobuf-javalite): only the fields and methods that the
// generated Gson type adapters in src/main/java use.
package com.google.protobuf;

public class Empty extends GeneratedMessageLite<Empty, Empty.Builder> {
    /**
     * Empty here, unlike protobuf's Builder, which extends GeneratedMessageLite.Builder.
     */
    public static class Builder {
    }
}
