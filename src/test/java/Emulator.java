/*
 * Runs the game in a headless MicroEmulator inside the JUnit JVM, so tests can read its static
 * fields directly. start() boots it with a chosen phone locale and waits until setup has finished.
 * press() sends one key and waits for the game to handle it.
 */
import static org.junit.Assert.assertNotNull;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Display;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts GameMIDlet in MicroEmulator inside the test JVM and hands keys to it as the phone does. */
final class Emulator {
    static void start(String locale) throws InterruptedException {
        System.setProperty("java.awt.headless", "true");
        System.setProperty("microedition.locale", locale);
        Headless.main(new String[] {"--appclassloader", "system", "--propertiesjad", "target/game.jad", "GameMIDlet"});
        Thread setup = null;
        // Checks every 10 ms, up to 500 times (about 5 s), for the setup thread to appear, then
        // joins it so setup is complete.
        for (int n = 0; n < 500 && setup == null; n++) {
            Thread.sleep(10);
            setup = running("GameMIDlet$2");
        }
        assertNotNull("the start-up thread runs", setup);
        setup.join();
    }

    /** The live thread whose run() belongs to that class, or null. */
    static Thread running(String className) {
        // Matches any frame on each thread's stack, not just the bottom one.
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : thread.getValue()) {
                if (frame.getClassName().equals(className) && frame.getMethodName().equals("run")) {
                    return thread.getKey();
                }
            }
        }
        return null;
    }

    /** Presses a key through the emulator's display and waits until the game has handled it. */
    static void press(int keyCode) throws InterruptedException {
        Display display = GameMIDlet.midletDisplay;
        MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(keyCode);
        CountDownLatch handled = new CountDownLatch(1);
        // callSerially runs in order with the events already queued, so when the latch opens the
        // key has been delivered. After 5 s the method returns anyway.
        display.callSerially(handled::countDown);
        handled.await(5, TimeUnit.SECONDS);
    }
}
