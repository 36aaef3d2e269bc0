/*
 * Command-line entry point for a face-expression classifier. In train mode it reads image and
 * answer files through FaceFactory, fits a NeuralNet with four outputs and serializes it to
 * matrix.dat. In guess mode it reloads that file, runs each image through calc and prints the
 * image tag with the chosen class. Guess therefore needs an earlier train run in the same working
 * directory, and both modes read images in file order so matrix rows and tags stay aligned.
 */
package lab3;

import ai.NeuralNet;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

import pic.Face;
import pic.FaceFactory;

public class Faces {
    private static void save(Serializable net) throws IOException {
        // Always overwrites matrix.dat in the current directory.
        ObjectOutputStream os = new ObjectOutputStream(new FileOutputStream("matrix.dat"));
        os.writeObject(net);
        os.close();
    }

    private static Object load() throws IOException, ClassNotFoundException {
        ObjectInputStream is = new ObjectInputStream(new FileInputStream("matrix.dat"));
        Object obj = is.readObject();
        is.close();
        return obj;
    }

    /**
     * Arg max over the outputs, where ties keep the earliest index. The result is 1-based to match
     * the class numbers in the answer file, e.g. outputs {0.2, 0.9, 0.4, 0.1} give 2.
     */
    private static int translate(double[] result) {
        double max = result[0];
        int index = 0;

        for (int i = 1; i < result.length; i++) {
            if (result[i] > max) {
                max = result[i];
                index = i;
            }
        }

        return index + 1;
    }

    private static void printUsage() {
        System.err.println("Faces, AI lab3");
        System.err.println("3 arguments needed: [train input.dat correct.dat|guess input.dat]");
        System.err.println("- With the 'train' switch, trains itself on the training data");
        System.err.println("- With the 'guess' switch, outputs face guesses to stdout.");
        System.err.println("Example: java -jar Faces.jar train training.dat correct.dat");
        System.err.println("Example: java -jar Faces.jar guess test.dat");

    }

    public static void main(String[] args) {
        // Fixes the output count; it must match the class range in the answer file, since classes
        // outside 1..4 get an all-zero target row.
        final int numberOfChoices = 4;
        int[][] input = null;
        int[][] ideal = null;
        NeuralNet ann = null;

        if (args.length < 1) {
            printUsage();
            System.exit(1);
        } else if (args[0].equals("train") && args.length == 3) { // train the network and store its weights
            try {
                input = FaceFactory.buildFaceMatrix(args[1]);
                ideal = FaceFactory.buildCorrectMatrix(args[2], input.length, numberOfChoices);
                // The input width comes from the first image, so all images must have the same
                // pixel count, and an empty image file throws here; the learning rate is 0.2.
                ann = new NeuralNet(.2, input[0].length, numberOfChoices);
                ann.train(input, ideal);
                save(ann);
            } catch (IOException exc) {
                System.err.println("Failed reading files.");
                System.exit(1);
            }
            System.out.println("Perceptron trained. Bring it on!");
        } else if (args[0].equals("guess") && args.length == 2) { // classify faces with the stored network
            List<Face> faceList = null;
            try {
                input = FaceFactory.buildFaceMatrix(args[1]);
                // The file is parsed twice, once for pixel rows and once for tags, and both passes
                // follow the same order.
                faceList = FaceFactory.buildFaceList(args[1]);
                ann = (NeuralNet) load();
            } catch (Exception exc) {
                System.err.println("Failed reading file.");
                System.exit(1);
            }

            // Reached only when loading succeeded, since failures exit; prints "tag class" for
            // each image.
            for (int i = 0; i < input.length; i++) {
                int result = translate(ann.calc(input[i]));
                System.out.println(faceList.get(i).getTag() + " " + result);
            }

        } else {
            printUsage();
            System.exit(1);
        }
    }
}
