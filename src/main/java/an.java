/*
 * Loads images from the jar root. A missing file becomes a RuntimeException that names it, so
 * loading stops instead of leaving a null image.
 */
import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
* Imágenes del juego.
*/
public final class an {
    /** Imagen de entrada */
    public static Image c;
    /** Hoja de estrellas: seis cuadros de 11x11 */
    public static Image j;

    public static void a_2() {
        c = load("/intro.png");
    }

    public static void b_2() {
        j = load("/star.png");
    }

    private static Image load(String name) {
        try {
            return Image.createImage(name);
        } catch (IOException e) {
            throw new RuntimeException("Error to read " + name);
        }
    }
}
