/*
 * Four facial expressions, each paired with the 1-based number used in answer files and network
 * output. fromInt and toInt convert between the two, and toString gives a display name.
 */
package pic;

public enum FaceType {
    HAPPY(1), SAD(2), MISCHIEF(3), MAD(4);

    private int state;

    public static FaceType fromInt(int input) {
        switch(input) {
        case 1:
            return HAPPY;
        case 2:
            return SAD;
        case 3:
            return MISCHIEF;
        case 4:
            return MAD;
        default:
            // Only 1 through 4 are accepted; 0 or 5 throws.
            throw new IllegalArgumentException("Invalid facetype");
        }
    }

    FaceType(int state) {
        this.state = state;
    }

    public int toInt() {
        return this.state;
    }

    public String toString() {
        switch(this) {
        case HAPPY:
            return "Happy";
        case SAD:
            return "Sad";
        case MISCHIEF:
            // The display name here differs from the constant name.
            return "Mischievous";
        case MAD:
            return "Mad";
        default:
            return "Unknown facetype x(";
        }
    }
}
