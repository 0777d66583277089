/* Stand-in for the Cardinal Mobile SDK's internals (not served here): the challenge screens' check box. */
package app.payment.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class CheckBoxView extends CheckBox {
    public CheckBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
