/*
 * Single-layer network that maps an integer input vector to sigmoid outputs through one weight
 * matrix indexed [input][output]. train repeatedly picks random samples and runs calc for the
 * forward pass. It then uses err for target-minus-output differences and update to adjust the
 * weights. It stops once one interval's summed absolute change falls below a bound. calc reads the
 * same weights that update writes, and the class is serializable so trained weights can be stored
 * and reloaded.
 */
package ai;

import java.io.Serializable;
import java.util.Random;

public class NeuralNet implements Serializable {
    private static final long serialVersionUID = 1L;
    private final double[][] weights;
    private int in, out;

    private double learningRate;
    private Random rand;

    public NeuralNet(double learningRate, int numIn, int numOut) {
        this.in = numIn;
        this.out = numOut;
        this.learningRate = learningRate;

        // weights[i][o] links input i to output o; every weight starts at 1, so rand only drives
        // sample selection in train.
        this.weights = new double[this.in][this.out];

        this.rand = new Random();

        // initialize weights
        for (int index = 0; index < this.in; index++) {
            for (int index2 = 0; index2 < this.out; index2++) {
                this.weights[index][index2] = 1;
            }
        }
    }

    // error function
    private double[] err(double[] output, int[] expected) {
        double[] retVal = new double[this.out];
        for (int index = 0; index < this.out; index++) {
            // Positive when the target exceeds the output, e.g. target 1 and output 0.73 gives
            // 0.27, which pushes the weights upward.
            retVal[index] = expected[index] - output[index];
        }
        return retVal;
    }

    // update weights
    private double update(int[] input, double[] output, double[] error) {
        double retVal = 0;
        double change;

        for (int index = 0; index < this.out; index++) {
            for (int index2 = 0; index2 < this.in; index2++) {
                // Each weight moves by rate × error × sigmoidDerivative(output) × input, so a zero
                // input pixel leaves its weights unchanged.
                change = this.learningRate * error[index] * sigmoidDerivative(output[index]) * input[index2];

                this.weights[index2][index] += change;
                // Sum of absolute changes over all in×out weights, which train uses as its
                // convergence measure.
                retVal += Math.abs(change);
            }
        }

        return retVal;
    }


    public void train(int[][] input, int[][] goal) {
        final int samplesPerInterval = 100;
        boolean finished = false;
        while (!finished) {
            double totalChange = 0;
            // train on randomly picked samples, one interval at a time
            for (int iteration = 0; iteration < samplesPerInterval; iteration++) {
                // Samples are drawn with replacement; input and goal must have aligned rows, and
                // an empty input makes nextInt throw.
                int index = this.rand.nextInt(input.length);

                double[] result = calc(input[index]);
                double[] error = err(result, goal[index]);
                totalChange += update(input[index], result, error);
            }

            // stop once the weights changed little enough during an interval
            if (totalChange < 10 * samplesPerInterval) {
                finished = true;
            }
        }
    }



    // calculate all outputs for given set of inputs
    public double[] calc(int[] input) {
        double[] retVal = new double[this.out];
        for (int index = 0; index < this.out; index++) {
            double sum = 0;
            for (int index2 = 0; index2 < this.in; index2++) {
                sum += this.weights[index2][index] * input[index2];
            }
            // sum is the weighted input for this output; sigmoid squashes it into (0,1).
            retVal[index] = sigmoid(sum);
        }
        return retVal;
    }

    // activation function: sigmoid
    private double sigmoid(double s) {
        return 1 / (1 + Math.exp(-s));
    }

    // sigmoid derivative
    private double sigmoidDerivative(double s) {
        return sigmoid(1 - sigmoid(s));
    }
}
