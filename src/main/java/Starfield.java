import java.io.DataInputStream;
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
* Clase estática con métodos para dibujar con una
* animación de estrellas girando y avanzando.
*/
public abstract class Starfield {
    public static int scale = 1;
    private static int[] sinTable = null;
    private static int angle = 0, spin, spinTarget, spinTimer;
    private static int[] xs, ys, zs;
    private static int vx, vy, vz;
    private static Sprite star = null;
    private static Random random = new Random();
    private static final int MAX_STARS = 70;
    private static int vyTimer;
    private static boolean spawning;
    private static int active;
    private static int spawnTimer;

    /** Cargar tabla de senos e inicializar */
    public static void load(DataInputStream dis) {
        // 91 entries cover 0 to 90 degrees inclusive; sin folds every other angle onto this
        // quarter.
        sinTable = new int[90 + 1];
        try {
            // The leading int is skipped; any read error aborts loading.
            dis.readInt(); // Cabecera
            for (int n = 0; n < sinTable.length; n++) {
                sinTable[n] = dis.readInt();
            }
        } catch (Exception e) {
            throw new RuntimeException("Error to read SinCosTable");
        }
        // Inicializar otras cosas
        init();
    }

    public static void init() {
        // Inicializar coordenadas de las estrellas
        xs = new int[MAX_STARS * scale];
        ys = new int[MAX_STARS * scale];
        zs = new int[MAX_STARS * scale];
        // Cargar gráfico estrella
        if (star == null) {
            star = new Sprite(an.j, 11, 11);
        }
        reset();
    }

    public static void paint(Graphics g, int cx, int cy) {
        g.setColor(0x00FFFFFF);

        // Hacer aparecer nuevas estrellas
        if (spawning) {
            if (--spawnTimer < 0) {
                // With scale 1 a star appears every 11 frames until 70 are active; a scale above
                // 10 spawns one every frame.
                spawnTimer = 10/scale;
                if (active < MAX_STARS * scale) {
                    respawn(active, 0, -11, 262, 1);
                    ++active;
                } else {
                    spawning = false;
                }
            }
        }

        // Cambio de velocidad
        if (vyTimer-- < 0) {
            // vy drifts one step at random, kept within -4 to 0, every 151 to 249 frames.
            vy += (random.nextInt() < 0) ? -1 : 1;
            if (vy < -4) vy = -4;
            if (vy > 0) vy = 0;
            vyTimer = 200 + random.nextInt() % 50;
        }

        // Cambio de angulo
        if (spinTimer-- < 0) {
            // nextInt() % 131072 can be negative, so the target spin lies strictly between -2 and
            // 2 degrees per frame (65536 per degree).
            spinTarget = (random.nextInt() % 131072);
            spinTimer = 120 + random.nextInt() % 50;
        } else {
            // Spin closes 1/16 of the gap each frame; once the gap is under 16 the step becomes 0
            // and spin stops short of the target.
            int diff = (spinTarget - spin) / 16;
            if (spin < spinTarget) {
                spin += diff;
                if (spin > spinTarget) spin = spinTarget;
            }
            if (spin > spinTarget) {
                spin += diff;
                if (spin < spinTarget) spin = spinTarget;
            }
        }

        // Pre-calcular coseno y seno
        int cos = cos(angle);
        int sin = sin(angle);

        // Actualizar angulo actual
        angle += spin;
        vx = 0;
        vz = 0;

        for (int n = 0; n < active; n++) {
            // Avanzar con pequeñas variaciones aleatorias
            xs[n] += vx + (((random.nextInt() & 15) == 0) ? Math.abs(random.nextInt() % 2) + 1 : 0);
            ys[n] += vy - 2 - (((random.nextInt() & 15) == 0) ? Math.abs(random.nextInt() % 2) + 1 : 0);
            zs[n] += vz + (((random.nextInt() & 15) == 0) ? Math.abs(random.nextInt() % 2) + 1 : 0);

            // Rotar en x/z alrededor del punto (50, 350)
            int x = (xs[n] - 50) * cos +
                    (zs[n] - 350) * sin >> 16;
            int y = ys[n];
            int z = (xs[n] - 50) * -sin +
                    (zs[n] - 350) * cos >> 16;

            z += 350;

            // Obtener frame del sprite
            int frame = 5 - (z - 200) / 50;
            if (frame < 0) frame = 0;
            if (frame >= 6) frame = 5;

            // Proyectar x,y en el plano 2D
            int x2 = 120 + x * 600 / (z + 600);
            int y2 = 160 - y * 600 / (z + 600);

            // The star has fallen below the bottom edge scaled to its depth, so its slot is
            // reused.
            if (y < -160 * (z + 600) / 600) {
                // Se fue para abajo
                respawn(n, 0, -11, 262, 1);
            } else {
                // Dibujar estrella
                star.setFrame(frame);
                star.setPosition(cx + x2, cy + y2);
                star.paint(g);
            }
        }
    }

    private static void respawn(int n, int cx, int cy, int width, int height) {
        // Tomar nueva posición z de forma aleatoria
        zs[n] = ((random.nextInt() % 150) + 150) + 200;
        // Calcular posición relativa en el nuevo z al viewport virtual
        xs[n] = (Math.abs(random.nextInt() % (width * 950 / 600)) + ((cx - 120) * (zs[n] + 600) / 600));
        // With the height of 1 passed by paint, the random term is always 0, so y is 171 * (z +
        // 600) / 600, just above the top edge: at z = 300 that is 256 against an edge of 240.
        ys[n] = (-Math.abs(random.nextInt() % (height * (zs[n] + 600) / 600)) + ((-cy + 160) * (zs[n] + 600) / 600));
    }

    /** Retorna el seno del angulo en 16.16 */
    public static int sin(int angle) {
        // The remainder stays within 360 degrees either way, so adding 360 degrees makes any int
        // non-negative.
        angle = angle % (360 * 65536) + 360 * 65536;
        int angle_1 = angle >> 16,      // Parte entera
            angle_2 = (angle + 0xFFFF) >> 16; // Parte entera redondeada hacia arriba
        // Each half-turn folds onto indices 0 to 90 (90 itself maps to entry 90), and the second
        // half-turn is negated.
        int sin_1 = sinTable[(angle_1 % 180 < 90) ? (angle_1 % 90) : (90 - (angle_1 % 90))];
        if (angle_1 % 360 >= 180) sin_1 *= -1;
        if (angle_1 == angle_2) return sin_1;
        int sin_2 = sinTable[(angle_2 % 180 < 90) ? (angle_2 % 90) : (90 - (angle_2 % 90))];
        if (angle_2 % 360 >= 180) sin_2 *= -1;
        // Linear interpolation between whole degrees: 30.5 degrees gives the midpoint of entries
        // 30 and 31.
        return sin_1 + (((sin_2 - sin_1) * (angle & 0xFFFF)) >> 16);
    }

    /** Retorna el cos del angulo en 16.16 */
    public static int cos(int angle) {
        // cos(angle) = sin(angle + 90°)
        return sin(angle + (90 * 65536));
    }

    /** Reiniciar la aparición de estrellas */
    public static void reset() {
        // Restarts spawning from zero stars; positions and the current angle are left as they are.
        spawning = true;
        active = 0;
        vy = 0;
        spin = 0;
        spinTarget = 0;
    }
}
