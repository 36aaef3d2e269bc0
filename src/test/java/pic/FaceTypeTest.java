/*
 * Checks that class numbers 1 to 4 round-trip through FaceType and give the expected names.
 */
package pic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class FaceTypeTest {
    @Test
    void classNumbers() {
        String[] names = {"Happy", "Sad", "Mischievous", "Mad"};
        for (int cls = 1; cls <= 4; cls++) {
            assertEquals(cls, FaceType.fromInt(cls).toInt());
            assertEquals(names[cls - 1], FaceType.fromInt(cls).toString());
        }
        // Numbers just outside 1..4 on both sides are rejected.
        assertThrows(IllegalArgumentException.class, () -> FaceType.fromInt(0));
        assertThrows(IllegalArgumentException.class, () -> FaceType.fromInt(5));
    }
}
