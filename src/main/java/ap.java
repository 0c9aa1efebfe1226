/**
* Estado de la configuración.
*/
public final class ap {
    /** La configuración guardada fue leída */
    public static boolean a_3;
}
