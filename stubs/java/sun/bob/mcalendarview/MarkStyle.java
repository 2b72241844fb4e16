/*
 * Stand-in for the MCalendarView library (sun.bob.mcalendarview, jcenter only), which no registry
 * serves: how a marked date is drawn. Styles: 1 a filled circle behind the day (the marked style
 * of the selected day), 2 a dot under it, 3 a bar under it (a day with recordings), 11 the day's
 * number in the colour (today), 12 the number in the colour with a bar under it (today with
 * recordings). Colour 0 means the calendar's default mark colour.
 */
package sun.bob.mcalendarview;

public class MarkStyle {
    static final int BACKGROUND = 1;
    static final int DOT = 2;
    static final int UNDERLINE = 3;
    static final int TEXT = 11;
    static final int TEXT_UNDERLINE = 12;
    static final int DEFAULT_COLOR = 0xFF1E88E5;

    private final int mStyle;
    private final int mColor;

    public MarkStyle(int style, int color) {
        mStyle = style;
        mColor = color;
    }

    int getStyle() {
        return mStyle;
    }

    int getColor() {
        return mColor == 0 ? DEFAULT_COLOR : mColor;
    }
}
