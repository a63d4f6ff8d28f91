package unnamed;

import com.google.zxing.common.BitMatrix;

/**
 * zxing core 3.3.3's BitMatrix: a(x, y) is get(x, y), true for a set (dark) module.
 */
public final class ik {

    private final BitMatrix matrix;

    ik(BitMatrix matrix) {
        this.matrix = matrix;
    }

    public boolean a(int x, int y) {
        return matrix.get(x, y);
    }
}
