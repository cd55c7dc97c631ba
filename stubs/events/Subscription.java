// Stand-in for an obfuscated Firebase In-App Messaging subscription (not served): only the members this code uses.
package events;

public class Subscription {
}
