/*
 * Runs the lab3.Faces program as a separate JVM and checks its output, error text and exit code.
 * The child uses the current java binary and classpath, and its working directory is a JUnit
 * temporary directory, so any matrix.dat it writes lands there. One test trains and then guesses.
 * Another checks that the wrong number of arguments gives exit code 1 and a usage message. The
 * last checks that unreadable input fails and leaves no matrix.dat behind.
 */
package lab3;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the program as its user does, in a temporary directory, so matrix.dat lands there.
 */
class FacesTest {
    /**
     * Under JUnit's default lifecycle each test method gets a new instance and a fresh directory,
     * so a matrix.dat written in trainThenGuess is absent in failures.
     */
    @TempDir
    Path dir;

    private record Run(int code, String out, String err) {
    }

    private static String resource(String name) {
        return new File("src/test/resources", name).getAbsolutePath();
    }

    /**
     * Returns only after the child exits, because of waitFor, and then reads its captured output
     * back as strings.
     */
    private Run run(String... args) throws Exception {
        List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), "lab3.Faces"));
        command.addAll(List.of(args));
        File out = this.dir.resolve("out.txt").toFile();
        File err = this.dir.resolve("err.txt").toFile();
        // Writing the streams to files means the parent never has to drain pipes while it waits
        // for the child.
        int code = new ProcessBuilder(command).directory(this.dir.toFile())
                .redirectOutput(out).redirectError(err).start().waitFor();
        return new Run(code, Files.readString(out.toPath()), Files.readString(err.toPath()));
    }

    @Test
    void trainThenGuess() throws Exception {
        Run train = run("train", resource("training.dat"), resource("correct.dat"));
        // The third argument is the failure message, so the child's error output appears when the
        // check fails.
        assertEquals("Perceptron trained. Bring it on!\n", train.out(), train.err());
        assertTrue(Files.exists(this.dir.resolve("matrix.dat")));

        Run guess = run("guess", resource("test.dat"));
        assertEquals("test01 3\ntest02 1\ntest03 4\ntest04 2\ntest05 2\ntest06 4\ntest07 1\ntest08 3\n",
                guess.out(), guess.err());
    }

    @Test
    void usage() throws Exception {
        // The sets hold zero, two and two arguments, and each must be rejected with the same
        // message.
        for (String[] args : new String[][] {{}, {"predict", "test.dat"}, {"train", "training.dat"}}) {
            Run run = run(args);
            assertEquals(1, run.code());
            assertTrue(run.err().contains("3 arguments needed"), run.err());
        }
    }

    @Test
    void failures() throws Exception {
        // The directory holds no matrix.dat yet, so guessing has nothing to read.
        Run guess = run("guess", resource("test.dat"));
        assertEquals(1, guess.code());
        assertEquals("Failed reading file.\n", guess.err());

        Run missing = run("train", "missing.dat", resource("correct.dat"));
        assertEquals(1, missing.code());
        assertEquals("Failed reading files.\n", missing.err());

        // The same training data, but with 33 on its second line.
        List<String> lines = Files.readAllLines(Path.of(resource("training.dat")));
        // Files.readAllLines strips line endings, so index 1 is the second line; Files.write adds
        // them back.
        lines.set(1, "33");
        Files.write(this.dir.resolve("bad.dat"), lines);
        // The relative name bad.dat resolves against the child's working directory, which is the
        // temporary directory.
        Run bad = run("train", "bad.dat", resource("correct.dat"));
        assertEquals(1, bad.code());
        assertEquals("Failed reading files.\n", bad.err());
        // A failed training run must not write matrix.dat.
        assertTrue(Files.notExists(this.dir.resolve("matrix.dat")));
    }
}
