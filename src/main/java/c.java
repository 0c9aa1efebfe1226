/**
* Idioma actual.
*/
public final class c {
    /** Índice del idioma actual en aa */
    public static int current;

    /** Seleccionar el primer idioma */
    public static void a_2() {
        current = 0;
    }

    /** Código del idioma actual */
    public static String a_3() {
        // Reads aa.codes, so aa.a must have run first.
        return aa.codes[current];
    }

    /** Cambiar al idioma si data.pak lo tiene */
    public static void a(String code) {
        // An unknown code leaves `current` unchanged; if a code appeared twice, the last match
        // would win.
        for (int n = 0; n < aa.codes.length; n++) {
            if (aa.codes[n].equals(code)) {
                current = n;
            }
        }
    }

    /** Texto del idioma actual */
    public static String text(int id) {
        // Hashtable.get returns null when the language has no text for that id.
        return (String) aa.texts[current].get(new Integer(id));
    }
}
