package ka;

/** Called when a player's sleep timer has run out. */
public interface h_2 {

    void d();
}
