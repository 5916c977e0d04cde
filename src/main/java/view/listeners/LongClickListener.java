package view.listeners;

import android.view.View;

import app.databinding.ItemDataBinding;
import app.databinding.ItemDataBindingImpl;

public final class LongClickListener implements View.OnLongClickListener {
    public final LongClickTarget target;

    public LongClickListener(LongClickTarget target, int index) {
        this.target = target;
    }

    @Override
    public boolean onLongClick(View v) {

        ItemDataBinding item = (ItemDataBindingImpl) target;
        boolean result = false;

        if (item.folder != null) {
            result = item.folder.onItemLongClick(item.item);
        }

        return result;
    }

    public interface LongClickTarget {
    }
}
