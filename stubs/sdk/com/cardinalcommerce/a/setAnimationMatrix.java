/* Stand-in for the Cardinal Mobile SDK (not served here), under the name of the SDK build the bundled code was made
   against: the challenge screens' button. */
package com.cardinalcommerce.a;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class setAnimationMatrix extends Button {
    public setAnimationMatrix(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCCAText(String text) {
        setText(text);
    }
}
