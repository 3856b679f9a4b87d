// Stands in for io.grpc.Metadata (gRPC): only the fields and methods that the generated Gson
// type adapters in src/main/java use.
package io.grpc;

/**
 * Empty and not final, unlike gRPC's Metadata, which is a final class of keyed headers.
 */
public class Metadata {
}
