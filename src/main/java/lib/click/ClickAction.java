package lib.click;

import android.view.View;

/** Click callback of the Alpha widgets and of the click listeners the bindings hand them. */
public interface ClickAction {
    void onClick(View v);
}
