// Stand-in for media3-session's internal PlayerInfo (not public in the served package).
package C1;

public final class D1_2 {
}
