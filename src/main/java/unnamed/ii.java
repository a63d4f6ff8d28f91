package unnamed;

import com.google.zxing.EncodeHintType;

/**
 * zxing core 3.3.3's EncodeHintType: b is CHARACTER_SET.
 */
public final class ii {

    public static final EncodeHintType b = EncodeHintType.CHARACTER_SET;

    private ii() {
    }
}
