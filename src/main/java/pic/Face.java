/*
 * Holds one image as a flat row-major pixel array together with its tag, dimensions and an
 * optional expression type. FaceFactory fills it pixel by pixel and hands getData straight to the
 * network as an input row.
 */
package pic;

public class Face {
    private final int[] data;
    private final String tag;
    private final int width, height;
    private FaceType type;

    public Face(String tag, int height, int width) {
        this.tag = tag;
        this.data = new int[height * width];
        this.width = width;
        this.height = height;
    }

    public void setType(FaceType type) {
        this.type = type;
    }

    public FaceType getType() {
        return this.type;
    }

    public void setValue(int index, int value) {
        this.data[index] = value;
    }

    public void setValue(int x, int y, int value) {
        // Row-major index: with width 20, x=3 and y=2 map to 43; x must stay below width.
        this.setValue((y * this.width) + x, value);
    }

    public int[] getData() {
        // Returns the backing array itself, so later setValue calls show through to callers.
        return this.data;
    }

    public String getTag() {
        return this.tag;
    }

    public int getHeight() {
        return this.height;
    }

    public int getWidth() {
        return this.width;
    }
}
