/* Stand-in for the Cardinal Mobile SDK's HTML challenge screen (the SDK is not served). It shows the issuer's page
   in a WebView and exposes, under the names of the SDK build the bundled code was made against, the members that
   the listeners of app.challenge call; it wires those listeners as the SDK screen does. */
package com.cardinalcommerce.shared.cs.userinterfaces;

import android.app.Activity;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.challenge.CancelClickListener;
import app.challenge.FinishActivityReceiver;
import app.challenge.ShowViewRunnable;
import app.challenge.UrlInterceptClient;
import app.challenge.WebViewStopper;
import mx.com.quavito.sdk_3ds.R;

public class ChallengeHTMLView extends Activity {
    public static final String EXTRA_HTML = "html";

    // Flow counters of the SDK build, read and stepped by the bundled listeners.
    public static int oP = 1;
    public static int Zm;

    /** The issuer's page. */
    public WebView aR;
    /** The last address the page was sent to, i.e. the submitted challenge form. */
    public Uri submitted;

    private View progress;
    private FinishActivityReceiver finishReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html_ui_view);
        aR = findViewById(R.id.webviewUi);
        progress = findViewById(R.id.pbHeaderProgress);
        aR.setWebViewClient(new UrlInterceptClient(this));
        findViewById(R.id.toolbarButton).setOnClickListener(new CancelClickListener(this));
        String html = getIntent().getStringExtra(EXTRA_HTML);
        if (html != null) {
            aR.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
        finishReceiver = new FinishActivityReceiver(this);
        IntentFilter filter = new IntentFilter("finish_activity");
        filter.addAction("challenge_timeout_activity");
        LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
        new WebViewStopper(this).run();
        super.onDestroy();
    }

    public static View aR(ChallengeHTMLView view) {
        return view.progress;
    }

    /** The page was submitted: the form goes to the issuer while the screen shows progress. */
    public void aR(Uri uri) {
        submitted = uri;
        runOnUiThread(new ShowViewRunnable(this));
    }

    /** The user cancelled the challenge. */
    public void mL() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
