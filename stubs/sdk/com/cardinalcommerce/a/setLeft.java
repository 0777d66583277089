/* Stand-in for the Cardinal Mobile SDK (not served here), under the name of the SDK build the bundled code was made
   against: the challenge screens' text field. */
package com.cardinalcommerce.a;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class setLeft extends EditText {
    public setLeft(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
