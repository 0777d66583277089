/*
 * Queries runtime permissions from a Context and stores the phone-state, Bluetooth and Wi-Fi-state
 * results in instance flags; the constructor runs the check once. Each step also rewrites the
 * static counters mixA and mixB, which every instance shares, and at several points an even or odd
 * counter value raises an exception instead of letting the method finish. The Bluetooth result is
 * stored through setBluetoothGranted, while the coarse and fine location checks only change the
 * counters and store no result.
 */
package app.payment.support;

import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;

@SuppressWarnings("all")
public final class PermissionChecker {
    // Mixing counters; some parities end in an exception.
    public static int mixA = 1;
    public static int mixB = 0;
    public boolean phoneStateGranted = false;
    public boolean bluetoothGranted = false;
    public boolean wifiStateGranted = false;

    public final void checkPermissions(Context ctx) {
        mixB = ((mixA ^ 55) + ((mixA & 55) << 1)) % 128;

        boolean phoneStateResult;
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is held; any
        // other value counts as denied.
        if (ContextCompat.checkSelfPermission(ctx, "android.permission.READ_PHONE_STATE") == 0) {
            mixB = ((((~(mixA & 95) & (mixA | 95)) | ((mixA & 95) << 1)) << 1) - (((mixA & 95) << 1) ^ (~(mixA & 95) & (mixA | 95)))) % 128;
            mixB = (((mixA & 13) ^ (mixA ^ 13 | mixA & 13)) + (((mixA ^ 13 | mixA & 13) & (mixA & 13)) << 1)) % 128;
            phoneStateResult = true;
        } else {
            mixB = (((mixA | 66) << 1) - (mixA ^ 66) - 1) % 128;
            phoneStateResult = false;
        }

        mixA = (((((mixB ^ 125 | mixB & 125) << 1) | -(~mixB & 125 | mixB & ~125)) << 1) - (-(~mixB & 125 | mixB & ~125) ^ ((mixB ^ 125 | mixB & 125) << 1))) % 128;
        if (mixA % 2 == 0) {
            // The flag is stored before the throw, so it keeps its result even when the method
            // ends here with a NullPointerException.
            phoneStateGranted = phoneStateResult;
            throw null;
        }
        phoneStateGranted = phoneStateResult;

        boolean bluetoothResult;
        // From API 31 Bluetooth access is granted through BLUETOOTH_CONNECT; older releases use
        // the BLUETOOTH permission.
        if (Build.VERSION.SDK_INT >= 31) {
            mixB = (((mixA & 63) ^ -(-(mixA | 63))) + ((-(-(mixA | 63)) & (mixA & 63)) << 1)) % 128;
            boolean hasBluetoothConnect;
            if (ContextCompat.checkSelfPermission(ctx, "android.permission.BLUETOOTH_CONNECT") == 0) {
                mixA = ((mixB & 49) + (mixB | 49)) % 128;
                // Even when the permission is held, the stored result is true only if mixA is odd
                // at this point.
                hasBluetoothConnect = mixA % 2 != 0;
                mixA = ((((mixB & 31) | -(-(mixB ^ 31 | mixB & 31))) << 1) - (-(-(mixB ^ 31 | mixB & 31)) ^ (mixB & 31))) % 128;
            } else {
                mixA = (((mixB & 103) ^ (mixB ^ 103 | mixB & 103)) + (((mixB ^ 103 | mixB & 103) & (mixB & 103)) << 1)) % 128;
                hasBluetoothConnect = false;
            }

            setBluetoothGranted(hasBluetoothConnect);
            mixA = (mixB + 21) % 128;
        } else {
            if (ContextCompat.checkSelfPermission(ctx, "android.permission.BLUETOOTH") == 0) {
                mixA = ((((mixB ^ 69 | mixB & 69) << 1) & -(~mixB & 69 | mixB & ~69)) + (-(~mixB & 69 | mixB & ~69) | ((mixB ^ 69 | mixB & 69) << 1))) % 128;
                mixB = ((mixA ^ 61) + ((mixA & 61) << 1)) % 128;
                bluetoothResult = true;
            } else {
                mixA = (((mixB | 23) << 1) - (mixB ^ 23)) % 128;
                bluetoothResult = false;
            }

            setBluetoothGranted(bluetoothResult);
            mixA = ((mixB & 51) + (mixB ^ 51 | mixB & 51)) % 128;
        }

        // The coarse-location result is not kept; the branch only decides how the counters move.
        if (ContextCompat.checkSelfPermission(ctx, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            mixA = ((((mixB ^ 111 | mixB & 111) << 1) & -((mixB | 111) & ~(mixB & 111))) + (-((mixB | 111) & ~(mixB & 111)) | ((mixB ^ 111 | mixB & 111) << 1))) % 128;
            mixB = ((((mixA ^ 55 | mixA & 55) << 1) & -(~mixA & 55 | mixA & ~55)) + (-(~mixA & 55 | mixA & ~55) | ((mixA ^ 55 | mixA & 55) << 1))) % 128;
        } else {
            mixB = ((mixA & 19) - ~-(-(mixA ^ 19 | mixA & 19)) - 1) % 128;
        }

        mixA = ((mixB ^ 2) + ((mixB & 2) << 1) - 1) % 128;
        mixA = (((mixB ^ 125 | mixB & 125) << 1) - (~mixB & 125 | mixB & ~125)) % 128;
        if (mixA % 2 == 0) {
            // Integer division by zero raises ArithmeticException whenever mixA is even, ending
            // the method before fine location and Wi-Fi state are read.
            int quotient = 48 / 0;
        }

        if (ContextCompat.checkSelfPermission(ctx, "android.permission.ACCESS_FINE_LOCATION") == 0) {
            mixA = (((mixB ^ 73 | mixB & 73) << 1) - ~-(mixB & ~73 | ~mixB & 73) - 1) % 128;
            mixA = (((mixB ^ 77) & ((mixB & 77) << 1)) + (((mixB & 77) << 1) | (mixB ^ 77))) % 128;
        } else {
            mixB = (~((mixA ^ 80) + ((mixA & 80) << 1)) + (((mixA ^ 80) + ((mixA & 80) << 1)) << 1)) % 128;
        }

        mixB = (((((mixA | 71) & ~(mixA & 71)) | -(-((mixA & 71) << 1))) << 1) - (((mixA | 71) & ~(mixA & 71)) ^ -(-((mixA & 71) << 1)))) % 128;
        if (mixB % 2 != 0) {
            int quotient = 45 / 0;
        }

        boolean hasWifiState;
        if (ContextCompat.checkSelfPermission(ctx, "android.permission.ACCESS_WIFI_STATE") == 0) {
            mixA = ((((mixB ^ 89 | mixB & 89) << 1) & -(mixB & ~89 | ~mixB & 89)) + (((mixB ^ 89 | mixB & 89) << 1) | -(mixB & ~89 | ~mixB & 89))) % 128;
            // As with Bluetooth, a held Wi-Fi-state permission yields true only when mixA is odd
            // here.
            hasWifiState = mixA % 2 != 0;
            mixA = (((mixB & 1) ^ -(-(mixB ^ 1 | mixB & 1))) + ((-(-(mixB ^ 1 | mixB & 1)) & (mixB & 1)) << 1)) % 128;
        } else {
            mixA = (~(mixB + 70) + ((mixB + 70) << 1)) % 128;
            hasWifiState = false;
        }

        mixA = (((mixB & 55) ^ -(-(mixB ^ 55 | mixB & 55))) + ((-(-(mixB ^ 55 | mixB & 55)) & (mixB & 55)) << 1)) % 128;
        // The Wi-Fi flag is written before the final parity test, so it survives an exception at
        // the end.
        this.wifiStateGranted = hasWifiState;
        mixB = (((mixA & ~65 | ~mixA & 65) & -(-((mixA & 65) << 1))) + (-(-((mixA & 65) << 1)) | (mixA & ~65 | ~mixA & 65))) % 128;
        mixA = ((((mixB & 21) | -(-(mixB | 21))) << 1) - (-(-(mixB | 21)) ^ (mixB & 21))) % 128;
        if (mixA % 2 == 0) {
            int quotient = 51 / 0;
        }
    }

    public final void setBluetoothGranted(boolean value) {
        // Since -2 - ~x equals x - 1, this sets mixA to (mixB + 111) % 128 before the next line
        // replaces it.
        mixA = (-2 - ~((mixB ^ 112) + ((mixB & 112) << 1))) % 128;
        this.bluetoothGranted = value;
        mixA = (mixB + 75) % 128;
    }

    public PermissionChecker(Context ctx) {
        // If checkPermissions throws, construction fails and the caller gets no instance, though
        // the static counters stay changed.
        checkPermissions(ctx);
    }

}
