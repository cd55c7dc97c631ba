// Stand-in for Google Play services' internal service binder proxy (not served): only the members this app's code
// calls.
package T3;

public class a_2 extends c4.a_2 {
}
