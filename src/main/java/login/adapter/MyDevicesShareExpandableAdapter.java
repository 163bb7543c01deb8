/*
 * Shows device groups in a RecyclerView, each with a header row and, when expanded, one child row
 * per shared device carrying a cancel-sharing button. The groups list is the shared state: each
 * group's expand flag decides through getChildrenCount whether its children are drawn, and
 * expandGroup or collapseGroup set that flag and then refresh. Taps on a header's reminder text or
 * arrow and on a child's button go to listeners set from outside; the adapter never toggles a
 * group by itself.
 */
package login.adapter;

import android.content.Context;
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

public class MyDevicesShareExpandableAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Bind methods index this list by group position, so every position handed to the adapter must
     * be in range of it.
     */
    public List<ExpandableGroupEntity> groups;

    /**
     * Called with type code 1 when a child's cancel-sharing button is tapped; while null, those
     * taps do nothing.
     */
    public MyDevicesExpandableAdapter.ChildItemClickListener childItemClickListener;

    /**
     * Called with type code 1 from the header's reminder text or arrow; while null, header taps
     * are ignored.
     */
    public MyDevicesExpandableAdapter.HeadItemClickListener headItemClickListener;


    public MyDevicesShareExpandableAdapter(Context context, List<ExpandableGroupEntity> groups) {
        super(context, true);
        this.groups = groups;
    }

    public void collapseGroup(int position) {
        collapseGroup(position, false);
    }

    public void expandGroup(int position) {
        expandGroup(position, false);
    }


    @Override
    public int getChildrenCount(int groupPosition) {
        // A collapsed group reports no children, so only its header is drawn. For example, a group
        // with 3 shared devices returns 0 until its flag is set, then 3. A null device list also
        // counts as 0.
        if (isExpand(groupPosition)) {
            List<ChildEntity> childEntityList =
                    groups.get(groupPosition).getHeatingSharedDeviceList();
            return childEntityList != null ? childEntityList.size() : 0;
        } else {
            return 0;
        }
    }

    @Override
    public View getEmptyView(ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(R.layout.item_my_devices_empty, parent, false);
    }


    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    public List<ExpandableGroupEntity> getGroups() {
        return groups;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_my_devices_expandable_header;
    }

    public boolean isExpand(int groupPosition) {
        return groups.get(groupPosition).isExpand();
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // The cast only holds because getChildLayout returns the layout this binding class was
        // generated from.
        ItemMyDevicesExpandableChildBinding binding =
                (ItemMyDevicesExpandableChildBinding) holder.getBinding();

        // A child is bound only when getChildrenCount was above zero, which requires this device
        // list to be non-null.
        final ChildEntity entity =
                groups.get(groupPosition).getHeatingSharedDeviceList().get(childPosition);
        binding.tvName.setText(CheckIsNull.checkString(entity.getName()));
        binding.tvId.setText(CheckIsNull.checkString(entity.getDeviceSn()));
        // Every child row gets the same cancel-sharing label, and the edit and share-select icons
        // are hidden in this view.
        binding.tvSelected.setText("取消分享");
        binding.tvSelected.setBackgroundResource(R.drawable.shape_bg_device_switch);
        binding.tvSelected.setTextColor(mContext.getResources().getColor(com.brace.bracelistview.R.color.white));
        binding.ivEdit.setVisibility(View.GONE);
        binding.ivSelectedShare.setVisibility(View.GONE);
        // Only an online value of exactly "1" picks the first circle drawable; any other value
        // picks the second.
        binding.ivOnline.setBackgroundResource(CheckIsNull.checkString(entity.getOnline()).equals("1") ? R.drawable.shape_circle_20c51c :
                R.drawable.shape_circle_353d48);
        // The lambda captures this bind's entity and positions, so a recycled row reports the
        // device it was last bound to.
        binding.tvSelected.setOnClickListener(v -> {
            if (childItemClickListener != null) {
                childItemClickListener.click(1, entity, groupPosition, childPosition);
            }
        });
    }


    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_my_devices_expandable_child;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, final int groupPosition) {
        ItemMyDevicesExpandableHeaderBinding binding =
                (ItemMyDevicesExpandableHeaderBinding) holder.getBinding();

        final ExpandableGroupEntity entity = groups.get(groupPosition);

        binding.tvName.setText(CheckIsNull.checkString(entity.getGroupName()));
        binding.tvRemind.setText(entity.getRemind());
        // INVISIBLE rather than GONE keeps the header's spacing the same whether or not the arrow
        // is shown.
        binding.tvRemind.setVisibility(entity.isShowArrow() ? View.VISIBLE : View.INVISIBLE);
        binding.ivArrow.setVisibility(entity.isShowArrow() ? View.VISIBLE : View.INVISIBLE);
        if (entity.isExpand()) {
            binding.ivArrow.setRotation(90);
        } else {
            binding.ivArrow.setRotation(0);
        }
        binding.ivEdit.setVisibility(View.GONE);

        // The reminder text and the arrow report the same type 1, so the listener cannot tell them
        // apart; any expanding or collapsing has to be done there, since nothing here changes the
        // flag.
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
    }


    /**
     * Returns 0 because hasFooter is false for every group.
     */
    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }


    public void setChildItemClickListener(MyDevicesExpandableAdapter.ChildItemClickListener childItemClickListener) {
        this.childItemClickListener = childItemClickListener;
    }

    public void setGroups(List<ExpandableGroupEntity> groups) {
        // A null list is ignored and the previous groups stay shown; otherwise the new list
        // replaces the stored reference and everything is redrawn.
        if (groups != null) {
            this.groups = groups;
            notifyDataChanged();
        }
    }

    public void setHeadItemClickListener(MyDevicesExpandableAdapter.HeadItemClickListener headItemClickListener) {
        this.headItemClickListener = headItemClickListener;
    }

    /**
     * 用于收缩某个分组
     *
     * @param groupPosition 要收缩分组的位置
     * @param animate       是否带动画
     */
    public void collapseGroup(int groupPosition, boolean animate) {
        // The flag is set before notifying so that getChildrenCount already returns 0 when the
        // adapter recounts. With animate, only this group's children are removed with animation;
        // otherwise the whole list is refreshed.
        groups.get(groupPosition).setExpand(false);
        if (animate) {
            notifyChildrenRemoved(groupPosition);
        } else {
            notifyDataChanged();
        }
    }


    /**
     * Arguments are a type code, the tapped device, and its group and child positions.
     */
    public interface ChildItemClickListener {
        void click(int type, ChildEntity shareDeviceEntity, int groupPosition, int childPosition);
    }

    public interface HeadItemClickListener {
        void click(ExpandableGroupEntity entity, int position, int type);
    }

    /**
     * 用于展开某个分组
     *
     * @param groupPosition 要展开分组的位置
     * @param animate       是否带动画
     */
    public void expandGroup(int groupPosition, boolean animate) {
        // Mirrors collapseGroup: setting the flag first makes getChildrenCount return the full
        // device list size once the inserted children are counted.
        groups.get(groupPosition).setExpand(true);
        if (animate) {
            notifyChildrenInserted(groupPosition);
        } else {
            notifyDataChanged();
        }
    }
}
