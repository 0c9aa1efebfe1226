/*
 * Shows the options read by w over the starfield and moves the selection with the keys. Selecting
 * toggles vibration or sound, cycles the language, or exits; every change except exit is saved at
 * once. Values are stored in the same array w loaded, so both see every change.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
* Menú de opciones sobre el campo de estrellas.
*/
public final class ak extends b {
    /**
     * These are text ids. They identify menu rows and also pick labels, such as ON or OFF, through
     * c.text.
     */
    static final int VIBRATION = 12, SOUND = 13, LANGUAGE = 14, EXIT = 15, ON = 16, OFF = 17,
            SELECT = 18, LANGUAGE_NAME = 19;
    public static ak b_2;
    private int[] textIds, values;
    private int selected;

    /** Construir el menú con las opciones de w */
    public static void d() {
        b_2 = new ak();
        // The arrays are shared, not copied, so d() must run after w.a has read the data.
        b_2.textIds = w.textIds;
        b_2.values = w.values;
    }

    /** Mostrar el menú */
    public static void f() {
        Starfield.reset();
        ab.a(b_2);
    }

    /** Índice de la opción con ese id de texto */
    public int a_4(int id) {
        for (int n = 0; n < textIds.length; n++) {
            if (textIds[n] == id) {
                return n;
            }
        }
        // It returns -1 when the id is not found. select() indexes with VIBRATION's result, so
        // that option must be in the menu.
        return -1;
    }

    public int b(int index) {
        return values[index];
    }

    public void a(int index, int value) {
        values[index] = value;
    }

    public void c() {
        // Asks for a repaint on every step, so the menu redraws on each 50 ms tick.
        e();
    }

    public void a(Graphics g) {
        int width = GameMIDlet.SCREEN_WIDTH, height = GameMIDlet.SCREEN_HEIGHT;
        g.setColor(aj.background);
        g.fillRect(0, 0, width, height);
        Starfield.paint(g, 0, 0);
        g.setFont(am.font);
        int lineHeight = am.font.getHeight() * 2;
        // Centres the rows vertically. For example, 4 rows with a 16-pixel font give 32-pixel
        // rows; on a 320-pixel screen the first row starts at y=96.
        int y = (height - textIds.length * lineHeight) / 2;
        for (int n = 0; n < textIds.length; n++) {
            String label = c.text(textIds[n]);
            if (textIds[n] == VIBRATION || textIds[n] == SOUND) {
                label += ": " + c.text(values[n] != 0 ? ON : OFF);
            } else if (textIds[n] == LANGUAGE) {
                // LANGUAGE_NAME is read in the current language, so the row shows that language's
                // own name.
                label += ": " + c.text(LANGUAGE_NAME);
            }
            g.setColor(n == selected ? aj.selectedText : aj.text);
            g.drawString(label, width / 2, y + n * lineHeight, Graphics.TOP | Graphics.HCENTER);
        }
        g.setColor(aj.text);
        g.drawString(c.text(SELECT), 2, height - 2, Graphics.BOTTOM | Graphics.LEFT);
        g.drawString(c.text(EXIT), width - 2, height - 2, Graphics.BOTTOM | Graphics.RIGHT);
    }

    public void keyPressed(int keyCode) {
        // The right soft key exits before any game action is checked; the left soft key acts like
        // FIRE.
        if (keyCode == ab.softRight) {
            GameMIDlet.midlet.exit();
        } else if (keyCode == ab.softLeft) {
            select();
        } else {
            int action = ab.canvas.getGameAction(keyCode);
            if (action == Canvas.FIRE) {
                select();
            } else if (action == Canvas.UP) {
                // Adding length-1 instead of subtracting 1 keeps the remainder non-negative; with
                // 4 rows, 0 wraps to 3.
                selected = (selected + textIds.length - 1) % textIds.length;
            } else if (action == Canvas.DOWN) {
                selected = (selected + 1) % textIds.length;
            }
        }
    }

    private void select() {
        int id = textIds[selected];
        // The vibration setting is checked before the toggle below. Turning vibration off
        // therefore still vibrates, and turning it on does not.
        if (values[a_4(VIBRATION)] != 0) {
            GameMIDlet.midletDisplay.vibrate(100);
        }
        if (id == VIBRATION || id == SOUND) {
            values[selected] = 1 - values[selected];
            if (id == SOUND && values[selected] == 0) {
                aj.b_3();
            } else if (id == SOUND && s.a != null) {
                aj.playMusic();
            }
        } else if (id == LANGUAGE) {
            // Moves to the next language code, wrapping back to the first.
            c.a(aa.codes[(c.current + 1) % aa.codes.length]);
        } else {
            // Any other row, such as EXIT, ends the app without saving.
            GameMIDlet.midlet.exit();
            return;
        }
        GameMIDlet.saveSettings();
    }
}
