package unnamed;

import com.google.zxing.BarcodeFormat;

/**
 * zxing core 3.3.3's BarcodeFormat: a is QR_CODE.
 */
public final class ih {

    public static final BarcodeFormat a = BarcodeFormat.QR_CODE;

    private ih() {
    }
}
