/**
* Arranque con música: la música del título y el menú.
*/
public final class GameMIDlet$1 {
    /**
     * Starts the title music, then shows the options menu.
     */
    public static void d() {
        aj.playMusic();
        ak.f();
    }
}
