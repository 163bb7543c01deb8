/*
 * Lists the user's outgoing shares, one row per MyShareDevice, using item_my_share_device_out. The
 * base adapter supplies items by position and calls back for the layout and the binding.
 */
package login.adapter;

import android.content.Context;

import com.brace.bracerecyclerview.adapter.BaseAdapter;
import com.brace.bracerecyclerview.adapter.BindingHolder;
import com.telrotro.smartheatinguser.R;
import com.telrotro.smartheatinguser.databinding.ItemMyShareDeviceOutBinding;

import login.model.MyShareDevice;

public class MyShareDeviceAdapter extends BaseAdapter<MyShareDevice> {

    public MyShareDeviceAdapter(Context context) {

    }


    @Override
    public void onBindItemViewHolder(BindingHolder holder, int position) {
        ItemMyShareDeviceOutBinding binding = (ItemMyShareDeviceOutBinding) holder.getBinding();
        MyShareDevice bean = getItem(position);
        // The recipient's name is spliced into a fixed sentence; if the name is null, Java string
        // concatenation inserts the text "null".
        binding.tvName.setText("我分享给" + bean.getName() + "的设备");
    }


    @Override
    public int getConvertView(int itemViewType) {
        return R.layout.item_my_share_device_out;
    }
}
