/*
 * One-argument Kotlin function object that ignores the View it receives, reports a click on the
 * captured AlphaFrameLayout to the captured ClickAction, and returns Unit.
 */
package app.widget;

import android.view.View;

import com.ixmeren.mylibrary.widgets.AlphaFrameLayout;

import lib.click.ClickAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LayoutClickLambda extends Lambda<Unit> implements Function1<View, Unit> {
    public LayoutClickLambda(AlphaFrameLayout alphaFrameLayout, ClickAction clickAction) {
        super(1);
        this.layout = alphaFrameLayout;
        this.clickListener = clickAction;
    }

    @Override
    public final Unit invoke(View receiver) {
        // The stored layout, not the received view, is passed on, so the handler sees the same
        // layout whatever view triggers it.
        clickListener.onClick(this.layout);
        return Unit.INSTANCE;
    }

    public final AlphaFrameLayout layout;
    public final ClickAction clickListener;
}
