package beltatia.alborg.chemist;

public final class BuildConfig {
    public static final String APPLICATION_ID = "beltatia.alborg.chemist";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 51;
    public static final String VERSION_NAME = "3.3.11";
}
