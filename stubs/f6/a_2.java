// Stand-in for the OneSignal continuation that ignores the permission answer (not served).
package f6;

public class a_2 {
}
