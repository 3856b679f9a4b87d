/*
 * Static helpers pass strings through one shared EncryptionEngine and return the input unchanged
 * when it throws, so a failure looks like a passthrough.
 */
package com.selmenix.wallet.data.fingerprint;

import com.selmenix.core.EncryptionEngine;

public final class StringScrambler {
    private static final EncryptionEngine engine = new EncryptionEngine();

    public static String encode(String str) {
        try {
            return EncryptionEngine.toText(engine.process(str));
        } catch (Exception x) {
        }
        return str;
    }

    public static String decode(String str) {
        try {
            // Uses the platform default charset to build the result.
            return new String(engine.unprocess(str));
        } catch (Exception x) {
        }
        return str;
    }
}
