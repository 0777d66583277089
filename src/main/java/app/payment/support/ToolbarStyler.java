/*
 * Static helpers that style the checkout screen from an Activity's resources: toolbar title and
 * cancel button, checkbox and button tints, and edit-text border and colour. Several helpers and
 * the class loading itself advance two static counters modulo 128. In those helpers, the parity of
 * a sum that is a counter plus a constant decides whether the call throws before any styling is
 * applied. Most helpers dereference viewContext first, and some call reset on it between steps.
 */
package app.payment.support;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;

import com.cardinalcommerce.a.setAnimationMatrix;
import com.cardinalcommerce.a.setLeft;

import mx.com.quavito.sdk_3ds.R;
import ui.ViewContext;

public final class ToolbarStyler {
    // Counters mixed on every call.
    public static int lastCode;
    public static int currentCode;

    static {
        currentCode = 1;
        AnalyticsLogger.getInstance();
        int seed = lastCode;
        // mixed is lastCode + 105; from the default 0 it is 105, odd, so loading completes with
        // currentCode 105, whereas an even value would stop the class from initialising.
        int mixed = (seed ^ 0x6a) + ((seed & 0x6a) << 1) - 1;
        currentCode = mixed % 128;
        if (mixed % 2 == 0) {
            throw null;
        }
    }

    public static void setupToolbar(Toolbar toolbar, ViewContext viewContext, Activity activity) {
        int last = lastCode;
        // mixed is lastCode + 67; viewContext is dereferenced before the parity check, so a null
        // one fails first.
        int mixed = ((last | 0x43) << 1) - (last ^ 0x43);
        currentCode = mixed % 128;
        int parity = mixed % 2;
        viewContext.getClass();
        if (parity == 0) {
            throw null;
        }
        int next = currentCode + 125;
        lastCode = next % 128;
        int nextParity = next % 2;
        toolbar.setTitle(R.string.secured_checkout);
        // The toolbarButton view is cast to setAnimationMatrix; if the view is absent the
        // following calls fail with NullPointerException.
        setAnimationMatrix button = (setAnimationMatrix) activity.findViewById(R.id.toolbarButton);
        button.setCCAText(activity.getResources().getString(R.string.cancel));
        button.setTextColor(activity.getResources().getColor(R.color.colorBlack));
        int after = lastCode;
        int low = after ^ 0x53;
        int high = -(-((after & 0x53) << 1));
        int sum = ((low | high) << 1) - (high ^ low);
        currentCode = sum % 128;
        int sumParity = sum % 2;
    }

    public static void applyCheckBoxTint(CheckBoxView checkBoxView, ViewContext viewContext, Activity activity) {
        viewContext.getClass();
        // One state attribute, negated and plain, gives ColorStateList a not-set and a set entry;
        // both get blue, so the tint ignores that state.
        int[][] states = {{-16842912}, {16842912}};
        // Like applyButtonTint, this helper touches no counters and has no parity checks.
        viewContext.reset(1);
        int[] colors = new int[2];
        colors[0] = activity.getResources().getColor(R.color.blue);
        viewContext.reset(1);
        colors[1] = activity.getResources().getColor(R.color.blue);
        checkBoxView.setButtonTintList(new ColorStateList(states, colors));
    }

    public static void styleEditText(setLeft editText, ViewContext viewContext, Activity activity) {
        int last = lastCode;
        // mixed is lastCode + 1, so the edit text is styled only when lastCode is even; from 0 it
        // is 1 and the call proceeds.
        int mixed = ((last | 1) << 1) - ~-(last ^ 1) - 1;
        int current = mixed % 128;
        currentCode = current;
        if (mixed % 2 == 0) {
            throw null;
        }
        int shared = current & 0x6b;
        // next is current + 107, and the later step adds 91 to that result.
        int next = ((current | 0x6b) & ~shared) + (shared << 1);
        lastCode = next % 128;
        int nextParity = next % 2;
        editText.setBackgroundResource(R.drawable.edit_text_border);
        editText.setTextColor(activity.getResources().getColor(R.color.edit_text_default_color));
        int after = lastCode + 91;
        currentCode = after % 128;
        int afterParity = after % 2;
    }

    public static void applyButtonTint(ButtonView buttonView, ViewContext viewContext, Activity activity) {
        viewContext.getClass();
        int[][] states = {{-16842912}, {16842912}};
        viewContext.reset(1);
        // Blue for the not-set entry and dark grey for the set one; the wrapped button drawable is
        // then tinted blue as well.
        int[] colors = {activity.getResources().getColor(R.color.blue), Color.DKGRAY};
        buttonView.setButtonTintList(new ColorStateList(states, colors));
        Drawable wrap = DrawableCompat.wrap(buttonView.getButtonDrawable());
        viewContext.reset(1);
        DrawableCompat.setTint(wrap, activity.getResources().getColor(R.color.blue));
    }

    public static void resetState(ViewContext viewContext) {
        int current = currentCode;
        int widened = current | 0x49;
        // next is currentCode + 73 and after is currentCode + 7, so the call returns only when
        // currentCode is odd; an even value throws at the first check.
        int next = (widened << 1) - (~(current & 0x49) & widened);
        lastCode = next % 128;
        int parity = next % 2;
        viewContext.getClass();
        if (parity != 0) {
            throw null;
        }
        int after = currentCode + 7;
        lastCode = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
    }

    public static void applyMatrixState(setAnimationMatrix button, ViewContext viewContext) {
        int current = currentCode;
        int flipped = current ^ 0x15;
        int doubled = (current & 0x15 | flipped) << 1;
        int negated = -flipped;
        // mixed is currentCode + 21; currentCode 0 gives lastCode 21.
        int mixed = ((doubled | negated) << 1) - (doubled ^ negated);
        int last = mixed % 128;
        lastCode = last;
        int parity = mixed % 2;
        // A null button skips reset(4) and its check, while the counters still advance.
        if (button != null) {
            int shared = last & 0x33;
            // next is lastCode + 51; from 21 that is 72, even, so ArithmeticException is raised
            // after reset(4) has already run.
            int next = ((last ^ 0x33 | shared) << 1) - ~-((last | 0x33) & ~shared) - 1;
            currentCode = next % 128;
            int nextParity = next % 2;
            viewContext.reset(4);
            if (nextParity == 0) {
                int fault = 8 / 0;
            }
        }
        // The final sum is currentCode + 65, stored in lastCode.
        int after = currentCode;
        int low = after & ~0x41 | ~after & 0x41;
        int high = (after & 0x41) << 1;
        int sum = (low ^ high) + ((high & low) << 1);
        lastCode = sum % 128;
        int sumParity = sum % 2;
    }
}
