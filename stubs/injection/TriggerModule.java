// Stand-in for Firebase In-App Messaging's ProgrammaticContextualTriggerFlowableModule (not served): only the members
// this app's code calls.
package injection;

import messaging.TriggerSource;

public class TriggerModule {
    public TriggerSource triggers;
}
