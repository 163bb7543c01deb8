package login.model;

/**
 * A house (device group) of the account, as listed by the server.
 */
public class HouseInfo {

    private String groupId;
    private String groupName;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }
}
