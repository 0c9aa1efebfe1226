/*
 * Drives the options menu with real key events inside one emulator started with an en-US locale.
 * All tests share that running game and run in name order. Each one starts from the selection,
 * settings and music state the previous test left, so renaming or reordering them breaks the key
 * traces below.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/**
 * Name order makes the a_ to d_ prefixes set the sequence; d_ must stay last because it exits the
 * game.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuTest {
    @BeforeClass
    public static void start() throws Exception {
        Emulator.start("en-US");
    }

    @Test
    public void a_vibrationAndLanguageAreSavedAndReadBack() throws Exception {
        // FIRE toggles row 0, vibration. Two UPs wrap from row 0 to 3 and then to 2, the language
        // row. The left soft key selects it, which cycles the language and saves.
        Emulator.press(ab.canvas.getKeyCode(Canvas.FIRE));
        Emulator.press(ab.canvas.getKeyCode(Canvas.UP));
        Emulator.press(ab.canvas.getKeyCode(Canvas.UP));
        Emulator.press(GameMIDlet.SOFTKEY_LEFT);
        int vibration = ak.b_2.a_4(ak.VIBRATION);
        // These changes are made only in memory. Getting the saved values back proves loadSettings
        // reads storage.
        ak.b_2.a(vibration, 1);
        c.a("en");

        assertTrue(GameMIDlet.loadSettings());
        assertEquals(0, ak.b_2.b(vibration));
        assertEquals("es", c.a_3());
        StringBuffer drawn = new StringBuffer();
        // This stub records each drawString in order and ignores the other drawing calls the paint
        // makes.
        ak.b_2.a(new Graphics() {
            public void setColor(int rgb) {}

            public void setFont(Font font) {}

            public void fillRect(int x, int y, int width, int height) {}

            public void drawRegion(Image image, int x, int y, int width, int height, int transform, int toX, int toY,
                    int anchor) {}

            public void drawString(String text, int x, int y, int anchor) {
                drawn.append(text).append('|');
            }
        });
        // The four rows come first, then the left SELECT and right EXIT labels, all in Spanish
        // because the saved language is es.
        assertEquals("Vibración: No|Sonido: Sí|Idioma: Español|Salir|Aceptar|Salir|", drawn.toString());
    }

    @Test
    public void b_soundKeyStopsAndStartsTheMusic() throws Exception {
        // Test a leaves the selection on row 2. Three DOWNs wrap through 3 and 0 to 1, the sound
        // row, so the two FIREs turn sound off and then back on.
        Emulator.press(ab.canvas.getKeyCode(Canvas.DOWN));
        Emulator.press(ab.canvas.getKeyCode(Canvas.DOWN));
        Emulator.press(ab.canvas.getKeyCode(Canvas.DOWN));
        Emulator.press(ab.canvas.getKeyCode(Canvas.FIRE));
        assertFalse(aj.a);
        Emulator.press(ab.canvas.getKeyCode(Canvas.FIRE));
        assertTrue(aj.a);
    }

    @Test
    public void c_starfieldDrawsStars() throws Exception {
        // Gives the loop time to draw many frames on its 50 ms ticks.
        Thread.sleep(3000);
        int[] top = new int[GameMIDlet.SCREEN_WIDTH * 60];
        // Reads the top 60 rows of the visible buffer starting past the margin, so only on-screen
        // pixels count. Any pixel that isn't the background color counts as a star.
        ab.a[ab.shown].getRGB(top, 0, GameMIDlet.SCREEN_WIDTH, aj.d_5, aj.e_2, GameMIDlet.SCREEN_WIDTH, 60);
        int stars = 0;
        for (int n = 0; n < top.length; n++) {
            if ((top[n] & 0xFFFFFF) != aj.background) {
                stars++;
            }
        }
        assertTrue(stars > 0);

        // Angles are 16.16 fixed point, so n*90<<16 is n quarter turns and 65536 means 1.0. Sine
        // and cosine must be exact at 0, 90, 180 and 270 degrees.
        int[] quarters = {0, 65536, 0, -65536, 0};
        for (int n = 0; n < 4; n++) {
            assertEquals(quarters[n], Starfield.sin(n * 90 << 16));
            assertEquals(quarters[n + 1], Starfield.cos(n * 90 << 16));
        }
        // 30<<16|0x8000 is 30.5 degrees. The result must equal the average of the 30 and 31 degree
        // values, which checks interpolation between whole degrees.
        assertEquals(Starfield.sin(30 << 16) + Starfield.sin(31 << 16) >> 1, Starfield.sin(30 << 16 | 0x8000));
    }

    @Test
    public void d_exitByKeyRunsDestroyApp() throws Exception {
        // ab's run() ends only when GameMIDlet.midletDisplay is null, so this thread dying shows
        // the exit took effect.
        Thread loop = Emulator.running("ab");
        MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(GameMIDlet.SOFTKEY_RIGHT);
        // Waits up to 5 s, then also checks that the music flag was cleared.
        loop.join(5000);
        assertFalse(loop.isAlive());
        assertFalse(aj.a);
    }
}
