/*
 * Holds the buffer margins and the three screen colors. It also starts and stops the player in
 * s.a, with the flag `a` tracking whether start succeeded.
 */
import java.io.DataInputStream;
import java.io.IOException;

/**
* Márgenes de los buffers, colores de pantalla y música del título.
*/
public final class aj {
    /** Márgenes horizontal y vertical de los buffers */
    public static int d_5, e_2;
    public static int background, text, selectedText;
    /** La música está sonando */
    public static boolean a;

    public static void a() {
        // A margin of 8 pixels on every side; ab's translate and paint both use it.
        d_5 = 8;
        e_2 = 8;
    }

    /** Leer los colores de data.pak */
    public static void a(DataInputStream dis) {
        try {
            // The order matters: background, text, then selected text, each as an int.
            background = dis.readInt();
            text = dis.readInt();
            selectedText = dis.readInt();
        } catch (IOException e) {
            throw new RuntimeException("Error to read colors");
        }
    }

    /** Precargar la música */
    public static void e_2() {
        if (s.a != null) {
            try {
                s.a.prefetch();
            } catch (Exception e) {}
        }
    }

    public static void playMusic() {
        try {
            // With no player, the exception is caught and the flag stays false.
            s.a.start();
            a = true;
        } catch (Exception e) {}
    }

    /** Parar la música */
    public static void b_3() {
        try {
            s.a.stop();
        } catch (Exception e) {}
        // The flag is cleared even when stop fails or there is no player.
        a = false;
    }
}
