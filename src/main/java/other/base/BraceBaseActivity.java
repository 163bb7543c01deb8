package other.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import other.LoadingDialog;

/**
 * Base of the data-binding screens: inflates getLayoutId() as the content view, keeps its binding in
 * dataBinding, binds the ButterKnife click wiring of the subclass and then hands over to initCreate.
 */
public abstract class BraceBaseActivity<B extends ViewDataBinding> extends AppCompatActivity {

    public B dataBinding;
    public Context context;

    private Unbinder unbinder;
    /**
     * Callbacks of the permission requests still waiting for an answer, by request code:
     * index 0 runs when granted, index 1 when denied.
     */
    private final SparseArray<Runnable[]> permissionCallbacks = new SparseArray<>();

    public abstract int getLayoutId();

    public abstract void initCreate(@Nullable Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Lets LoadingDialog, which is given no Context, find the screen on top.
        LoadingDialog.register(getApplication());
        super.onCreate(savedInstanceState);
        context = this;
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // The checked-in *_ViewBinding classes look their views up under the decor view, so this has
        // to come after the content view is set.
        unbinder = ButterKnife.bind(this);
        initCreate(savedInstanceState);
    }

    /**
     * Runs granted at once when the permission is already held; otherwise asks for it and runs
     * granted or denied with the answer.
     */
    public void requestPermission(int requestCode, String permission, Runnable granted, Runnable denied) {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            if (granted != null) {
                granted.run();
            }
            return;
        }
        permissionCallbacks.put(requestCode, new Runnable[]{granted, denied});
        ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Runnable[] callbacks = permissionCallbacks.get(requestCode);
        if (callbacks == null) {
            return;
        }
        permissionCallbacks.remove(requestCode);
        boolean allGranted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        Runnable callback = allGranted ? callbacks[0] : callbacks[1];
        if (callback != null) {
            callback.run();
        }
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
