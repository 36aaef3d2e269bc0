/*
 * Console helpers that print arrays, matrices and arrays of matrices to standard output, each with
 * an optional "--title--" header line. The matrix printers pass each row to printArray with a null
 * title, so rows appear without headers. printMatrixArray labels each matrix by its position.
 */
package lab3;

/**
* A class performing some array-related operations.
*/
public class Util {

    public static void printArray(double[] array, String title) {
        if (title != null) {
            System.out.println("--" + title + "--");
        }

        // Each value is followed by a space, then the line is ended.
        for (int index = 0; index < array.length; index++) {
            System.out.print(array[index] + " ");
        }
        System.out.println();
    }

    public static void printArray(int[] array, String title) {
        if (title != null) {
            System.out.println("--" + title + "--");
        }

        for (int index = 0; index < array.length; index++) {
            System.out.print(array[index] + " ");
        }
        System.out.println();
    }

    public static void printMatrix(int[][] matrix, String title) {
        if (title != null) {
            System.out.println("--" + title + "--");
        }

        for (int index = 0; index < matrix.length; index++) {
            printArray(matrix[index], null);
        }
        // A blank line separates the matrix from the output that follows.
        System.out.println();
    }

    public static void printMatrix(double[][] matrix, String title) {
        if (title != null) {
            System.out.println("--" + title + "--");
        }

        for (int index = 0; index < matrix.length; index++) {
            printArray(matrix[index], null);
        }
        System.out.println();
    }

    public static void printMatrixArray(double[][][] array, String title) {
        if (title != null) {
            System.out.println("--" + title + "--");
        }

        for (int index = 0; index < array.length; index++) {
            // Labels are zero-based, e.g. "--Matrix 0--".
            printMatrix(array[index], "Matrix " + index);
        }
        System.out.println();
    }

}
