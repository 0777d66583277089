package app.challenge;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cardinalcommerce.shared.cs.userinterfaces.ChallengeHTMLView;

public final class UrlInterceptClient extends WebViewClient {
    // Flow counters stepped on every call; some values end in a throw
    public static int counter = 0;
    public static int state = 1;
    public final ChallengeHTMLView view;

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // Equals state + 7, and an odd sum throws ArithmeticException. A null URL throws
        // NullPointerException here or below.
        int entry = (state ^ 7) + ((state & 7) << 1);
        counter = entry % 128;
        if (entry % 2 != 0) {
            boolean empty = str.isEmpty();
            int fault = 14 / 0;
        }
        // Hand any non-empty URL to the challenge view; the WebView keeps loading it
        if (!(str.isEmpty())) {
            this.view.aR(Uri.parse(str));
            counter = ((state ^ 43) + ((state & 43) << 1)) % 128;
        }
        int exit = counter + 50;
        // Reduces to exit - 1, so state = (counter + 49) % 128.
        state = (~exit + (exit << 1)) % 128;
        return false;
    }

    public UrlInterceptClient(ChallengeHTMLView challengeHTMLView) {
        super();
        this.view = challengeHTMLView;
    }
}
