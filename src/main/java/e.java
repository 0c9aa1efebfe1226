/**
* Dato guardado con la configuración.
*/
public final class e {
    /**
     * Starts as a non-null empty string until something assigns it.
     */
    public static String a = "";
}
