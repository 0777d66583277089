/* Stand-in for the Cardinal Mobile SDK's native challenge screen (the SDK is not served). It shows the challenge
   layout and exposes, under the names of the SDK build the bundled code was made against, the views and hooks
   that the listeners of app.challenge call; it wires those listeners to its views as the SDK screen does. */
package com.cardinalcommerce.shared.cs.userinterfaces;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.challenge.ChallengeFocusListener;
import app.challenge.CheckedChangeListener;
import app.challenge.DetailsToggleListener;
import app.challenge.FinishReceiver;
import app.challenge.HideViewRunnable;
import app.challenge.ResendClickListener;
import app.challenge.ToggleClickListener;
import app.challenge.ViewStateRunnable;
import app.payment.support.ChallengeRequest;
import app.payment.support.StepRunner;
import mx.com.quavito.sdk_3ds.R;

public class ChallengeNativeView extends Activity {
    public static final String EXTRA_TRANSACTION_ID = "transactionId";

    // Flow counters of the SDK build, read and stepped by the bundled listeners.
    public static int r;
    public static int s = 1;

    /** The processing overlay. */
    public View d_3;
    /** The whitelisting check box. */
    public CheckBox g;
    /** Puts the screen into its busy state. */
    public Runnable e;
    /** The requests this screen has sent, in order. */
    public final List<ChallengeRequest> sentRequests = new ArrayList<>();
    /** The user's whitelisting choice. */
    public boolean whitelisted;

    private EditText codeField;
    private TextView whyLabel;
    private View whyText;
    private TextView helpLabel;
    private View helpText;
    private Button resendButton;
    private Button submitButton;
    private String uiType = "01";
    private String transactionId;
    private WeakReference<Context> contextRef;
    private BroadcastReceiver finishReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_challenge_view);
        transactionId = getIntent().getStringExtra(EXTRA_TRANSACTION_ID);
        contextRef = new WeakReference<>(this);
        codeField = findViewById(R.id.codeEditTextField);
        whyLabel = findViewById(R.id.whyInfoLableTextview);
        whyText = findViewById(R.id.whyInfoDecTextview);
        helpLabel = findViewById(R.id.helpLabelTextView);
        helpText = findViewById(R.id.helpDecTextview);
        resendButton = findViewById(R.id.resendInfoButton);
        submitButton = findViewById(R.id.submitAuthenticationButton);
        g = findViewById(R.id.whiteListCheckboxHolder);
        d_3 = findViewById(R.id.pbHeaderProgress);
        e = new ViewStateRunnable(this);

        codeField.setOnFocusChangeListener(new ChallengeFocusListener(this));
        g.setOnCheckedChangeListener(new CheckedChangeListener(this));
        whyLabel.setOnClickListener(new DetailsToggleListener(this));
        helpLabel.setOnClickListener(new ToggleClickListener(this));
        resendButton.setOnClickListener(new ResendClickListener(this));
        finishReceiver = new FinishReceiver(this);
        IntentFilter filter = new IntentFilter("finish_activity");
        filter.addAction("challenge_timeout_activity");
        LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
        super.onDestroy();
    }

    public static EditText mR(ChallengeNativeView view) {
        return view.codeField;
    }

    public static View oP(ChallengeNativeView view) {
        return view.whyText;
    }

    public static TextView gT(ChallengeNativeView view) {
        return view.whyLabel;
    }

    public static View yX(ChallengeNativeView view) {
        return view.helpText;
    }

    public static TextView a(ChallengeNativeView view) {
        return view.helpLabel;
    }

    public static Button b(ChallengeNativeView view) {
        return view.resendButton;
    }

    public static Button Xd(ChallengeNativeView view) {
        return view.submitButton;
    }

    /** Whether the resend button takes part in the busy state. */
    public static boolean Io(ChallengeNativeView view) {
        return view.resendButton != null;
    }

    /** The challenge's UI type: "01" is the one-time-code challenge. */
    public static String Zm(ChallengeNativeView view) {
        return view.uiType;
    }

    public static WeakReference<Context> Pq(ChallengeNativeView view) {
        return view.contextRef;
    }

    public static String c(ChallengeNativeView view) {
        return view.transactionId;
    }

    /** Sends a challenge request. */
    public static void aR(ChallengeNativeView view, ChallengeRequest request) {
        view.sentRequests.add(request);
    }

    /** Records the whitelisting choice made on the check box. */
    public static void aR(ChallengeNativeView view, CompoundButton box, boolean checked) {
        view.whitelisted = box.isChecked() && checked;
    }

    /** Runs a state change on the UI thread. */
    public static void gT(ChallengeNativeView view, Runnable change) {
        view.runOnUiThread(change);
    }

    /** Runs the next step of the challenge. */
    public void gT(StepRunner step) {
        step.prepare();
        step.execute();
        step.finish();
    }

    /** Leaves the busy state. */
    public void mL() {
        runOnUiThread(new HideViewRunnable(this));
    }
}
