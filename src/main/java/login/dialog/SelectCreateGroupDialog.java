/*
 * Shows a bottom sheet with a create-group row above a list of groups, and reports which one was
 * tapped through OnNewItemListener. onCreate builds the header row and the RecyclerView with its
 * divider and adapter. setData then supplies the HouseInfo list that the inner adapter reads, so
 * it must be called after the dialog has been shown, once adapter exists. A tap on the header
 * reports type 1 with no item, and a tap on a row's select button reports type 2 with that row's
 * HouseInfo and position.
 */
package login.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brace.bracerecyclerview.divider.HorizontalDividerItemDecoration;
import com.telrotro.smartheatinguser.R;

import java.util.List;

import login.model.HouseInfo;

import utils.CheckIsNull;
import utils.CornerUtils;
import utils.ViewUtils;

public class SelectCreateGroupDialog extends Dialog {
    public Context context;
    public RecyclerView recyclerView;
    public CreateGroupAdapter adapter;
    public List<HouseInfo> lists;
    public OnNewItemListener listener;
    /**
     * The context is kept so the adapter can inflate rows and read colours and dimensions.
     */
    public SelectCreateGroupDialog(@NonNull Context context, int themeResId, @NonNull OnNewItemListener listener) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_select_create_group);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Full width, height fitted to the content, anchored to the bottom of the screen, with a
        // 40% dim behind.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT; params.width = ViewGroup.LayoutParams.MATCH_PARENT; params.gravity = Gravity.BOTTOM;
        params.dimAmount = 0.4f;
        getWindow().setAttributes(params);

        TextView createView = findViewById(R.id.tv_create);
        ViewUtils.setLeftDrawable(context, createView, R.drawable.add_create_group, 18, 18);
        LinearLayout layout = findViewById(R.id.layout_add);
        // Gives the create row a rounded grey background whose radius comes from the dip_5
        // dimension.
        layout.setBackground(CornerUtils.cornerDrawable(context.getResources().getColor(R.color.c_e5e5e5),
                context.getResources().getDimension(com.example.baseutils.R.dimen.dip_5)));
        layout.setOnClickListener(v -> {
            if (listener != null) {
                // Type 1 marks a create request; no group exists yet, hence null and position -1.
                listener.OnItemClick(1, null, -1);
            }
        });
        recyclerView = findViewById(R.id.recycler);
        //设置线性布局
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        //设置分隔线
        HorizontalDividerItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(context)
                .colorResId(R.color.c_d0d1d3)
                .sizeResId(com.example.baseutils.R.dimen.dip_0_5)
                .build();
        // Adds a thin divider between rows, coloured c_d0d1d3 and dip_0_5 thick.
        recyclerView.addItemDecoration(itemDecoration);
        //设置适配器
        adapter = new CreateGroupAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * A null or empty list is ignored and the previous list stays shown. Otherwise the list is
     * kept by reference, not copied, and every row is redrawn.
     */
    public void setData(List<HouseInfo> data) {
        if (data != null && !data.isEmpty()) {
            lists = data;
            adapter.notifyDataSetChanged();
        }
    }

    public interface OnNewItemListener {
        void OnItemClick(int type, HouseInfo info, int position);
    }

    public class CreateGroupAdapter extends RecyclerView.Adapter<CreateGroupAdapter.GroupViewHolder> {

        @NonNull
        @Override
        public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new GroupViewHolder(LayoutInflater.from(context).inflate(R.layout.dialog_item_select_create_group, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
            HouseInfo info = lists.get(position);
            holder.nameView.setText(CheckIsNull.checkString(info.getGroupName()));
            holder.selectView.setBackground(CornerUtils.cornerDrawable(context.getResources().getColor(R.color.c_232c3e),
                    context.getResources().getDimension(com.example.baseutils.R.dimen.dip_5)));
            // Only the select button reports a tap: type 2, with the bound item and the position
            // it had when bound.
            holder.selectView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.OnItemClick(2, info,position);
                }
            });
            // The row background selector receives the item count and this row's position, as well
            // as the radius and colours.
            holder.layout.setBackground(CornerUtils.listItemSelector(
                    context.getResources().getDimension(com.example.baseutils.R.dimen.dip_5), context.getResources().getColor(R.color.c_e5e5e5),
                    context.getResources().getColor(R.color.c_e5e5e5), getItemCount(), position));
        }

        @Override
        public int getItemCount() {
            // Zero rows until setData has supplied a list.
            return lists == null ? 0 : lists.size();
        }

        @Override
        public long getItemId(int position) {
            // Stable ids are not used; this returns RecyclerView's default.
            return super.getItemId(position);
        }

        public class GroupViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout layout;
            public TextView nameView;
            public TextView selectView;
            public GroupViewHolder(View itemView) {
                super(itemView);
                layout = itemView.findViewById(R.id.layout);
                nameView = itemView.findViewById(R.id.tv_name);
                selectView = itemView.findViewById(R.id.tv_select);
            }
        }
    }

}
