/*
 * Holds the settings for one JSON POST over HTTPS and hands the request off to a background thread
 * pool. configure must run before send, because it is the only place that fills the url, payload,
 * retry count, content type and headers and creates the executor that send submits to. send gives
 * an HttpPostTask this client itself. The static getters and setters read or store single fields
 * of a given client, including the connection, writer and output stream.
 */
package app.payment.support;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

public class JsonHttpClient {
    // Rolling state values checked for parity by the methods below.
    public static int stateCounter;
    public static int lastState = 1;
    /**
     * Raw map of header names to values; configure rewrites the same two keys on every call rather
     * than adding duplicates.
     */
    public final HashMap headers = new HashMap();
    public ContentType format;
    /**
     * This field and the two streams below stay null until the static setters assign them;
     * configure does not touch them.
     */
    public HttpsURLConnection httpsURLConnection;
    /**
     * Created by configure, not by the constructor, so it is null on a fresh client.
     */
    public ExecutorService mExecutor;
    public String payload;
    public DataOutputStream wr;
    public OutputStreamWriter writer;
    /**
     * Stored exactly as configure receives it, with no range check, so zero or negative values
     * pass through.
     */
    public int mRetryCount = 0;
    public String url;

    public void onError(IOException message, ErrorKind errorKind) {
        int i = stateCounter + 63;
        lastState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public final void configure(int retry, String url, String payload) {
        int i = stateCounter + 81;
        lastState = i % 128;
        int i2 = i % 2;
        // Each call replaces the previous url, payload and retry count; only a still-running
        // executor carries over between calls.
        this.url = url;
        this.format = ContentType.JSON;
        this.mRetryCount = retry;
        this.payload = payload;
        this.headers.put("Content-Type", "application/json");
        this.headers.put("Accept", "application/json");
        // The first call creates a pool of five threads; later calls reuse it while it is still running.
        if (this.mExecutor == null || this.mExecutor.isShutdown()) {
            this.mExecutor = Executors.newFixedThreadPool(5);
        }
        int i3 = lastState + 103;
        stateCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 76 / 0;
        }
    }

    public void updateCounter() {
        int i = stateCounter + 55;
        lastState = i % 128;
        int i2 = i % 2;
    }

    public final void send() {
        updateCounter();
        // Submits the task and returns without waiting for the request; the task receives a
        // reference to this client, not a copy of its settings.
        this.mExecutor.execute(new HttpPostTask(this));
        int i = stateCounter + 19;
        lastState = i % 128;
        if (i % 2 == 0) {
            int i2 = 9 / 0;
        }
    }

    public void setRetryDelay(int waitingTime) {
        int i = lastState + 121;
        stateCounter = i % 128;
        int i2 = i % 2;
    }

    public void setContentLabel(String format) {
        int i = stateCounter + 39;
        lastState = i % 128;
        int i2 = i % 2;
    }

    /**
     * From here down, each static accessor reads or writes one field of the client it is given
     * rather than using this, and each also moves the shared counters.
     */
    public static String getUrl(JsonHttpClient jsonHttpClient) {
        int i = stateCounter + 41;
        int i1 = i % 128;
        lastState = i1;
        int i2 = i % 2;
        String str = jsonHttpClient.url;
        int i3 = i1 + 1;
        stateCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 59 / 0;
        }
        return str;
    }

    public static ContentType getFormat(JsonHttpClient jsonHttpClient) {
        int i = stateCounter + 87;
        lastState = i % 128;
        int i2 = i % 2;
        ContentType contentType = jsonHttpClient.format;
        if (i2 == 0) {
            throw null;
        }
        return contentType;
    }

    public static byte[] getPayloadBytes(JsonHttpClient jsonHttpClient) {
        int i = lastState + 11;
        int i1 = i % 128;
        stateCounter = i1;
        int i2 = i % 2;
        // Null check on the client.
        jsonHttpClient.getClass();
        int i3 = i1 + 109;
        lastState = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return null;
    }

    public static int getRetryCount(JsonHttpClient jsonHttpClient) {
        int i = stateCounter + 3;
        int i1 = i % 128;
        lastState = i1;
        int i2 = i % 2;
        int retryCount = jsonHttpClient.mRetryCount;
        if (i2 == 0) {
            throw null;
        }
        int i3 = i1 + 75;
        stateCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return retryCount;
    }

    public static OutputStreamWriter getWriter(JsonHttpClient jsonHttpClient) {
        int i = stateCounter + 85;
        lastState = i % 128;
        int i2 = i % 2;
        OutputStreamWriter outputStreamWriter = jsonHttpClient.writer;
        if (i2 == 0) {
            throw null;
        }
        return outputStreamWriter;
    }

    public static void setWriter(JsonHttpClient jsonHttpClient, OutputStreamWriter outputStreamWriter) {
        int i = lastState + 123;
        stateCounter = i % 128;
        int i2 = i % 2;
        jsonHttpClient.writer = outputStreamWriter;
        if (i2 != 0) {
            throw null;
        }
    }

    public static void setOutput(JsonHttpClient jsonHttpClient, DataOutputStream dataOutputStream) {
        int i = lastState + 9;
        stateCounter = i % 128;
        int i2 = i % 2;
        jsonHttpClient.wr = dataOutputStream;
        if (i2 != 0) {
            throw null;
        }
        int i3 = lastState + 105;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    public static void setConnection(JsonHttpClient jsonHttpClient, HttpsURLConnection httpsURLConnection) {
        int i = stateCounter + 109;
        int i1 = i % 128;
        lastState = i1;
        int i2 = i % 2;
        jsonHttpClient.httpsURLConnection = httpsURLConnection;
        int i3 = i1 + 11;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    public static HttpsURLConnection getConnection(JsonHttpClient jsonHttpClient) {
        int i = stateCounter + 31;
        lastState = i % 128;
        int i2 = i % 2;
        HttpsURLConnection httpsURLConnection = jsonHttpClient.httpsURLConnection;
        if (i2 == 0) {
            throw null;
        }
        return httpsURLConnection;
    }

    public static DataOutputStream getOutput(JsonHttpClient jsonHttpClient) {
        int i = stateCounter + 9;
        lastState = i % 128;
        int i2 = i % 2;
        DataOutputStream dataOutputStream = jsonHttpClient.wr;
        if (i2 == 0) {
            throw null;
        }
        int i3 = stateCounter + 95;
        lastState = i3 % 128;
        int i4 = i3 % 2;
        return dataOutputStream;
    }

    public static String getPayload(JsonHttpClient jsonHttpClient) {
        int i = lastState + 81;
        stateCounter = i % 128;
        int i2 = i % 2;
        String str = jsonHttpClient.payload;
        if (i2 != 0) {
            int i3 = 30 / 0;
        }
        int i4 = lastState + 117;
        stateCounter = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return str;
    }

    public static HashMap getHeaders(JsonHttpClient jsonHttpClient) {
        int i = lastState + 77;
        stateCounter = i % 128;
        int i2 = i % 2;
        HashMap hashMap = jsonHttpClient.headers;
        if (i2 != 0) {
            int i3 = 79 / 0;
        }
        int i4 = lastState + 31;
        stateCounter = i4 % 128;
        int i5 = i4 % 2;
        return hashMap;
    }
}
