/*
 * Adapter for the main menu: each MainMenu item supplies a drawable resource, shown as the logo
 * background, and a name shown as its label.
 */
package login.adapter;

import android.content.Context;

import com.brace.bracerecyclerview.adapter.BaseAdapter;
import com.brace.bracerecyclerview.adapter.BindingHolder;
import com.telrotro.smartheatinguser.R;
import com.telrotro.smartheatinguser.databinding.ItemMainMenuBinding;

import login.model.MainMenu;

import utils.CheckIsNull;

public class MainMenuAdapter extends BaseAdapter<MainMenu> {
    public MainMenuAdapter(Context context) {
    }

    @Override
    public void onBindItemViewHolder(BindingHolder holder, int position) {
        ItemMainMenuBinding binding = (ItemMainMenuBinding) holder.getBinding();
        MainMenu item = getItem(position);
        // getRes must return a valid drawable resource id, because it goes straight to
        // setBackgroundResource.
        binding.ivLogo.setBackgroundResource(item.getRes());
        binding.tvName.setText(CheckIsNull.checkString(item.getName()));
    }

    @Override
    public int getConvertView(int viewType) {
        return R.layout.item_main_menu;
    }
}
