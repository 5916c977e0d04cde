package app.widget;

import android.view.View;

import com.ixmeren.mylibrary.widgets.AlphaFrameLayout;

import data.listener.ClickAction;

import u.j;
import u.o.a.l;
import u.o.b.k;

public final class LayoutClickLambda extends k implements l<View, j> {
    public LayoutClickLambda(AlphaFrameLayout alphaFrameLayout, ClickAction clickAction) {
        super(1);
        this.layout = alphaFrameLayout;
        this.clickListener = clickAction;
    }

    @Override
    public final j d(View receiver) {
        clickListener.onClick(this.layout);
        return j.a;
    }

    public final AlphaFrameLayout layout;
    public final ClickAction clickListener;
}
