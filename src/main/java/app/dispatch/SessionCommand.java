/*
 * Defines a session command as either a predefined nonzero code with an empty action, or a custom
 * action with code 0 that carries a copy of its extras. It writes the command into a Bundle under
 * the keys "0", "1" and "2". The static lists group codes: standardCommands holds 50000 to 50006,
 * extraCommands holds 40010, and defaultCommands is the empty list. Equality and hashing use code
 * and action only, ignoring extras.
 */
package app.dispatch;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

import com.google.common.collect.ImmutableList;

import java.util.Objects;

public final class SessionCommand {
    public static final String commandCodeKey;
    public static final String customActionKey;
    public static final String customExtrasKey;

    public static final ImmutableList defaultCommands;
    public static final ImmutableList emptyList;
    public static final ImmutableList extraCommands;
    public static final ImmutableList standardCommands;
    public final int commandCode;
    public final String customAction;
    public final Bundle customExtras;

    static {
        ImmutableList sharedInstance = ImmutableList.of();
        emptyList = ImmutableList.of();
        extraCommands = ImmutableList.of(40010);
        Object[] commandCodes = {50000, 50001, 50002, 50003, 50004, 50005, 50006};
        A3.j_2.h(7, commandCodes);
        standardCommands = ImmutableList.copyOf(commandCodes);
        defaultCommands = emptyList;
        int ignored = Util.SDK_INT;
        commandCodeKey = Integer.toString(0, 36);
        customActionKey = Integer.toString(1, 36);
        customExtrasKey = Integer.toString(2, 36);
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(commandCodeKey, this.commandCode);
        bundle.putString(customActionKey, this.customAction);
        // Predefined commands write the shared Bundle.EMPTY as their extras.
        bundle.putBundle(customExtrasKey, this.customExtras);
        return bundle;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof SessionCommand)) {
            return false;
        }
        SessionCommand other = (SessionCommand) obj;
        if (this.commandCode != other.commandCode || !TextUtils.equals(this.customAction, other.customAction)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Objects.hash(this.customAction, Integer.valueOf(this.commandCode));
    }

    public SessionCommand(String str, Bundle bundle) {
        this.commandCode = 0;
        // A null action throws NullPointerException here, and a null bundle throws on the next
        // line.
        str.getClass();
        this.customAction = str;
        // Copies the extras, so later changes to the caller's Bundle do not reach the command.
        this.customExtras = new Bundle((Bundle) Objects.requireNonNull(bundle));
    }

    public SessionCommand(int i) {
        // Code 0 marks custom commands, so passing it throws IllegalArgumentException; new
        // SessionCommand(50000) is accepted.
        Assertions.checkArgument(i != 0, "commandCode shouldn't be COMMAND_CODE_CUSTOM");
        this.commandCode = i;
        this.customAction = "";
        this.customExtras = Bundle.EMPTY;
    }
}
