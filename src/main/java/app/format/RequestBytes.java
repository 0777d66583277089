/*
 * Turns a payment request into ASCII bytes, reusing its text payload when one is set.
 */
package app.format;

import java.nio.charset.Charset;

import payload.PayloadFactory;
import payload.TextPayload;
import request.PaymentRequest;

public final class RequestBytes {

    public static byte[] toAsciiBytes(PaymentRequest request) {

        // When no text payload is set, one is built from the request's payload through the
        // factory.
        TextPayload textPayload = (request.textPayload == null) ?
                PayloadFactory.create(request.buildPayload()) : request.textPayload;

        // Characters outside ASCII become the charset's replacement byte instead of throwing.
        return textPayload.text.getBytes(Charset.forName("ASCII"));
    }

}
