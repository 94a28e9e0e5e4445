package dalvovo.graphtheme;

/**
 * Dark lines and text on a white background.
 */
public class LightGraphTheme extends GraphEnvironment {

    @Override
    public int getBackgroundColor() {
        return 0xFFFFFFFF;
    }

    @Override
    public int getTextColor() {
        return 0xFF000000;
    }

    @Override
    public int getAxisColor() {
        return 0xFF444444;
    }

    @Override
    public int getGridColor() {
        return 0xFFDDDDDD;
    }
}
