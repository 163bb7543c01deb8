/*
 * Grouped list of received shared devices, laid out like the own-devices list but with its own
 * header and child layouts. Each header shows the group name and, while expanded, a remark taken
 * from the group's first shared device; children appear only for expanded groups. Taps go to
 * listeners typed by MyDevicesExpandableAdapter's interfaces and use the same type codes. The only
 * child action is a button shown for devices whose agree value is "0".
 */
package login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.telrotro.smartheatinguser.R;
import com.telrotro.smartheatinguser.databinding.ItemMyDevicesShareExpandableChildBinding;
import com.telrotro.smartheatinguser.databinding.ItemMyDevicesShareExpandableHeaderBinding;

import java.util.List;

import login.model.ChildEntity;
import login.model.ExpandableGroupEntity;

import utils.CheckIsNull;
import utils.ViewUtils;

/**
 * 我的设备 共享给我的
 */
public class MyDevicesReceivedExpandableAdapter extends GroupedRecyclerViewAdapter {
    public List<ExpandableGroupEntity> groups;
    /**
     * These fields use MyDevicesExpandableAdapter's listener types, so one listener implementation
     * can serve both adapters.
     */
    public MyDevicesExpandableAdapter.HeadItemClickListener headItemClickListener;
    public MyDevicesExpandableAdapter.ChildItemClickListener childItemClickListener;

    public MyDevicesReceivedExpandableAdapter(Context context, List<ExpandableGroupEntity> groups) {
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
        // Zero for a collapsed group or a null device list; otherwise the size of the list.
        return isExpand(groupPosition) ? groups.get(groupPosition).getHeatingSharedDeviceList() != null ? groups.get(groupPosition).getHeatingSharedDeviceList().size() : 0 : 0;
    }

    public List<ExpandableGroupEntity> getGroups() {
        return groups;
    }

    /**
     * Null is ignored, which keeps the current groups.
     */
    public void setGroups(List<ExpandableGroupEntity> groups) {
        if (groups != null) {
            this.groups = groups;
            notifyDataChanged();
        }
    }

    public void setHeadItemClickListener(MyDevicesExpandableAdapter.HeadItemClickListener headItemClickListener) {
        this.headItemClickListener = headItemClickListener;
    }

    public void setChildItemClickListener(MyDevicesExpandableAdapter.ChildItemClickListener childItemClickListener) {
        this.childItemClickListener = childItemClickListener;
    }


    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_my_devices_share_expandable_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_my_devices_share_expandable_child;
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
        ItemMyDevicesShareExpandableHeaderBinding binding = (ItemMyDevicesShareExpandableHeaderBinding) holder.getBinding();
        ExpandableGroupEntity entity = groups.get(groupPosition);
        binding.tvTitle.setText(CheckIsNull.checkString(entity.getGroupName()));
        binding.tvRemind.setText(entity.getRemind());
        // Here the device list must be non-null, unlike in getChildrenCount. An empty list falls
        // back to the group name; otherwise the first device's share remark labels the group, so a
        // group of two devices takes the remark of device 0.
        if (entity.getHeatingSharedDeviceList().isEmpty()) {
            binding.tvName.setText(CheckIsNull.checkString(entity.getGroupName()));
        } else {
            binding.tvName.setText(entity.getHeatingSharedDeviceList().get(0).getShareRemark());
        }

        // The remark line is shown only for expanded groups. The arrow rotation is reset on
        // collapse because holders are recycled.
        if (entity.isExpand()) {
            binding.tvName.setVisibility(View.VISIBLE);
            binding.ivArrow.setRotation(90);
        } else {
            binding.ivArrow.setRotation(0);
            binding.tvName.setVisibility(View.GONE);
        }
        // Puts the gold edit icon to the right of the remark on every bind, passing 15 and 15 as
        // its size.
        ViewUtils.setRightDrawable(mContext, binding.tvName, R.drawable.edit_gold, 15, 15);

        // Type 1 (remind text or arrow) and type 0 (remark name) match the header codes of the
        // own-devices adapter, so callers can handle both lists the same way.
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
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        ItemMyDevicesShareExpandableChildBinding binding = (ItemMyDevicesShareExpandableChildBinding) holder.getBinding();
        ChildEntity entity = groups.get(groupPosition).getHeatingSharedDeviceList().get(childPosition);
        binding.tvName.setText(CheckIsNull.checkString(entity.getName()));
        binding.tvId.setText(CheckIsNull.checkString(entity.getDeviceSn()));
        binding.ivOnline.setBackgroundResource("1".equals(CheckIsNull.checkString(entity.getOnline())) ? R.drawable.shape_circle_20c51c : R.drawable.shape_circle_353d48);
        // The button appears only when agree is "0"; any other value hides it and keeps its space.
        binding.tvSelected.setVisibility("0".equals(CheckIsNull.checkString(entity.getAgree())) ? View.VISIBLE : View.INVISIBLE);
        binding.tvSelected.setOnClickListener(v -> {
            //编辑同意/拒绝共享
            if (childItemClickListener != null) {
                childItemClickListener.click(1, entity, groupPosition, childPosition);
            }
        });
    }

    @Override
    public View getEmptyView(ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(R.layout.item_my_devices_empty, parent, false);
    }

    public void collapseGroup(int groupPosition) {
        collapseGroup(groupPosition, false);
    }

    /**
     * Sets the flag before notifying because getChildrenCount reads it. An animated collapse
     * removes only this group's rows; otherwise the whole list refreshes.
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
     * Sets the flag first, then either animates the insertion of this group's children or
     * refreshes the whole list.
     */
    public void expandGroup(int groupPosition, boolean hasAnimation) {
        groups.get(groupPosition).setExpand(true);
        if (hasAnimation) {
            notifyChildrenInserted(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

    public interface ChildItemClickListener {
        void click(int type, ChildEntity entity, int groupPosition, int childPosition);
    }

    public interface HeadItemClickListener {
        void click(ExpandableGroupEntity groupEntity, int groupPosition, int type);
    }
}
