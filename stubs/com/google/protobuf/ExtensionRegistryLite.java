// Stands in for com.google.protobuf.ExtensionRegistryLite (protobuf-javalite): only the fields and
// methods that the generated Gson type adapters in src/main/java use.
package com.google.protobuf;

public class ExtensionRegistryLite {
    java.util.Map<ExtensionRegistryLite.ObjectIntPair, GeneratedMessageLite.GeneratedExtension<?, ?>> extensionsByNumber;

    /**
     * Lacks protobuf's equals and hashCode, so map keys match only by identity.
     */
    public static class ObjectIntPair {
        Object a;
        int b;
    }
}
