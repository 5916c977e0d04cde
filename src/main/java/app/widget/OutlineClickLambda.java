package app.widget;

import android.view.View;

import u.j;
import u.o.a.l;
import u.o.b.k;

public final class OutlineClickLambda extends k implements l<View, j> {
    public OutlineClickLambda(View view, View.OnClickListener onClickListener) {
        super(1);
        this.view = view;
        this.clickListener = onClickListener;
    }

    @Override
    public final j d(View receiver) {
        clickListener.onClick(this.view);
        return j.a;
    }

    public final View view;
    public final View.OnClickListener clickListener;
}
