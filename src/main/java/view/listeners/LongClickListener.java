package view.listeners;

import android.view.View;

import app.databinding.ItemMyFileBinding;
import app.databinding.ItemMyFileBindingImpl;

public final class LongClickListener implements View.OnLongClickListener {
    public final LongClickTarget target;

    public LongClickListener(LongClickTarget target, int index) {
        this.target = target;
    }

    @Override
    public boolean onLongClick(View v) {

        ItemMyFileBinding item = (ItemMyFileBindingImpl) target;
        boolean result = false;

        if (item.folder != null) {
            result = item.folder.onItemLongClick(item.item);
        }

        return result;
    }

    public interface LongClickTarget {
    }
}
