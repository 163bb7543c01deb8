package version;

/**
 * The newest app version offered by the server: version name, release notes ("###" marks a line
 * break), APK address and whether the update is forced.
 */
public class AppVersion {

    private String appVersion;
    private String info;
    private String url;
    private boolean force;

    public String getAppVersion() {
        return appVersion;
    }

    public String getInfo() {
        return info;
    }

    public String getUrl() {
        return url;
    }

    public boolean isForce() {
        return force;
    }
}
