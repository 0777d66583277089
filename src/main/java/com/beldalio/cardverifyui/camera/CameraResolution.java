/*
 * Fixed camera size of 1067 by 600, exposed both as a field and through its getter.
 */
package com.beldalio.cardverifyui.camera;

import android.util.Size;

/**
 * Camera resolution.
 */
public final class CameraResolution {

    public static final Size resolution = new Size(1067, 600);

    public static final Size getResolution() {
        return resolution;
    }
}
