/*
 * Runs the MIDlet lifecycle. startApp starts a worker thread that sets up subsystems and two
 * offscreen images, shows the intro image through IntroFade, and reads the bundled data.pak
 * stream. It then restores saved settings or derives a language, and plays the intro's second
 * phase before the last step. Settings persist as one record in the SaveSettings store, written as
 * two ints and then two UTF strings, so saveSettings and loadSettings must keep that field order
 * in step.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;
import javax.microedition.rms.RecordStore;

/**
* Clase principal del juego
*/
public class GameMIDlet extends MIDlet {
    public static Display midletDisplay = null;
    /**
     * Set to the running instance in the constructor, so the startup thread can reach
     * getAppProperty through a static reference.
     */
    public static GameMIDlet midlet;
    public static String version;
    public static final int SCREEN_WIDTH = 240, SCREEN_HEIGHT = 320;
    public static final int SOFTKEY_LEFT = -6, SOFTKEY_RIGHT = -7;
    
    /** Constructor, inicializar cosas */
    public GameMIDlet() {
        midlet = this;
        version = "v" + midlet.getAppProperty("MIDlet-Version");
        midletDisplay = Display.getDisplay(this);
    }
    
    /** Comenzar el juego */
    public void startApp() throws MIDletStateChangeException {
        // getCurrent is null only until something has been shown, so resuming after pauseApp does
        // not start a second initialization thread.
        if (midletDisplay.getCurrent() == null) {
            (new Thread() {
                public final void run() {
                    // Inicializar sistema
                    an.a_2();
                    aj.a();
                    s.a();
                    ab.a(midletDisplay, SCREEN_WIDTH, SCREEN_HEIGHT, SOFTKEY_LEFT, SOFTKEY_RIGHT);
                    // Each image is twice aj.d_5 wider and twice aj.e_2 taller than the screen;
                    // e.g. with aj.d_5 = 8 the width is 240 + 16 = 256.
                    ab.a[0] = Image.createImage(SCREEN_WIDTH + aj.d_5 * 2, SCREEN_HEIGHT + aj.e_2 * 2);
                    ab.a_2[0] = ab.a[0].getGraphics();
                    ab.a[1] = Image.createImage(SCREEN_WIDTH + aj.d_5 * 2, SCREEN_HEIGHT + aj.e_2 * 2);
                    ab.a_2[1] = ab.a[1].getGraphics();
                    ab.b();
                    // Mostrar imagen de entrada
                    ab.a(new IntroFade(an.c));
                    // Nothing else holds this lock or notifies it, so wait(200) acts as a 200 ms
                    // pause between checks of IntroFade.done.
                    Object lock = new Object();
                    synchronized (lock) {
                        while (!IntroFade.done)
                            try {
                                lock.wait(200);
                            } catch (InterruptedException interruptedexception) {}
                    }
                    ab.d();
                    // Cargar datos del juego
                    an.b_2();
                    // The stream is read sequentially, so aa, aj, w and Starfield must consume
                    // their sections in exactly this order; Starfield.load throws a
                    // RuntimeException if its table cannot be read.
                    DataInputStream dis = new DataInputStream((new l()).getClass().getResourceAsStream("data.pak"));
                    aa.a(dis);
                    aj.a(dis);
                    w.a(dis);
                    Starfield.load(dis); // Tabla de senos
                    try {
                        dis.close();
                    } catch (Exception exception) {}
                    c.a_2();
                    am.a();
                    ak.d();
                    // Cargar configuración
                    if (!GameMIDlet.loadSettings()) {
                        // Detectar idioma del sistema
                        String locale = null;
                        try {
                            // The MobiLeap-Locale property wins over the device's
                            // microedition.locale, and only two lowercase letters are kept, e.g.
                            // "es-ES" becomes "es"; any exception is swallowed, leaving locale as
                            // it was.
                            locale = GameMIDlet.midlet.getAppProperty("MobiLeap-Locale");
                            if (locale == null) {
                                locale = System.getProperty("microedition.locale");
                            }
                            if (locale != null) {
                                locale = locale.substring(0, 2).toLowerCase();
                            }
                        } catch (Exception e) {}
                        if (locale != null && !locale.equals(c.a_3())) {
                            c.a(locale);
                        }
                    }
                    aj.e_2();
                    ab.e();
                    // advance clears done and starts phase 2, so the loop below waits for that
                    // phase rather than returning at once.
                    IntroFade.advance();
                    synchronized (lock) {
                        while (!IntroFade.done)
                            try {
                                lock.wait(200);
                            } catch (InterruptedException interruptedexception2) {}
                    }
                    an.c = null;
                    // Exactly one of GameMIDlet$1.d() or ak.f() runs as the final startup step,
                    // chosen by s.a being non-null and the SOUND setting being nonzero.
                    if (s.a != null && ak.b_2.b(ak.b_2.a_4(ak.SOUND)) != 0) {
                        GameMIDlet$1.d();
                        return;
                    }
                    ak.f();
                }
            }).start();
        }
    }
    
    public void pauseApp() {}
    
    /** Salir del juego */
    public void destroyApp(boolean flag) throws MIDletStateChangeException {
        if (aj.a) {
            aj.b_3();
        }
        midletDisplay = null;
    }

    /**
     * The exception from destroyApp is ignored so that notifyDestroyed is still reached.
     */
    public void exit() {
        try {
            destroyApp(false);
        } catch (Exception exception) {}
        notifyDestroyed();
    }

    // Guarda la configuración en el RecordStore
    public static boolean saveSettings() {
        try {
            RecordStore rs = RecordStore.openRecordStore("SaveSettings", true);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            dos.writeInt(ak.b_2.b(ak.b_2.a_4(ak.VIBRATION)));
            dos.writeInt(ak.b_2.b(ak.b_2.a_4(ak.SOUND)));
            dos.writeUTF(c.a_3());
            dos.writeUTF(e.a);
            dos.flush();
            byte[] rec = bos.toByteArray();
            // The store keeps a single record, and the first record of a new store gets ID 1, so
            // later saves overwrite it instead of appending.
            if (rs.getNumRecords() > 0) {
                rs.setRecord(1, rec, 0, rec.length);
            } else {
                rs.addRecord(rec, 0, rec.length);
            }
            rs.closeRecordStore();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Reads fields in the order saveSettings writes them; on a failed read it returns false, but
     * values applied before the failure stay set, and ap.a_3 is set only on full success.
     */
    public static boolean loadSettings() {
        try {
            RecordStore rs = RecordStore.openRecordStore("SaveSettings", true);
            if (rs.getNumRecords() <= 0) {
                rs.closeRecordStore();
                return false;
            }
            byte[] rec = rs.getRecord(1);
            DataInputStream dis = new DataInputStream(new ByteArrayInputStream(rec));
            ak.b_2.a(ak.b_2.a_4(ak.VIBRATION), dis.readInt());
            ak.b_2.a(ak.b_2.a_4(ak.SOUND), dis.readInt());
            c.a(dis.readUTF());
            e.a = dis.readUTF();
            dis.close();
            rs.closeRecordStore();
            ap.a_3 = true;
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
