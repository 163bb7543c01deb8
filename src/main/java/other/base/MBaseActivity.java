package other.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import other.LoadingDialog;

/**
 * Base of the screens built on a view model: inflates getLayoutId() as the content view, creates the
 * view model from the second type argument of the subclass and gives it to the layout as the variable
 * initVariableId().
 */
public abstract class MBaseActivity<B extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {

    protected B binding;
    protected VM viewModel;
    protected Context context;

    public abstract int getLayoutId();

    public abstract int initVariableId();

    public abstract void initCreate(@Nullable Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        LoadingDialog.register(getApplication());
        super.onCreate(savedInstanceState);
        context = this;
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        viewModel = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(viewModelClass());
        binding.setVariable(initVariableId(), viewModel);
        initCreate(savedInstanceState);
    }

    /**
     * The VM type argument, read from the nearest generic superclass of the running class.
     */
    @SuppressWarnings("unchecked")
    private Class<VM> viewModelClass() {
        Class<?> cls = getClass();
        while (cls != null && cls != MBaseActivity.class) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType
                    && ((ParameterizedType) type).getRawType() == MBaseActivity.class) {
                Type vm = ((ParameterizedType) type).getActualTypeArguments()[1];
                if (vm instanceof ParameterizedType) {
                    vm = ((ParameterizedType) vm).getRawType();
                }
                return (Class<VM>) vm;
            }
            cls = cls.getSuperclass();
        }
        throw new IllegalStateException(getClass().getName() + " must extend MBaseActivity with a view model type");
    }
}
