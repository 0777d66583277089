/*
 * Wraps a secret key whose encoded byte length must have an entry in LengthSets.BY_LENGTH. The
 * constructor resolves that entry and passes it with a fixed allowed set to BaseProvider before
 * keeping the key, so a key of an unlisted length never reaches the field.
 */
package app.payment.support;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public abstract class ContentEncryptionKey extends BaseProvider {

    public static final Set ALLOWED_SET_LENGTHS;

    static {
        Set supported = LengthSets.SUPPORTED;
        Set set = new LinkedHashSet<>();
        set.add(crypto.Algorithms.DEFAULT);
        ALLOWED_SET_LENGTHS = Collections.unmodifiableSet(set);
    }

    public final SecretKey secretKey;

    public ContentEncryptionKey(SecretKeySpec secretKey) throws crypto.KeyLengthException {
        super(ALLOWED_SET_LENGTHS, lengthSet(secretKey));
        this.secretKey = secretKey;
    }


    /**
     * Measures the encoded key in bytes and returns the matching set; a length with no map entry
     * throws KeyLengthException instead of returning null.
     */
    private static Set lengthSet(SecretKeySpec secretKey)
            throws crypto.KeyLengthException {

        int octetLength = util.Bytes.lengthOf(secretKey.getEncoded());
        Set set = (Set) LengthSets.BY_LENGTH.get(octetLength);
        if (set == null) {
            String msg = "The Content Encryption Key length must be 128 bits (16 bytes), " +
                         "192 bits (24 bytes), 256 bits (32 bytes), 384 bits (48 bytes) or " +
                         "512 bites (64 bytes)";
            throw new crypto.KeyLengthException(msg);
        }

        return set;
    }
}
