// Stands in for com.google.firestore.v1.FirestoreGrpc (Firestore protos): only the fields and
// methods that the generated Gson type adapters in src/main/java use.
package com.google.firestore.v1;

public class FirestoreGrpc {
    /**
     * Has no RPC methods, unlike the gRPC Firestore stub.
     */
    public static class FirestoreBlockingStub extends io.grpc.stub.AbstractBlockingStub {
    }

    public static class FirestoreFutureStub extends io.grpc.stub.AbstractFutureStub {
    }

    public static class FirestoreStub extends io.grpc.stub.AbstractAsyncStub {
    }
}
