/*
 * One-argument Kotlin function object that ignores its View argument, calls the captured
 * OnClickListener with the captured view, and returns Unit.
 */
package app.widget;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewClickLambda extends Lambda<Unit> implements Function1<View, Unit> {
    public ViewClickLambda(View view, View.OnClickListener onClickListener) {
        super(1);
        this.view = view;
        this.clickListener = onClickListener;
    }

    @Override
    public final Unit invoke(View receiver) {
        // The stored view is passed on, not the received one.
        clickListener.onClick(this.view);
        return Unit.INSTANCE;
    }

    public final View view;
    public final View.OnClickListener clickListener;
}
