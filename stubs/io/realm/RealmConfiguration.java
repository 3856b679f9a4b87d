// Stand-in for Realm (io.realm; its native library can't load on the JVM): the configuration of a
// Realm. Every store is in memory; Realms opened with configurations of one name share a store.
package io.realm;

public class RealmConfiguration {
    final String name;
    final byte[] encryptionKey;
    final boolean inMemory;

    RealmConfiguration(String name, byte[] encryptionKey, boolean inMemory) {
        this.name = name;
        this.encryptionKey = encryptionKey;
        this.inMemory = inMemory;
    }

    public static class Builder {
        private byte[] encryptionKey;
        private boolean inMemory;

        public Builder() {
        }

        /**
         * The key is only stored, and any length passes, where Realm demands 64 bytes.
         */
        public Builder encryptionKey(byte[] key) {
            encryptionKey = key;
            return this;
        }

        public Builder inMemory() {
            inMemory = true;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration("default.realm", encryptionKey, inMemory);
        }
    }
}
