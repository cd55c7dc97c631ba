// Stand-in for Firebase In-App Messaging internals (not served): the campaign proto ThickContent, only the members this code uses.
package campaign;

public class ThickContent {
    public enum PayloadCase {
        VANILLA_PAYLOAD, EXPERIMENTAL_PAYLOAD
    }

    public interface Payload {
        String getCampaignId();
    }

    public PayloadCase getPayloadCase() {
        return null;
    }

    public Payload getVanillaPayload() {
        return null;
    }

    public Payload getExperimentalPayload() {
        return null;
    }
}
