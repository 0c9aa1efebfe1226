/**
* Clase para encontrar data.pak junto a ella.
*/
public final class l {
}
