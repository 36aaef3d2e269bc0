/*
 * Redirects System.out into a buffer while printMatrixArray runs and restores it in finally, even
 * on failure. Each value is followed by a space, each row ends a line, and a blank line follows
 * each matrix and then the whole list.
 */
package lab3;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class UtilTest {
    @Test
    void printMatrixArray() {
        PrintStream stdout = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured, true));
        try {
            Util.printMatrixArray(new double[][][] {{{1, 2}, {3, 4}}, {{5}}}, "Weights");
        } finally {
            System.setOut(stdout);
        }
        assertEquals("--Weights--\n--Matrix 0--\n1.0 2.0 \n3.0 4.0 \n\n--Matrix 1--\n5.0 \n\n\n",
                captured.toString());
    }
}
