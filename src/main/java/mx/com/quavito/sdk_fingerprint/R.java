package mx.com.quavito.sdk_fingerprint;

@SuppressWarnings("unused")
public final class R {

    private R() {
    }

}
