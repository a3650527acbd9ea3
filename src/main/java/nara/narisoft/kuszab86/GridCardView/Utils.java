/*
 * Encrypts and decrypts strings with DES under a text key and carries the ciphertext as Base64
 * text. Encrypt runs the text's bytes through the cipher and Base64-encodes the result. Decrypt
 * Base64-decodes and runs the cipher in reverse. Both use the default "DES" transformation, so
 * text encrypted here decrypts only with the same key and the same default mode and padding.
 */
package nara.narisoft.kuszab86.GridCardView;

import android.util.Base64;

import java.io.IOException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class Utils {

    public static String Decrypt(String scr, String key) throws Exception, IOException {
        // Empty input returns empty without touching the cipher.
        if ("".equals(scr)){
            scr="";
        } else{
            // The plaintext bytes are read back in the platform default charset, which is the same
            // charset Encrypt uses with getBytes.
            scr=new String(decrypt(Base64.decode(scr,Base64.DEFAULT),key));
        }
        return scr;

    }

    public static String Encrypt(String src, String key) throws Exception {
        if (src == null) {
            src=null;
        } else {
            // Base64.DEFAULT inserts line breaks, and Base64.decode in Decrypt accepts them.
            src=new String(Base64.encode(encrypt(src.getBytes(),key),Base64.DEFAULT ), "UTF-8");
        }
        return src;
    }

    public static byte[] encrypt(byte[] src, String key) throws Exception {
        SecureRandom sr = new SecureRandom();
        
        // DESKeySpec uses only the first eight bytes of the key, so keys that differ only after
        // byte eight act alike. A key shorter than eight bytes throws InvalidKeyException.
        DESKeySpec dks = new DESKeySpec(key.getBytes());

        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");

        SecretKey securekey = keyFactory.generateSecret(dks);

        Cipher cipher = Cipher.getInstance("DES");

        cipher.init(Cipher.ENCRYPT_MODE, securekey, sr);
        
        return cipher.doFinal(src);
    }
    
    public static byte[] decrypt(byte[] src, String key) throws Exception {
        SecureRandom sr = new SecureRandom();

        DESKeySpec dks = new DESKeySpec(key.getBytes());

        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");

        SecretKey securekey = keyFactory.generateSecret(dks);

        Cipher cipher = Cipher.getInstance("DES");

        cipher.init(Cipher.DECRYPT_MODE, securekey, sr);

        return cipher.doFinal(src);
    }
}
