// Stands in for the helper framework (com.fenrilio.helper), written from the app's calls.
package com.fenrilio.helper.secret;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Symmetric request cipher (AES or DESede, as the transformation says) with a key and IV given as
 * text; ciphertexts are Base64 text without line breaks.
 */
public class SecretAESDESede {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final String transformation;
    private final SecretKeySpec key;
    private final IvParameterSpec iv;

    public SecretAESDESede(String key, String iv, String transformation) {
        // PKCS7 padding is PKCS5 padding for these 8- and 16-byte blocks; the JDK knows only the latter name.
        this.transformation = transformation.replace("PKCS7Padding", "PKCS5Padding");
        this.key = new SecretKeySpec(key.getBytes(UTF8), transformation.split("/")[0]);
        this.iv = new IvParameterSpec(iv.getBytes(UTF8));
    }

    public String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, key, iv);
            return Base64.encodeToString(cipher.doFinal(text.getBytes(UTF8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
