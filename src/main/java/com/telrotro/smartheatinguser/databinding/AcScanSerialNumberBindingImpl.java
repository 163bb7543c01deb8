/*
 * Connects the serial-number screen to a ScanSerialNumberModel. The input shows the model's code
 * field, and two click listeners pass taps to the model. setViewModel and changes to code set
 * dirty bits and ask for a rebind; executeBindings then takes and clears those bits under the lock
 * and updates only what they cover. The code field is watched through local field slot 0, which is
 * re-registered on every pass that touches the model, so the watcher follows model swaps. The
 * click callbacks read the current model at tap time.
 */
package com.telrotro.smartheatinguser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telrotro.smartheatinguser.BR;
import com.telrotro.smartheatinguser.R;

/**
 * The one layout with expressions. Views tagged binding_1 to binding_3 (the serial number input,
 * the scan control and the save button) take slots 1 to 3 and the title slot 4.
 * Dirty flags: 0x1 viewModel.code changed, 0x2 viewModel set, 0x4 everything (invalidateAll).
 */
public class AcScanSerialNumberBindingImpl extends AcScanSerialNumberBinding implements com.telrotro.smartheatinguser.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the title is looked up by id; its slot 4 must match the cast below and stay below
        // the five slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.Button mboundView3;
    // variables
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public AcScanSerialNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AcScanSerialNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 observes the ObservableField viewModel.code.
        super(bindingComponent, root, 1
            , (view.ClearEditText) bindings[1]
            , (view.BraceTitle) bindings[4]
            );
        // The binding tags on the input and the two click views are cleared once mapBindings has
        // used them, the same as the root tag.
        this.etSerialNumber.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.telrotro.smartheatinguser.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.telrotro.smartheatinguser.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone drives both the text update and the listener setup, and it replaces
                // the all-ones start value instead of being added to it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes viewModel (BR id 1) and returns false for any other id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((login.model.ScanSerialNumberModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Leaves the old model's observer in place; the next executeBindings moves slot 0 to the new
     * model's code field, or drops it when the model is null.
     */
    public void setViewModel(@Nullable login.model.ScanSerialNumberModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Only schedules the pass, so several setter calls before the next frame lead to one
        // executeBindings.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered local field, so any other id returns false and no rebind
        // is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCode(androidx.databinding.ObservableField<java.lang.String> ViewModelCode, int fieldId) {
        // ObservableField.set notifies with BR._all, so each new value of code sets bit 0x1 here,
        // and returning true makes the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits in one synchronized block means a change that arrives
            // during the pass sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCode = null;
        login.model.ScanSerialNumberModel viewModel = mViewModel;

        // Any of the three bits rereads code. For example, setViewModel alone leaves 0x2, so the
        // text is refreshed and the listener block below is skipped.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.code
                    viewModelCode = viewModel.getCode();
                }
                // Runs even when code is null: registering null removes the observer on a previous
                // model's field, so an old model no longer triggers rebinds.
                updateRegistration(0, viewModelCode);

                if (viewModelCode != null) {
                    // read viewModel.code.get()
                    viewModelCodeGet = viewModelCode.get();
                }
        }
        // The listeners look up mViewModel when clicked, so they only need attaching on a full
        // invalidation and keep working when the model changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null model or a null code field passes null, which leaves the input empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSerialNumber, viewModelCodeGet);
        }
    }
    // The scan control (clickId 1) and the save button (clickId 2); nothing happens while no
    // viewModel is set.
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each listener was built with; any other value falls through and
        // nothing happens.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                login.model.ScanSerialNumberModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The scan control passes 1 and the save button passes 2, so
                    // ScanSerialNumberModel.click has to tell the two apart by that argument.
                    viewModel.click(1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                login.model.ScanSerialNumberModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.click(2);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
