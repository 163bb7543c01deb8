/*
 * Adapter that fills each row of a device-binding list from an Equipment item: device name, serial
 * string and IP go into three text views, and a selection icon mirrors the item's selected flag.
 */
package login.adapter;

import android.content.Context;

import com.brace.bracerecyclerview.adapter.BaseAdapter;
import com.brace.bracerecyclerview.adapter.BindingHolder;
import com.telrotro.smartheatinguser.R;
import com.telrotro.smartheatinguser.databinding.ItemBindDeviceBinding;

import login.model.Equipment;

import utils.CheckIsNull;

public class BindDeviceAdapter extends BaseAdapter<Equipment> {
    public BindDeviceAdapter(Context context) {
    }

    @Override
    public void onBindItemViewHolder(BindingHolder holder, int position) {
        ItemBindDeviceBinding binding = (ItemBindDeviceBinding) holder.getBinding();
        Equipment item = getItem(position);
        binding.tv1.setText(CheckIsNull.checkString(item.getDeviceName()));
        binding.tv2.setText(CheckIsNull.checkString(item.getSnStr()));
        binding.tv3.setText(CheckIsNull.checkString(item.getIp()));
        // Selection is kept on the model, so a recycled row shows the right icon state when it is
        // bound again.
        binding.ivSelected.setSelected(item.isSelected());
    }

    @Override
    public int getConvertView(int viewType) {
        return R.layout.item_bind_device;
    }
}
