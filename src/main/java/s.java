/*
 * Builds one MIDI player from /title.mid that loops forever. Any failure leaves `a` null; ak
 * checks for that and aj catches it.
 */
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
* Música del título.
*/
public final class s {
    public static Player a;

    public static void a() {
        try {
            a = Manager.createPlayer(s.class.getResourceAsStream("/title.mid"), "audio/midi");
            a.setLoopCount(-1);
        } catch (Exception e) {
            a = null;
        }
    }
}
