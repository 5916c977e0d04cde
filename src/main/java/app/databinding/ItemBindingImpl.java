package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import view.listeners.IntClickListener;
import app.model.BrowseModel;
import app.browse.observer.BrowseActions;

import com.ixvarex.zip.R;
import com.ixmeren.mylibrary.widgets.RippleTextView;

public class ItemBindingImpl extends AbstractItemBinding implements IntClickListener.IntClickCallback  {

    public long mDirtyFlags = -1L;
    public final FrameLayout rootLayout;
    public final RippleTextView tvName;
    public final View.OnClickListener itemClickListener;

    public ItemBindingImpl(q.k.c bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 2, null));
    }
    private ItemBindingImpl(q.k.c bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName = (RippleTextView) bindings[1];
        this.tvName.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.itemClickListener = new IntClickListener(this, 1);
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        m();
    }

    @Override
    public final void onIndexClick2(int refId, View view) {
        BrowseModel item = this.mItem;
        BrowseActions viewModel = this.mViewModel;
        if (viewModel != null && item != null) {
            viewModel.showMessage(item.name);
        }
    }

    @Override
    public void e() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String itemName = null;
        BrowseModel item = this.mItem;
        long itemDirty = dirtyFlags & 0x5L;
        int tvNameColor = 0;

        if (itemDirty != 0L) {
                boolean itemIsEtl = false;
                if (item != null) {
                    itemName = item.name;
                    itemIsEtl = item.isEtl;
                }
            if (itemDirty != 0L) {
                if (itemIsEtl) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                tvNameColor = ViewDataBinding.g(this.tvName, itemIsEtl ? R.color.black_alpha_80 : R.color.silver_chalice);
        }
        if ((dirtyFlags & 0x4L) != 0L) {
                q.z.f.I(this.tvName, this.itemClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            q.h.b.e.T(this.tvName, itemName);
            this.tvName.setTextColor(tvNameColor);
        }
    }

    @Override
    public boolean o(int variableId, Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            this.mItem = (BrowseModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            c(8);
            m();
        }
        else if (10 == variableId) {
            this.mViewModel = (BrowseActions) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            c(10);
            m();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean h() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}
