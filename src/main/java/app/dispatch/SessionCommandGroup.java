/*
 * Holds an immutable set of SessionCommand values, built from a HashSet that the Builder fills
 * from lists of integer codes. Because SessionCommand equality uses code and action, adding the
 * same code twice keeps one entry. EMPTY is a group over an empty set, and equality and hashing
 * follow the set's contents.
 */
package app.dispatch;

import androidx.media3.common.util.Util;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import java.util.HashSet;
import java.util.Objects;

public final class SessionCommandGroup {

    public static final SessionCommandGroup EMPTY;
    public static final String commandsKey;
    public final ImmutableSet<SessionCommand> commands;

    public static final class Builder {
        public final HashSet commandSet = new HashSet();

        public final void addCommands(ImmutableList commandCodes) {
            for (int i = 0; i < commandCodes.size(); i++) {
                // Each list entry must be a nonzero Integer, since the SessionCommand constructor
                // rejects 0; adding standardCommands yields seven entries.
                SessionCommand sessionCommand = new SessionCommand(((Integer) commandCodes.get(i)).intValue());
                this.commandSet.add(sessionCommand);
            }
        }
    }

    static {
        HashSet set = new HashSet();
        EMPTY = new SessionCommandGroup(set);
        int ignored = Util.SDK_INT;
        commandsKey = Integer.toString(0, 36);
    }

    public SessionCommandGroup(HashSet set) {
        // copyOf takes a snapshot, so later changes to the passed set do not reach the group.
        this.commands = ImmutableSet.copyOf(set);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionCommandGroup)) {
            return false;
        }
        return this.commands.equals(((SessionCommandGroup) obj).commands);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Objects.hash(this.commands);
    }

    public SessionCommandGroup() {
        throw null;
    }
}
