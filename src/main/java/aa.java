/*
 * Reads every language's texts from a stream into two matching arrays. codes[n] names a language,
 * and texts[n] maps Integer ids to that language's strings.
 */
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

/**
* Textos de todos los idiomas de data.pak.
*/
public final class aa {
    /** Código de cada idioma */
    public static String[] codes;
    /** Textos de cada idioma por id */
    public static Hashtable[] texts;

    public static void a(DataInputStream dis) {
        try {
            codes = new String[dis.readInt()];
            texts = new Hashtable[codes.length];
            for (int n = 0; n < codes.length; n++) {
                codes[n] = dis.readUTF();
                texts[n] = new Hashtable();
                // Each entry is an int id followed by a UTF string; if an id repeats, the later
                // string replaces the earlier one.
                for (int count = dis.readInt(); count > 0; count--) {
                    texts[n].put(new Integer(dis.readInt()), dis.readUTF());
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("Error to read texts");
        }
    }
}
