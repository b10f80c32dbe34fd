package config;

// A configuration value pair: the primary flag and its secondary value.
public final class ConfigPair {
    public static final ConfigPair DEFAULT = new ConfigPair(Boolean.FALSE, null);

    public final Object primary, secondary;

    public ConfigPair(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
