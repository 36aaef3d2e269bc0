/*
 * Parses the text image format into Face objects and derives the integer matrices the network
 * trains on. buildFaceList reads a header: an ignored line, a value that must not exceed 32, the
 * image count, then "width height". For each image it reads an ignored line, a tag line and height
 * rows of space-separated pixels. buildFaceMatrix reuses that list, and buildCorrectMatrix turns
 * an answer file into one-hot target rows.
 */
package pic;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FaceFactory {
    public static int[][] buildFaceMatrix(String fileName) throws IOException {
        int[][] retVal;

        List<Face> faces = buildFaceList(fileName);

        retVal = new int[faces.size()][];

        for (int index = 0; index < faces.size(); index++) {
            // The rows share the Face data arrays rather than holding separate copies.
            retVal[index] = faces.get(index).getData();
        }

        return retVal;
    }

    public static int[][] buildCorrectMatrix(String fileName, int imageCount, int expressionCount) throws IOException {
        BufferedReader br = null;
        int[][] retVal = new int[imageCount][expressionCount];
        int cls;

        try {
            br = new BufferedReader(new FileReader(new File(fileName)));

            for (int index = 0; index < imageCount; index++) {
                String line = br.readLine();
                // Each answer line is read as "tag class" separated by single spaces; only the
                // class field is used, and lines are matched to images purely by order.
                cls = Integer.parseInt(line.split(" ")[1]);

                for (int index2 = 0; index2 < expressionCount; index2++) {
                    // One-hot encoding of a 1-based class: class 3 with four expressions gives
                    // {0,0,1,0}.
                    if (index2 == cls - 1) {
                        retVal[index][index2] = 1;
                    } else {
                        retVal[index][index2] = 0;
                    }
                }
            }
        } finally {
            if (br != null) {
                br.close();
            }
        }

        return retVal;
    }

    public static List<Face> buildFaceList(String fileName) throws IOException {
        BufferedReader br = null;
        List<Face> faces = null;

        try {
            br = new BufferedReader(new FileReader(new File(fileName)));

            br.readLine(); // skip
            String line = br.readLine();

            // Header check: any value above 32 is rejected.
            if (Integer.parseInt(line) > 32) { throw new IOException("Unsupported file format"); }

            line = br.readLine();
            final int imageCount = Integer.parseInt(line);
            faces = new ArrayList<Face>(imageCount);
            line = br.readLine();

            String[] split = line.split(" ");
            int width = Integer.parseInt(split[0]);
            int height = Integer.parseInt(split[1]);

            // If the file has fewer lines than the header promises, readLine returns null and the
            // following split throws.
            for (int index = 0; index < imageCount; index++) {
                br.readLine(); // skip
                line = br.readLine();
                Face face = new Face(line, height, width);

                for (int row = 0; row < height; row++) {
                    line = br.readLine();
                    // Pixels must be separated by single spaces; extra spaces produce empty fields
                    // that fail parsing.
                    split = line.split(" ");

                    for (int index2 = 0; index2 < width; index2++) {
                        face.setValue(index2, row, Integer.parseInt(split[index2]));
                    }
                }

                faces.add(face);
            }
        } finally {
            // Closing in finally releases the file even when parsing throws.
            if (br != null) {
                br.close();
            }
        }

        return faces;
    }
}
