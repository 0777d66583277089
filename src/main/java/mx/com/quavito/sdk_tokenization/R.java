package mx.com.quavito.sdk_tokenization;

@SuppressWarnings("unused")
public final class R {

    private R() {
    }

}
