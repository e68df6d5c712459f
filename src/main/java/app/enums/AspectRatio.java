package app.enums;

/**
 * Canvas ratios of the slideshow, in the order of the ratio tool's cards. data is "W:H".
 */
public enum AspectRatio {
    RATIO_1_1("1:1"),
    RATIO_9_16("9:16"),
    RATIO_16_9("16:9"),
    RATIO_4_5("4:5"),
    RATIO_4_3("4:3");

    private final String data;

    AspectRatio(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    /** The ratio whose W:H equals width:height exactly, or null (e.g. 1080x1920 gives RATIO_9_16). */
    public static AspectRatio fromSize(int width, int height) {
        for (AspectRatio ratio : values()) {
            String[] parts = ratio.data.split(":");
            if ((long) width * Integer.parseInt(parts[1]) == (long) height * Integer.parseInt(parts[0])) {
                return ratio;
            }
        }
        return null;
    }
}
