/*
 * Shows a bottom-sheet list of groups, highlights the current one given by groupId, and hands any
 * other chosen group to OnNewItemListener. onCreate creates the RecyclerView and adapter, and
 * setData later supplies the HouseInfo list they read, so setData needs the dialog to have been
 * shown first. Choosing the current group simply closes the dialog.
 */
package login.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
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

import com.telrotro.smartheatinguser.R;

import java.util.List;

import login.model.HouseInfo;

import utils.CheckIsNull;

public class SelectGroupDialog extends Dialog {
    public Context context;
    public String groupId;
    public RecyclerView recyclerView;
    public HouseAdapter adapter;
    public List<HouseInfo> mData;
    public OnNewItemListener listener;

    /**
     * groupId must not be null, because every bound row is compared against it.
     */
    public SelectGroupDialog(@NonNull Context context, int themeResId, String groupId, @NonNull OnNewItemListener listener) {
        super(context, themeResId);
        this.context = context;
        this.groupId = groupId;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_house);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT; params.width = ViewGroup.LayoutParams.MATCH_PARENT; params.gravity = Gravity.BOTTOM;
        params.dimAmount = 0.4f;
        getWindow().setAttributes(params);

        recyclerView = findViewById(R.id.recycler);
        //设置线性布局
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        //设置适配器
        adapter = new HouseAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * Null or empty input is ignored and the previous list is kept. A non-empty list is stored by
     * reference and every row is redrawn.
     */
    public void setData(List<HouseInfo> data) {
        if (data != null && !data.isEmpty()) {
            mData = data;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the listener passed to this dialog.
     */
    public OnNewItemListener getItemListener() {
        return listener;
    }

    public interface OnNewItemListener {
        public void OnItemClick(HouseInfo info);
    }

    public class HouseAdapter extends RecyclerView.Adapter<HouseAdapter.HouseViewHolder> {

        @NonNull
        @Override
        public HouseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are inflated with the dialog's own context; parent supplies only layout
            // parameters, since attach is false.
            return new HouseViewHolder(LayoutInflater.from(context).inflate(R.layout.dialog_house_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull HouseViewHolder holder, int position) {
            HouseInfo info = mData.get(position);
            // Rows whose group id matches groupId get the highlight colour; all others are grey.
            if (groupId.equals(info.getGroupId())) {
                holder.layout.setBackgroundColor(Color.parseColor("#E5C195"));
            } else {
                holder.layout.setBackgroundColor(Color.parseColor("#E5E5E5"));
            }
            holder.nameView.setText(CheckIsNull.checkString(info.getGroupName()));
            holder.layout.setOnClickListener(v -> {
                // A different group goes to the listener and the dialog stays open until the
                // caller closes it. Tapping the current group only dismisses, with no callback.
                if (!groupId.equals(info.getGroupId())) {
                    listener.OnItemClick(info);
                } else {
                    dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Zero rows before setData has supplied a list.
            return mData == null ? 0 : mData.size();
        }

        @Override
        public long getItemId(int position) {
            // Stable ids are not enabled, so this keeps RecyclerView's default.
            return super.getItemId(position);
        }

        /**
         * Holds the row's name text and the container that is coloured and receives the tap.
         */
        public class HouseViewHolder extends RecyclerView.ViewHolder {

            public TextView nameView;
            public LinearLayout layout;
            public HouseViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.tv_name);
                layout = itemView.findViewById(R.id.layout);
            }
        }
    }

}
