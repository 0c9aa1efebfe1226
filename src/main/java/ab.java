/*
 * Runs the full-screen canvas and its update thread with double buffering. The loop steps the
 * current screen and, when asked, draws it into the hidden buffer. It then flips `shown` and
 * blocks until paint has copied that buffer to the screen. Key events arrive on the event thread
 * and go straight to the same screen.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
* Canvas del juego a pantalla completa y su bucle de actualización.
*/
public final class ab extends Canvas implements Runnable {
    /**
     * These are two off-screen images. `shown` picks the one paint copies, and `a_2[1 - shown]` is
     * the one being drawn into.
     */
    public static Image[] a = new Image[2];
    public static Graphics[] a_2 = new Graphics[2];
    public static ab canvas;
    public static b screen;
    /**
     * These are the soft key codes passed to a(); screens such as ak compare raw key codes against
     * them.
     */
    public static int softLeft, softRight;
    private static boolean running = true;
    static int shown;

    /** Crear el canvas y mostrarlo */
    public static void a(Display display, int width, int height, int left, int right) {
        canvas = new ab();
        canvas.setFullScreenMode(true);
        softLeft = left;
        softRight = right;
        display.setCurrent(canvas);
    }

    /** Arrancar el bucle */
    public static void b() {
        new Thread(canvas).start();
    }

    /** Cambiar la pantalla actual */
    public static void a(b next) {
        screen = next;
    }

    /** Pausar actualización y dibujo */
    public static void d() {
        running = false;
    }

    /** Reanudar */
    public static void e() {
        running = true;
    }

    public void run() {
        // The thread ends only when GameMIDlet.midletDisplay becomes null; pausing just skips
        // work.
        while (GameMIDlet.midletDisplay != null) {
            // Reading the screen once means a change made by a() during this step takes effect
            // only on the next pass.
            b current = screen;
            int delay = 50;
            if (running && current != null) {
                current.c();
                if (current.repaintRequested) {
                    current.repaintRequested = false;
                    // The screen is drawn at an offset equal to the margins (8,8 from aj.a())
                    // inside the buffer. The translate is undone afterwards because
                    // Graphics.translate adds up from frame to frame.
                    Graphics g = a_2[1 - shown];
                    g.translate(aj.d_5, aj.e_2);
                    current.a(g);
                    g.translate(-aj.d_5, -aj.e_2);
                    // The flip comes only after drawing has finished. serviceRepaints then waits
                    // for paint, so the next frame never draws into the image on screen.
                    shown = 1 - shown;
                    repaint();
                    serviceRepaints();
                }
                // The screen sets its own step time; it stays 50 ms while paused or with no
                // screen.
                delay = current.c_3;
            }
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {}
        }
    }

    protected void paint(Graphics g) {
        // The canvas is shown before GameMIDlet creates the buffers.
        if (a[shown] != null) {
            // The negative offset cancels the margin: buffer pixel (8,8) lands on screen pixel
            // (0,0).
            g.drawImage(a[shown], -aj.d_5, -aj.e_2, 0);
        }
    }

    /**
     * This runs on the event thread, at the same time as the update loop.
     */
    protected void keyPressed(int keyCode) {
        if (screen != null) {
            screen.keyPressed(keyCode);
        }
    }
}
