/*
 * Sets the one font all screens use; a() must run before any painting.
 */
import javax.microedition.lcdui.Font;

/**
* Fuente de las pantallas.
*/
public final class am {
    public static Font font;

    public static void a() {
        font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    }
}
