package login.model;

/**
 * An account the current user shares devices with (or receives devices from).
 */
public class MyShareDevice {

    private String name;
    private String accountId;

    public String getName() {
        return name;
    }

    public String getAccountId() {
        return accountId;
    }
}
