package other.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * Base of the data-binding fragments. A subclass sets LayoutId in onCreate; the view is inflated from
 * it, kept in dataBinding, and initView runs once the view exists.
 */
public abstract class BraceBaseFragment<B extends ViewDataBinding> extends Fragment {

    public B dataBinding;
    public Context context;
    public int LayoutId;
    /**
     * Paging state for list fragments: the page to ask for next, and whether another page may be
     * loaded.
     */
    public int page = 1;
    public boolean canLoadMore = false;

    public abstract void initView();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.inflate(inflater, LayoutId, container, false);
        return dataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }
}
