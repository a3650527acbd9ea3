/*
 * Checks that Utils.Encrypt and Decrypt give the text back under the same key, that empty text
 * decrypts to empty, that null encrypts to null, and that a different key throws.
 */
package nara.narisoft.kuszab86.GridCardView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

public class UtilsTest {
    @Test
    public void encryptThenDecryptGivesTheTextBack() throws Exception {
        String secret = Utils.Encrypt("wallpaper list", "key12345");
        assertNotEquals("wallpaper list", secret);
        assertEquals("wallpaper list", Utils.Decrypt(secret, "key12345"));
        assertEquals("", Utils.Decrypt("", "key12345"));
        assertNull(Utils.Encrypt(null, "key12345"));
        // With a different key the padding check fails and throws, rather than giving garbled
        // text.
        try {
            Utils.Decrypt(secret, "other678");
            fail("a wrong key decrypts");
        } catch (javax.crypto.BadPaddingException expected) {
        }
    }
}
