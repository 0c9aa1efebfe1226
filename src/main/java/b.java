/*
 * Screens run by ab's loop subclass this. ab calls c() on each step and calls a(g) only when e()
 * has set repaintRequested, then sleeps c_3 ms.
 */
import javax.microedition.lcdui.Graphics;

/**
* Pantalla del juego, actualizada y dibujada por el bucle de ab.
*/
public abstract class b {
    /** Tiempo entre dos actualizaciones en ms */
    public int c_3 = 50;
    public boolean repaintRequested;

    /** Actualizar un paso */
    public abstract void c();

    /** Renderizar */
    public abstract void a(Graphics g);

    /** Pedir que se vuelva a dibujar */
    public final void e() {
        repaintRequested = true;
    }

    /** Tecla pulsada en el canvas */
    public void keyPressed(int keyCode) {}
}
