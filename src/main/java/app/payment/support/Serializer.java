package app.payment.support;

import java.io.IOException;

/**
 * write takes Object rather than T, so implementations cast. Output is appended to out.
 */
public interface Serializer<T> {

    /**
     * Serializes an object.
     *
     * @param object     The object to serialize.
     * @param out        The builder to append the serialized data to.
     * @param writeOpts  The write options.
     *
     * @throws IOException On a general I/O exception.
     */
    public void write(final Object object,
                      final StringBuilder out,
                      final AppContext.WriteOptions writeOpts)
        throws IOException;
}
