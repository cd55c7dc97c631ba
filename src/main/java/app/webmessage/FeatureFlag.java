package app.webmessage;

import android.os.Build;

import java.util.Arrays;
import java.util.HashSet;

/**
 * A feature flag that is enabled when the running SDK supports it, or when its codename is in the
 * flag list.
 */
public abstract class FeatureFlag implements Feature {
  /* Every flag created so far. */
  public static final HashSet instances = new HashSet();

  public final String name;
  public final String codename;

  public FeatureFlag(String name, String codename) {
    this.name = name;
    this.codename = codename;
    // Every constructed flag is added here permanently. Flags with the same name are all kept,
    // because equals is not overridden.
    instances.add(this);
  }

  @Override
  public final boolean isEnabled() {
    // SDK support alone enables a flag. Otherwise it must be listed, or dev-listed on eng and
    // userdebug builds.
    return isSupportedOnSdk() || isListedOrDevBuild();
  }

  @Override
  public final String getName() {
    return name;
  }

  /**
   * Returns true if the codename is in the flag list, or if its ":dev" variant is listed on eng or
   * userdebug builds.
   */
  public boolean isListedOrDevBuild() {
    // Exact match on the codename. The list is copied once when FlagSet is first initialized, so
    // later changes to the flag source are not seen.
    if (FlagSet.allowedFlags.contains(this.codename)) {
      return true;
    }

    // The ":dev" variant counts only on eng and userdebug builds. On those builds the codename
    // must be non-null, or concat throws.
    if (("eng".equals(Build.TYPE) || "userdebug".equals(Build.TYPE))
        && FlagSet.allowedFlags.contains(this.codename.concat(":dev"))) {
      return true;
    }

    return false;
  }

  /** Supported on SDK 24 and higher. */
  public static final class Sdk24Flag extends FeatureFlag {
    public Sdk24Flag(String name, String codename) {
      super(name, codename);
    }

    @Override
    public final boolean isSupportedOnSdk() {
      return Build.VERSION.SDK_INT >= 24;
    }
  }

  /** Supported on SDK 26 and higher. */
  public static final class Sdk26Flag extends FeatureFlag {
    public Sdk26Flag(String name, String codename) {
      super(name, codename);
    }

    @Override
    public final boolean isSupportedOnSdk() {
      // VERSION_CODES.O is API 26.
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
  }

  /** Supported on SDK 27 and higher. */
  public static final class Sdk27Flag extends FeatureFlag {
    public Sdk27Flag(String name, String codename) {
      super(name, codename);
    }

    @Override
    public final boolean isSupportedOnSdk() {
      return Build.VERSION.SDK_INT >= 27;
    }
  }

  /** Supported on SDK 28 and higher. */
  public static final class Sdk28Flag extends FeatureFlag {
    public Sdk28Flag(String name, String codename) {
      super(name, codename);
    }

    @Override
    public final boolean isSupportedOnSdk() {
      return Build.VERSION.SDK_INT >= 28;
    }
  }

  /** Supported on SDK 29 and higher. */
  public static final class Sdk29Flag extends FeatureFlag {
    public Sdk29Flag(String name, String codename) {
      super(name, codename);
    }

    @Override
    public final boolean isSupportedOnSdk() {
      return Build.VERSION.SDK_INT >= 29;
    }
  }

  /** Supported on every SDK. */
  public static final class AlwaysFlag extends FeatureFlag {
    public AlwaysFlag(String name, String codename) {
      super(name, codename);
    }

    @Override
    public final boolean isSupportedOnSdk() {
      return true;
    }
  }

  /** Supported on no SDK; enabled only when listed. */
  public static class NeverFlag extends FeatureFlag {
    public NeverFlag(String name, String codename) {
      super(name, codename);
    }

    @Override
    public final boolean isSupportedOnSdk() {
      return false;
    }
  }

  /** Supported on SDK 33 and higher. */
  public static class Sdk33Flag extends FeatureFlag {
    public Sdk33Flag(String name, String codename) {
      super(name, codename);
    }

    @Override
    public final boolean isSupportedOnSdk() {
      return Build.VERSION.SDK_INT >= 33;
    }
  }

  public static final class FlagSet {
    /**
     * This is initialized on first access to allowedFlags, not when FeatureFlag itself loads.
     */
    public static final HashSet allowedFlags =
        new HashSet(Arrays.asList(FlagSource.Holder.INSTANCE.getFlags()));
  }

  /**
   * Each subclass fixes its SDK gate, and the final isEnabled ORs it with the list check.
   */
  public abstract boolean isSupportedOnSdk();
}
