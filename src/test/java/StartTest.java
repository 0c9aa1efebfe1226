/*
 * Boots a fresh emulator with a Spanish phone locale. It checks that the first start ends on the
 * menu in Spanish, with the intro finished, its image released and the title music playing.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class StartTest {
    @Test
    public void firstStartEndsOnTheMenuInThePhonesLanguage() throws Exception {
        Emulator.start("es-ES");
        assertTrue(IntroFade.done);
        assertNull(an.c);
        assertSame(ak.b_2, ab.screen);
        assertEquals(32768, Starfield.sin(30 << 16));
        assertEquals("v1.0.0", GameMIDlet.version);
        assertTrue("Sound is on and there is a player: the title music plays", aj.a);
        assertEquals("es", c.a_3());
        // fr is not in the data, so c.a keeps es.
        c.a("fr");
        assertEquals("es", c.a_3());

        // Pausing and resuming must not run setup again or change the current screen.
        MIDletBridge.getMIDletAccess().pauseApp();
        MIDletBridge.getMIDletAccess().startApp();
        assertNull("no second setup", Emulator.running("GameMIDlet$2"));
        assertSame(ak.b_2, ab.screen);
    }
}
