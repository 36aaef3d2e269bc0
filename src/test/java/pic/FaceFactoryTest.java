/*
 * Writes small input files into a temporary directory and checks both readers in FaceFactory.
 * buildCorrectMatrix turns tag-and-class lines into rows with one mark each. buildFaceList reads
 * tagged blocks of pixel rows.
 */
package pic;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FaceFactoryTest {
    @Test
    void readsFilesAsTrainingNeedsThem(@TempDir Path dir) throws Exception {
        Path correct = Files.writeString(dir.resolve("correct.dat"), "a 1\nb 4\nc 5\n");
        // With 3 rows and 4 columns, "a 1" marks column 0 and "b 4" marks column 3. "c 5" is past
        // the last column, so its row stays all zeros.
        assertArrayEquals(new int[][] {{1, 0, 0, 0}, {0, 0, 0, 1}, {0, 0, 0, 0}},
                FaceFactory.buildCorrectMatrix(correct.toString(), 3, 4));

        // Two faces 3 wide and 2 high.
        Path faces = Files.writeString(dir.resolve("faces.dat"),
                "# faces\n32\n2\n3 2\n\nleft\n1 2 3\n4 5 6\n\nright\n7 8 9\n10 11 12\n");
        // Each face's rows are flattened in reading order: left's 1 2 3 / 4 5 6 becomes 1..6.
        List<Face> list = FaceFactory.buildFaceList(faces.toString());
        assertEquals(2, list.size());
        assertEquals("left", list.get(0).getTag());
        assertEquals("right", list.get(1).getTag());
        assertArrayEquals(new int[] {1, 2, 3, 4, 5, 6}, list.get(0).getData());
        assertArrayEquals(new int[] {7, 8, 9, 10, 11, 12}, list.get(1).getData());
    }
}
