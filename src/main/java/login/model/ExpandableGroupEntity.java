/*
 * A group header for an expandable device list: a name, group id and group name, a source type and
 * a reminder text, with the group's devices in heatingSharedDeviceList. isExpand and isShowArrow
 * hold the header's UI state.
 */
package login.model;

import java.util.List;

public class ExpandableGroupEntity {

    /**
     * Both flags default to false, so a new group starts collapsed and without an arrow.
     */
    private boolean isShowArrow;
    private boolean isExpand;

    private String remind;
    private String name;
    private String sourceType;
    private String groupId;
    private String groupName;
    /**
     * Holds ChildEntity rows and stays null until set; the getter returns this list itself.
     */
    private List<ChildEntity> heatingSharedDeviceList;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<ChildEntity> getHeatingSharedDeviceList() {
        return heatingSharedDeviceList;
    }

    public String getName() {
        return name;
    }

    public String getRemind() {
        return remind;
    }

    public String getSourceType() {
        return sourceType;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public boolean isShowArrow() {
        return isShowArrow;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setHeatingSharedDeviceList(List<ChildEntity> heatingSharedDeviceList) {
        this.heatingSharedDeviceList = heatingSharedDeviceList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }

    public void setShowArrow(boolean showArrow) {
        isShowArrow = showArrow;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }


}
