/*
 * Animates the intro image into a black, screen-sized offscreen buffer with one-pixel-high clipped
 * strips, and a draws that buffer at the origin. Its static state is shared with GameMIDlet: the
 * constructor starts phase 1, done turns true once offset passes the image height, and advance
 * moves on to phase 2 and clears done; any later phase only sets done.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
* Efecto de entrada de imagen por la parte inferior.
*/
public final class IntroFade extends b {
    private static Image image, buffer;
    private static Graphics bufferGraphics;
    private static int phase;
    private static int offset;
    public static boolean done = false;

    public IntroFade(Image i) {
        image = i;
        done = false;
        phase = 1;
        // Integer division, e.g. a 150-pixel image gives 20.
        c_3 = 3000 / image.getHeight();
        // Construir buffer de imagen y su graficador
        buffer = Image.createImage(GameMIDlet.SCREEN_WIDTH, GameMIDlet.SCREEN_HEIGHT);
        bufferGraphics = buffer.getGraphics();
        bufferGraphics.setColor(0x000000);
        bufferGraphics.fillRect(0, 0, GameMIDlet.SCREEN_WIDTH, GameMIDlet.SCREEN_HEIGHT);
        offset = 0;
    }

    public static void advance() {
        phase++;
        offset = 0;
        done = false;
    }

    /** Actualizar rutina de animación */
    public final void c() {
        if (phase == 1) { // Efecto subida imagen
            // Imprimir imagen en el buffer
            if (bufferGraphics != null && !done) {
                // Every row clipped in one pass shows image row h-offset-1, stretched upward; e.g.
                // a 100-pixel image is centred at buffer rows 110–209, so offset 0 paints its row
                // 99 up to buffer row 209, offset 1 paints its row 98 up to 208, and the image
                // ends centred.
                for (int y = image.getHeight()-buffer.getHeight(); y < image.getHeight()-offset; y++) {
                    bufferGraphics.setClip(0, y +(buffer.getHeight() - image.getHeight()) / 2, buffer.getWidth(), 1);
                    bufferGraphics.drawImage(image, (buffer.getWidth() - image.getWidth()) / 2, (y - image.getHeight() + offset + (buffer.getHeight() - image.getHeight()) / 2) + 1, 0);
                }
                // Avanzar desplazamiento
                offset++;
                // done turns true after h+1 passes, when offset reaches h+1.
                if (offset > image.getHeight()) {
                    done = true;
                }
                // Repintar la imagen
                e();
            }
        } else if (phase == 2) { // Efecto bajada imagen
            // Imprimir imagen en el buffer
            if (bufferGraphics != null && !done) {
                // Every row from (h+320)/2-offset to the bottom shows image row h-offset; with h =
                // 100, offset 0 names row 100, outside the image, so nothing shows, offset 1
                // paints row 99 over rows 209–319, and offset 100 paints row 0 over rows 110–319.
                for (int y = (image.getHeight() + buffer.getHeight()) / 2 - offset; y < buffer.getHeight(); y++) {
                    bufferGraphics.setClip(0, y, buffer.getWidth(), 1);
                    bufferGraphics.drawImage(image, (buffer.getWidth() - image.getWidth()) / 2, y - image.getHeight() + offset, 0);
                }
                // Avanzar desplazamiento
                offset++;
                if (offset > image.getHeight()) {
                    done = true;
                }
                // Repintar la imagen
                e();
            }
        } else {
            done = true; // Terminó
        }
    }

    /** Renderizar */
    public final void a(Graphics g) {
        if (buffer != null) {
            g.drawImage(buffer, 0, 0, 0);
        }
    }
}
