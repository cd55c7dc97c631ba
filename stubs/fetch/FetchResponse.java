// Stand-in for Firebase In-App Messaging internals (not served): obfuscated class FetchResponse, only the members this code uses.
package fetch;

public class FetchResponse {
    public FetchResponse(Object... args) {
    }

    public java.util.List<campaign.ThickContent> getMessagesList() {
        return java.util.Collections.emptyList();
    }
}
