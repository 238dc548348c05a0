/*
 * Two-way binds the nickname edit field to AccountViewModel.userNickName and sends the nickname
 * when submit is clicked. executeBindings observes that LiveData as local field 0, writes its
 * value into the field, and enables submit only for a non-empty value. The text watcher pushes
 * edits back into the same LiveData, whose change marks bit 0x1 dirty. Bit 0x2 marks a new model,
 * and bit 0x4, set by invalidateAll, also attaches the watcher and the click listener. A click
 * reads the current value, builds a request map and runs it behind a loading dialog, with a
 * MineActionCallback.
 */
package com.media.blued_app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.amazonaws.regions.a_2;
import com.media.blued_app.ui.mine.AccountViewModel;
import com.media.blued_app.ui.mine.AccountViewModelSubmitFlow;
import com.media.blued_app.ui.mine.MineActionCallback;
import com.media.common.base.ext.FlowKt;

import java.util.HashMap;

import kotlin.Pair;

import kotlinx.coroutines.flow.Flow;

public class ActModifyNicknameBindingImpl extends ActModifyNicknameBinding implements com.media.blued_app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No plain-ID views are mapped; the three slots hold the root, the edit field and the
        // button.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback2;
    // writes the edited text back into viewModel.userNickName
    private InverseBindingListener etContentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads the field's current text; if the model or its LiveData is null, the edit is
            // not stored anywhere.
            String text = TextViewBindingAdapter.getTextString(etContent);
            AccountViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<String> userNickName = viewModel.userNickName;
                if (userNickName != null) {
                    // Text watchers run on the main thread, as setValue requires; the new value
                    // returns through onFieldChange, and TextViewBindingAdapter.setText leaves the
                    // field alone when the text is unchanged.
                    userNickName.setValue(text);
                }
            }
        }
    };

    public ActModifyNicknameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots: 0 the root, 1 the edit field, 2 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActModifyNicknameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            );
        this.etContent.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.media.blued_app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4; since the 0x7 test covers it, the next pass re-reads the nickname
                // and also attaches the listeners.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((com.media.blued_app.ui.mine.AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.media.blued_app.ui.mine.AccountViewModel ViewModel) {
        // There is no updateRegistration here; only userNickName is registered, during
        // executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserNickName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserNickName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserNickName, int fieldId) {
        // Only fieldId 0 marks the nickname dirty; other IDs return false and cause no rebind.
        if (fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData viewModelUserNick = null;
        java.lang.String viewModelUserNickValue = null;
        com.media.blued_app.ui.mine.AccountViewModel viewModel1 = mViewModel;
        int viewModelUserNickValueLength = 0;
        boolean viewModelUserNickValueLengthGt0 = false;

        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel1 != null) {
                        // read viewModel.userNickName
                        viewModelUserNick = viewModel1.userNickName;
                    }
                    // Registers the current model's LiveData on every pass, so a replaced model's
                    // LiveData is observed and the old one is dropped; a null value clears the
                    // registration.
                    updateLiveDataRegistration(0, viewModelUserNick);


                    if (viewModelUserNick != null) {
                        // read viewModel.userNickName.getValue()
                        viewModelUserNickValue = (String) viewModelUserNick.getValue();
                    }


                    // Example: "Ann" gives length 3, so submit is enabled; null or an empty value
                    // gives 0, so submit is disabled.
                    if (viewModelUserNickValue != null) {
                        // read viewModel.userNickName.getValue().length()
                        viewModelUserNickValueLength = viewModelUserNickValue.length();
                    }


                    // read viewModel.userNickName.getValue().length() > 0
                    viewModelUserNickValueLengthGt0 = (viewModelUserNickValueLength) > (0);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.etContent, viewModelUserNickValue);
            this.submit.setEnabled(viewModelUserNickValueLengthGt0);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The watcher has null before, on and after callbacks, so only the inverse listener
            // reacts to edits.
            TextViewBindingAdapter.setTextWatcher(this.etContent, null, null, null, etContentandroidTextAttrChanged);
            this.submit.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.media.blued_app.ui.mine.AccountViewModel viewModel1 = mViewModel;
        if (viewModel1 != null) {
            // A null nickname sends nothing, so clicks on an empty model are ignored.
            String nickname = (String) viewModel1.userNickName.getValue();
            if (nickname != null) {
                // request parameters; pairs with a null value are left out
                Pair[] pairs = {new Pair<>("field", "nickname"), new Pair<>("value", nickname)};
                // The nickname was checked non-null above, so both entries are always kept, for
                // example {field=nickname, value=Ann}.
                HashMap<String, Object> params = new HashMap<>();
                for (Pair pair : pairs) {
                    String key = (String) pair.component1();
                    Object value = pair.component2();
                    if (value != null) {
                        params.put(key, value);
                    }
                }
                // The map and the path "user/updateInfo" go to a_2.t, and the Flow it returns is
                // wrapped in AccountViewModelSubmitFlow.
                Flow flow = a_2.t(params, "user/updateInfo");
                // Runs the wrapped flow with the view model as owner and a MineActionCallback
                // built from 2, the nickname and the model.
                FlowKt.lifecycleLoadingDialogViewModel(new AccountViewModelSubmitFlow(flow), viewModel1,
                        new MineActionCallback(2, nickname, viewModel1));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userNickName
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
