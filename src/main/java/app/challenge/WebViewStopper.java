/*
 * Stops the current page load in the held HTML challenge view's WebView after setting the view's
 * static Zm from oP.
 */
package app.challenge;

import android.webkit.WebView;

import com.cardinalcommerce.shared.cs.userinterfaces.ChallengeHTMLView;

public final class WebViewStopper implements Runnable {
    public final ChallengeHTMLView view;

    @Override
    public final void run() {
        ChallengeHTMLView htmlView = this.view;
        int before = ChallengeHTMLView.oP;
        // The sum of AND and OR is before + 13.
        int entry = (before & 13) + (before | 13);
        ChallengeHTMLView.Zm = entry % 128;
        int parity = entry % 2;
        WebView webView = htmlView.aR;
        if (parity != 0) {
            int fault = 25 / 0;
        }
        // -2 - ~x equals x - 1, and x is before + 50, so Zm becomes before + 49 mod 128; oP 0
        // gives 49.
        ChallengeHTMLView.Zm = (-2 - ~((before & 50) + (before | 50))) % 128;
        webView.stopLoading();
    }

    public WebViewStopper(ChallengeHTMLView challengeHTMLView) {
        this.view = challengeHTMLView;
    }
}
