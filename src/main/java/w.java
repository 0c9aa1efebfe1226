/*
 * Reads the menu definition: a count, then for each option an int text id and its starting int
 * value. The two arrays are later shared by ak.
 */
import java.io.DataInputStream;
import java.io.IOException;

/**
* Opciones del menú en el orden mostrado: id de texto y valor inicial.
*/
public final class w {
    public static int[] textIds, values;

    public static void a(DataInputStream dis) {
        try {
            textIds = new int[dis.readInt()];
            values = new int[textIds.length];
            for (int n = 0; n < textIds.length; n++) {
                textIds[n] = dis.readInt();
                values[n] = dis.readInt();
            }
        } catch (IOException e) {
            throw new RuntimeException("Error to read menu");
        }
    }
}
