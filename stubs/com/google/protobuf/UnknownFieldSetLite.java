// Stands in for com.google.protobuf.UnknownFieldSetLite (protobuf-javalite): only the fields and
// methods that the generated Gson type adapters in src/main/java use.
package com.google.protobuf;

public class UnknownFieldSetLite {
    int a;
    java.lang.Object b;
    java.lang.Object c;
    int d;
    Boolean e;
}
