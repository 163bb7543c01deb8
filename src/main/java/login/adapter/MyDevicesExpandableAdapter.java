/*
 * Grouped list of the user's devices: each group has a header and, only while expanded, one child
 * row per entry in its shared-device list; no group has a footer. The expand flag is stored on
 * each ExpandableGroupEntity and read by getChildrenCount, so expandGroup and collapseGroup change
 * it and then refresh the list. Header and child rows pass taps to optional listeners with a type
 * code and the bound positions; switching, editing and expanding are left to the caller. An empty
 * view is inflated for the no-data case.
 */
package login.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.telrotro.smartheatinguser.R;
import com.telrotro.smartheatinguser.databinding.ItemMyDevicesExpandableChildBinding;
import com.telrotro.smartheatinguser.databinding.ItemMyDevicesExpandableHeaderBinding;

import java.util.List;

import login.model.ChildEntity;
import login.model.ExpandableGroupEntity;

import utils.CheckIsNull;

/**
 * 我的设备 - 不是共享
 */
public class MyDevicesExpandableAdapter extends GroupedRecyclerViewAdapter {
    /**
     * Backing data. setGroups can replace it but never sets it to null, and most methods index
     * into it directly on the assumption that it is non-null.
     */
    public List<ExpandableGroupEntity> groups;
    /**
     * Chooses the header's edit icon: the house-change icon when true and the plain edit icon when
     * false. A change shows only when headers are next bound.
     */
    public boolean homeDevice = false;
    public HeadItemClickListener headItemClickListener;
    public ChildItemClickListener childItemClickListener;

    /**
     * Type is 1 for taps on the remind text or the arrow, and 0 for taps on the group name or the
     * edit icon.
     */
    public interface HeadItemClickListener {
        void click(ExpandableGroupEntity groupEntity, int groupPosition, int type);
    }

    /**
     * Type is 1 for the switch button and 0 for the device name or the edit icon.
     */
    public interface ChildItemClickListener {
        void click(int type, ChildEntity entity, int groupPosition, int childPosition);
    }

    public MyDevicesExpandableAdapter(Context context, List<ExpandableGroupEntity> groups) {
        super(context, true);
        this.groups = groups;
    }

    public boolean isExpand(int groupPosition) {
        return groups.get(groupPosition).isExpand();
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Collapsed groups report zero children, and so do groups whose shared-device list is
        // null; for example, an expanded group with three devices yields 3.
        return isExpand(groupPosition) ? groups.get(groupPosition).getHeatingSharedDeviceList() != null ? groups.get(groupPosition).getHeatingSharedDeviceList().size() : 0 : 0;
    }

    public List<ExpandableGroupEntity> getGroups() {
        return groups;
    }

    /**
     * A null argument is ignored, which leaves the current groups and display unchanged.
     */
    public void setGroups(List<ExpandableGroupEntity> groups) {
        if (groups != null) {
            this.groups = groups;
            notifyDataChanged();
        }
    }

    public void setHomeDevice(boolean isHomeDevice) {
        this.homeDevice = isHomeDevice;
    }

    public void setHeadItemClickListener(HeadItemClickListener headItemClickListener) {
        this.headItemClickListener = headItemClickListener;
    }

    public void setChildItemClickListener(ChildItemClickListener childItemClickListener) {
        this.childItemClickListener = childItemClickListener;
    }


    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_my_devices_expandable_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_my_devices_expandable_child;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        ItemMyDevicesExpandableHeaderBinding binding = (ItemMyDevicesExpandableHeaderBinding) holder.getBinding();
        ExpandableGroupEntity entity = groups.get(groupPosition);
        binding.tvName.setText(CheckIsNull.checkString(entity.getGroupName()));
        binding.tvRemind.setText(entity.getRemind());
        // INVISIBLE rather than GONE keeps the space of the remind text and arrow reserved when
        // they are hidden.
        binding.tvRemind.setVisibility(entity.isShowArrow() ? View.VISIBLE : View.INVISIBLE);
        binding.ivArrow.setVisibility(entity.isShowArrow() ? View.VISIBLE : View.INVISIBLE);
        // The rotation is set in both branches because recycled holders keep the rotation from
        // their previous group.
        if (entity.isExpand()) {
            binding.ivArrow.setRotation(90);
        } else {
            binding.ivArrow.setRotation(0);
        }
        binding.ivEdit.setBackgroundResource(homeDevice ? R.drawable.icon_house_change : R.drawable.edit);
        // Listeners are set again on every bind and capture this entity and groupPosition, so a
        // recycled header reports the group it now shows.
        binding.tvRemind.setOnClickListener(v -> {
            if (headItemClickListener != null) {
                headItemClickListener.click(entity, groupPosition, 1);
            }
        });
        binding.ivArrow.setOnClickListener(v -> {
            if (headItemClickListener != null) {
                headItemClickListener.click(entity, groupPosition, 1);
            }
        });
        binding.tvName.setOnClickListener(v -> {
            if (headItemClickListener != null) {
                headItemClickListener.click(entity, groupPosition, 0);
            }
        });
        binding.ivEdit.setOnClickListener(v -> {
            if (headItemClickListener != null) {
                headItemClickListener.click(entity, groupPosition, 0);
            }
        });
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        ItemMyDevicesExpandableChildBinding binding = (ItemMyDevicesExpandableChildBinding) holder.getBinding();
        ChildEntity entity = groups.get(groupPosition).getHeatingSharedDeviceList().get(childPosition);
        binding.tvName.setText(CheckIsNull.checkString(entity.getName()));
        binding.tvId.setText(CheckIsNull.checkString(entity.getDeviceSn()));
        // The current device shows a plain label in the accent colour; every other device shows a
        // switch button with white text on a filled background.
        binding.tvSelected.setText(entity.isCurrentSelected() ? "当前选择" : "切换");
        binding.tvSelected.setBackgroundResource(entity.isCurrentSelected() ? R.drawable.transparent_drawable : R.drawable.shape_bg_device_switch);
        binding.tvSelected.setTextColor(entity.isCurrentSelected() ? mContext.getResources().getColor(R.color.c_B79C7E) : mContext.getResources().getColor(com.brace.bracelistview.R.color.white));
        // Share-selection mode applies when showShare is set and the source type is empty or
        // anything other than "received": the switch button is hidden but keeps its space, the
        // edit icon is removed and the share check icon is shown. In every other case the reverse
        // holds.
        if (entity.isShowShare() && (TextUtils.isEmpty(entity.getSourceType()) || !entity.getSourceType().equals("received"))) {
            binding.tvSelected.setVisibility(View.INVISIBLE);
            binding.ivEdit.setVisibility(View.GONE);
            binding.ivSelectedShare.setVisibility(View.VISIBLE);
        } else {
            binding.tvSelected.setVisibility(View.VISIBLE);
            binding.ivEdit.setVisibility(View.VISIBLE);
            binding.ivSelectedShare.setVisibility(View.GONE);
        }
        binding.ivSelectedShare.setSelected(entity.isSelected());
        // An online value of "1" picks one status-dot drawable; any other value picks the other.
        binding.ivOnline.setBackgroundResource("1".equals(CheckIsNull.checkString(entity.getOnline())) ? R.drawable.shape_circle_20c51c : R.drawable.shape_circle_353d48);
        binding.tvSelected.setOnClickListener(v -> {
            //切换设备
            if (childItemClickListener != null) {
                childItemClickListener.click(1, entity, groupPosition, childPosition);
            }
        });
        binding.tvName.setOnClickListener(v -> {
            if (childItemClickListener != null) {
                childItemClickListener.click(0, entity, groupPosition, childPosition);
            }
        });
        binding.ivEdit.setOnClickListener(v -> {
            if (childItemClickListener != null) {
                childItemClickListener.click(0, entity, groupPosition, childPosition);
            }
        });
    }

    @Override
    public View getEmptyView(ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(R.layout.item_my_devices_empty, parent, false);
    }

    public void setChildItemLongClickListener(ChildItemLongClickListener childItemLongClickListener) {
    }

    public void collapseGroup(int groupPosition) {
        collapseGroup(groupPosition, false);
    }

    /**
     * The flag changes before the notify because getChildrenCount reads it. An animated collapse
     * removes only this group's child rows; otherwise the whole list is refreshed.
     */
    public void collapseGroup(int groupPosition, boolean hasAnimation) {
        groups.get(groupPosition).setExpand(false);
        if (hasAnimation) {
            notifyChildrenRemoved(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

    public void expandGroup(int groupPosition) {
        expandGroup(groupPosition, false);
    }

    /**
     * Mirrors collapseGroup: the flag is set first so that getChildrenCount returns the full list
     * size for the insertion or the refresh.
     */
    public void expandGroup(int groupPosition, boolean hasAnimation) {
        groups.get(groupPosition).setExpand(true);
        if (hasAnimation) {
            notifyChildrenInserted(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

    public interface ChildItemLongClickListener {
        void longClick(int type, ChildEntity entity, int groupPosition, int childPosition);
    }
}
