package com.selmenix.fantasy.data.model2;

import android.text.TextUtils;

import com.selmenix.core.data.Base64;
import com.selmenix.fantasy.storage.GameAppStorage;

import io.realm.RealmConfiguration;

import java.security.SecureRandom;

/**
 * Holds the encrypted, in-memory realm configuration for the model
 */
public final class RealmConfigHolder
{
    /**
     * The configuration instance to use for the realm at hand with encryption.
     */
    public static final RealmConfiguration configuration;

    //Initialize the encrypted configuration for Realm, creating and storing a new key when none is stored yet
    static
    {
        // The storage key name is itself passed through encrypt, so the lookup uses the same
        // encrypt call when writing and reading.
        GameAppStorage storage = new GameAppStorage();
        String encodedKey = storage.read(GameAppStorage.encrypt("FantasyAppStorage://Game/Realm/Encryption/Key"));
        // The stored value is decrypted only when present; an empty read leads to generating a new
        // key.
        encodedKey = TextUtils.isEmpty(encodedKey) ? "" : GameAppStorage.decrypt(encodedKey);
        byte[] exisiting64BytesEncryptionKey;
        if (TextUtils.isEmpty(encodedKey))
        {
            // 64 bytes is the length Realm requires for an encryption key.
            exisiting64BytesEncryptionKey = new byte[64];
            new SecureRandom().nextBytes(exisiting64BytesEncryptionKey); //Use a good random to generate the key for the encryption
            encodedKey = Base64.encode(exisiting64BytesEncryptionKey);
            //Store the new key so that the same one is read back next time
            String key = GameAppStorage.encrypt("FantasyAppStorage://Game/Realm/Encryption/Key");
            if (TextUtils.isEmpty(encodedKey))
            {
                storage.write(key, encodedKey);
            }
            else
            {
                // The Base64 key is encrypted before storage and decrypted on the next read.
                storage.write(key, GameAppStorage.encrypt(encodedKey));
            }
        }
        else
        {
            // Reuses the stored key. The realm opens only if this decodes back to the same 64
            // bytes.
            exisiting64BytesEncryptionKey = Base64.decode(encodedKey);
        }
        //The key must be 64 bytes long; the realm itself is kept in memory only
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder()
                .encryptionKey(exisiting64BytesEncryptionKey)
                .inMemory();
        // Because the realm is in memory only, its data does not outlive the process; the key only
        // protects it while open.
        configuration = builder.build();
    }
}
