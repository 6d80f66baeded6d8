/*
 * Builds the Realm configuration for the app database and hands out its data-access objects. The
 * database key is 64 random bytes, kept in shared preferences only in RSA-encrypted Base64 form.
 * The RSA pair lives in the Android Keystore under a digest-derived alias. On first use the pair
 * and the key are created and the plain key is returned; later calls decrypt the stored copy. Any
 * failure along this path is logged and yields a null key, so the configuration is then built
 * without encryption. Static helpers wrap a Realm function in a transactional Single or
 * Completable.
 */
package fr.caldetro.android.customerarea.core.database.services;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.KeyPairGeneratorSpec;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;
import fr.caldetro.android.customerarea.core.common.utils.HashCodeUtils;
import fr.caldetro.android.customerarea.core.database.RealmDBMigration;
import fr.caldetro.android.customerarea.core.database.daos.NewsDao;
import fr.caldetro.android.customerarea.core.database.daos.RealmNewsDao;
import fr.caldetro.android.customerarea.core.database.rx.CompletableOnSubscribeRealm;
import fr.caldetro.android.customerarea.core.database.rx.SingleOnSubscribeRealm;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.security.auth.x500.X500Principal;

public class RealmService implements DatabaseService
{
    private static final String SHARED_PREF = "databasePreference";
    private static final String SP_DATA_KEY = "dataKey";
    private static final String KEYSTORE_PAIR_ALIAS = "dataStorage_LCL";

    /**
     * Built once in the constructor; every NewsDao handed out shares it.
     */
    public RealmConfiguration mRealmConfiguration;

    public RealmService(@NonNull Context context)
    {
        mRealmConfiguration = getRealmConfiguration(context);
    }

    public final RealmConfiguration getRealmConfiguration(@NonNull Context context)
    {
        // The schema version is DatabaseService.DB_VERSION; Realm runs RealmDBMigration when a
        // file's stored version is older.
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder().schemaVersion(DatabaseService.DB_VERSION).migration(new RealmDBMigration());
        byte[] key = getDatabaseEncryptionKey(context);
        // A null key, from any failure in getDatabaseEncryptionKey, leaves the configuration
        // unencrypted.
        if (key != null)
        {
            builder.encryptionKey(key);
        }
        return builder.build();
    }

    /**
     * Every keystore lookup and pair generation in this class gets its alias from here, so they
     * all use the same name.
     */
    public final String getEncryptionAlias()
    {
        return HashCodeUtils.digest(KEYSTORE_PAIR_ALIAS, "MD5");
    }

    public final byte[] getDatabaseEncryptionKey(@NonNull Context context)
    {
        try
        {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // Loading with null is how the Android Keystore is opened; it has no file or password.
            keyStore.load(null);
            if (!keyStore.containsAlias(getEncryptionAlias()))
            {
                generateKeystorePair(context);
            }

            // This is null if pair generation failed, and an entry of another type throws
            // ClassCastException, which the catch below turns into a null key.
            KeyStore.PrivateKeyEntry keyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(getEncryptionAlias(), null);
            if (keyEntry != null)
            {
                byte[] encryptedKeyBytes = getCryptedKeyFromPreferences(context);
                if (encryptedKeyBytes == null)
                {
                    //On génère une nouvelle clé si aucune n'est en préfs
                    byte[] keyBytes = new byte[64];
                    // 64 bytes is the key length Realm requires for encryption.
                    new SecureRandom().nextBytes(keyBytes);
                    encryptedKeyBytes = encryptKey(keyEntry, keyBytes);
                    // A null or empty encryptedKeyBytes is not saved, so the next call finds no
                    // stored key and generates another.
                    saveCryptedKeyToPreferences(context, encryptedKeyBytes);
                    return keyBytes;
                }
                else
                {
                    // On décrype la clé présente dans les préfs
                    return decryptKey(keyEntry, encryptedKeyBytes);
                }
            }
        }
        catch (Exception e)
        {
            // Keystore, cast and cipher errors all end here, and the method then returns null.
            GlobalLogger.log(e);
        }
        return null;
    }

    /**
     * Génère une paire de clé dans le keystore.
     */
    public final void generateKeystorePair(@NonNull Context context)
    {
        String alias = getEncryptionAlias();

        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 100);

        //On fait une clé valable pour une durée qui ne nous servira jamais, on ne vérifie pas les dates
        KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                .setAlias(alias)
                .setSubject(new X500Principal("CN=" + alias))
                .setSerialNumber(BigInteger.TEN)
                .setStartDate(start.getTime())
                .setEndDate(end.getTime())
                .build();

        try
        {
            //On génère une paire de clé pour chiffrer la clé de chiffrement de la DB
            KeyPairGenerator keyPairGenerator;
            // The pair is created inside the Android Keystore under the spec's alias, and
            // getDatabaseEncryptionKey reads it back by that alias rather than using the returned
            // KeyPair.
            keyPairGenerator = KeyPairGenerator.getInstance("RSA/ECB/PKCS1Padding", "AndroidKeyStore");
            keyPairGenerator.initialize(spec);
            keyPairGenerator.generateKeyPair();
        }
        catch (Exception e)
        {
            // A failure is only logged; the following getEntry then finds no entry and the key
            // becomes null.
            GlobalLogger.log(e);
        }
    }

    /**
     * Chiffrement de la clé de la db avec la clé publique dans le Keystore.
     */
    @Nullable
    public final byte[] encryptKey(@NonNull KeyStore.PrivateKeyEntry keyEntry, @NonNull byte[] dbKey)
    {

        try
        {
            //Avec la clé publique, on chiffre la clé de chiffrement de la base de données
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidOpenSSL");
            // Only the public key from the entry's certificate is needed to encrypt.
            cipher.init(Cipher.ENCRYPT_MODE, keyEntry.getCertificate().getPublicKey());

            // Chiffrement
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            CipherOutputStream cipherOutputStream = new CipherOutputStream(
                    outputStream, cipher);
            cipherOutputStream.write(dbKey);
            // Closing the stream runs the cipher's final step, and RSA produces all of its output
            // there, so toByteArray before close would return nothing.
            cipherOutputStream.close();
            return outputStream.toByteArray();

        }
        catch (Exception e)
        {
            GlobalLogger.log(e);
        }
        return null;
    }

    /**
     * Déchiffrement de la clé de la DB en testant la clé privée.
     *
     * @param encryptedKey Clé à déchiffrer.
     */
    @Nullable
    public final byte[] decryptKey(@NonNull KeyStore.PrivateKeyEntry keyEntry, @NonNull byte[] encryptedKey)
    {
        // A déchiffrer pour usage de la database

        try
        {

            // Bytes are collected one at a time because the decrypted length is not known in
            // advance.
            List<Byte> values = new ArrayList<>();

            Cipher output = Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidOpenSSL");
            output.init(Cipher.DECRYPT_MODE, keyEntry.getPrivateKey());

            CipherInputStream cipherInputStream = new CipherInputStream(
                    new ByteArrayInputStream(encryptedKey), output);
            int nextByte;
            // read gives each plain byte as 0 to 255, or -1 at the end; the cast keeps the raw
            // bits, so for example 255 is stored as -1.
            while ((nextByte = cipherInputStream.read()) != -1)
            {
                values.add((byte) nextByte);
            }

            // Copies the list into an array; a stored 64-byte key yields 64 bytes here.
            byte[] bytes = new byte[values.size()];
            for (int i = 0; i < bytes.length; i++)
            {
                bytes[i] = values.get(i);
            }

            return bytes;

        }
        catch (Exception e)
        {
            GlobalLogger.log(e);
        }
        return null;
    }

    @Nullable
    public final byte[] getCryptedKeyFromPreferences(@NonNull Context context)
    {
        SharedPreferences sharedPref = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
        String encryptedStringKey = sharedPref.getString(SP_DATA_KEY, null);
        // Missing and empty text both mean no key is stored, which makes the caller generate a new
        // one.
        if (TextUtils.isEmpty(encryptedStringKey))
        {
            return null;
        }
        // Decodes the DEFAULT Base64 form written by saveCryptedKeyToPreferences.
        return Base64.decode(encryptedStringKey, Base64.DEFAULT);
    }

    /**
     * Sauvegarde des préférences
     *
     * @param encryptedKey Clé chiffrée à sauvegarder
     */
    public final void saveCryptedKeyToPreferences(@NonNull Context context, @Nullable byte[] encryptedKey)
    {
        // Skipping null or empty input keeps a failed encryption from storing a blank value.
        if(encryptedKey == null || encryptedKey.length == 0) return;
        String encryptedStringKey = Base64.encodeToString(encryptedKey, Base64.DEFAULT);
        SharedPreferences sharedPref = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(SP_DATA_KEY, encryptedStringKey);
        // apply writes to disk in the background, but the in-memory value is visible to the next
        // read at once.
        editor.apply();
    }

    /**
     * Each subscription runs the function in its own Realm transaction, and a null result is
     * delivered as an error.
     */
    public static <T> Single<T> realmAsSingle(RealmConfiguration realmConfiguration, Function<Realm, T> function)
    {
        return Single.create(new SingleOnSubscribeRealm<T>(realmConfiguration)
        {
            @Override
            public T get(Realm realm) throws Exception
            {
                return function.apply(realm);
            }
        });
    }

    /**
     * The function's return value is ignored; only its effect inside the transaction matters.
     */
    public static Completable realmAsCompletable(RealmConfiguration realmConfiguration, Function<Realm, Void> function)
    {
        return Completable.create(new CompletableOnSubscribeRealm(realmConfiguration)
        {
            @Override
            public void get(Realm realm) throws Exception
            {
                function.apply(realm);
            }
        });
    }

    @Override
    public NewsDao getNewsDao()
    {
        // Each call creates a new DAO on the shared configuration.
        return new RealmNewsDao(mRealmConfiguration);
    }
}
