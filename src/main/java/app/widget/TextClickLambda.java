package app.widget;

import android.view.View;

import com.ixmeren.mylibrary.widgets.AlphaTextView;

import data.listener.ClickAction;

import u.j;
import u.o.a.l;
import u.o.b.k;

public final class TextClickLambda extends k implements l<View, j> {
    public TextClickLambda(AlphaTextView alphaTextView, ClickAction clickAction) {
        super(1);
        this.textView = alphaTextView;
        this.clickListener = clickAction;
    }

    @Override
    public final j d(View receiver) {
        clickListener.onClick(this.textView);
        return j.a;
    }

    public final AlphaTextView textView;
    public final ClickAction clickListener;
}
