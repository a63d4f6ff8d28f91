package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Map;

/**
 * zxing core 3.3.3's QRCodeWriter: a(...) is encode(...).
 */
public class iq {

    private final QRCodeWriter writer = new QRCodeWriter();

    public ik a(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints)
            throws WriterException {
        return new ik(writer.encode(contents, format, width, height, hints));
    }
}
