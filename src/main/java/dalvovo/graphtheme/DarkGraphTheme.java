package dalvovo.graphtheme;

/**
 * Light lines and text on a dark background.
 */
public class DarkGraphTheme extends GraphEnvironment {

    @Override
    public int getBackgroundColor() {
        return 0xFF202124;
    }

    @Override
    public int getTextColor() {
        return 0xFFFFFFFF;
    }

    @Override
    public int getAxisColor() {
        return 0xFFBBBBBB;
    }

    @Override
    public int getGridColor() {
        return 0xFF3C4043;
    }
}
