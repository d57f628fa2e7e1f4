package live.playerpro.ui.tv.theme;

public abstract class Dimens {

    public static final float extraLarge;
    public static final float extraSmall;
    public static final float large;
    public static final float medium;
    public static final float normal;
    public static final float small;

    static {
        // Plain floats with no unit attached. The steps go 4, 8, 12, 16, then widen to 24 and 32.
        float f = 4;
        extraSmall = f;
        float f2 = 8;
        small = f2;
        float f3 = 12;
        normal = f3;
        float f4 = 16;
        medium = f4;
        float f5 = 24;
        large = f5;
        float f6 = 32;
        extraLarge = f6;
    }
}
