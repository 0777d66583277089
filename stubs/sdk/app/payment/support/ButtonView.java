/* Stand-in for the Cardinal Mobile SDK's internals (not served here): the challenge screens' option button. */
package app.payment.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class ButtonView extends RadioButton {
    public ButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
