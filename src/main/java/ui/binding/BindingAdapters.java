/*
 * Static binding adapters for the app's layouts: click wiring, start drawables, sort-order icons,
 * file thumbnails and the detail line of a file row. Each method sets a property of the view it is
 * given and keeps no state. The thumbnail and detail methods check on disk whether the row's path
 * is a folder and choose their output from that.
 */
package ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmeren.mylibrary.widgets.AlphaFrameLayout;
import com.ixmeren.mylibrary.widgets.AlphaTextView;
import com.ixvarex.zip.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.model.FileModel;
import app.model.SortOrder;
import lib.click.ClickAction;

/** The binding adapters of the app's layouts. */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    // Alpha widgets consume their touches and report clicks to their own listener only
    public static void setClickListener(View view, View.OnClickListener listener) {
        // Alpha widgets take the listener through their own setter, adapted with a method
        // reference. A null listener clears it.
        if (view instanceof AlphaTextView) {
            ((AlphaTextView) view).setOnAlphaTextListener(listener == null ? null : listener::onClick);
        } else if (view instanceof AlphaFrameLayout) {
            ((AlphaFrameLayout) view).setOnAlphaLayoutListener(listener == null ? null : listener::onClick);
        } else {
            view.setOnClickListener(listener);
        }
    }

    public static void setClickAction(AlphaTextView view, ClickAction action) {
        view.setOnAlphaTextListener(action);
    }

    public static void setDrawableStart(TextView view, Drawable drawable) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
    }

    public static void setSortOrder(ImageView view, SortOrder order) {
        // A null order leaves the current image, and so does any constant without a case below.
        if (order == null) {
            return;
        }
        switch (order) {
            case AZ:
                view.setImageResource(R.drawable.ic_sort_az);
                break;
            case ZA:
                view.setImageResource(R.drawable.ic_sort_za);
                break;
            case DATE_DESC:
                view.setImageResource(R.drawable.ic_date_des);
                break;
            case DATE_ASC:
                view.setImageResource(R.drawable.ic_date_asc);
                break;
            case SIZE_DESC:
                view.setImageResource(R.drawable.ic_size_des);
                break;
            case SIZE_ASC:
                view.setImageResource(R.drawable.ic_size_asc);
                break;
        }
    }

    public static void loadThumbnail(ImageView view, FileModel item) {
        if (item == null) {
            return;
        }
        File file = new File(item.path);
        // Folders get the folder icon; files get the icon chosen by the shared helper from the
        // File.
        view.setImageResource(file.isDirectory() ? R.drawable.ic_root_folder : shared.util.BindingAdapters.getFileIcon(file));
    }

    // "<size or number of items> | <date>"
    public static void setDetails(TextView view, FileModel item) {
        if (item == null) {
            return;
        }
        Context context = view.getContext();
        // Folders show an item count and files show a short size text. Only counts above 1 use the
        // plural string, so 0 and 1 both use number_item.
        String amount = new File(item.path).isDirectory()
                ? context.getString(item.numberItems > 1 ? R.string.number_items : R.string.number_item, Integer.valueOf(item.numberItems))
                : Formatter.formatShortFileSize(context, item.size);
        // item.date is read as epoch milliseconds and shown as a 12-hour time with AM/PM, then
        // day/month/two-digit year. Locale.US keeps the AM/PM markers in English.
        String date = new SimpleDateFormat("hh:mm aa dd/MM/yy", Locale.US).format(new Date(item.date));
        view.setText(amount + " | " + date);
    }
}
