// Stand-in for kotlinx.coroutines' CoroutineDispatcher (not served).
package coroutines;

public class Dispatcher {
}
