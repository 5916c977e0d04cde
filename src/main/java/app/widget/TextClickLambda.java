/*
 * One-argument Kotlin function object that ignores the View it receives, reports a click on the
 * captured AlphaTextView to the captured ClickAction, and returns Unit.
 */
package app.widget;

import android.view.View;

import com.ixmeren.mylibrary.widgets.AlphaTextView;

import lib.click.ClickAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TextClickLambda extends Lambda<Unit> implements Function1<View, Unit> {
    public TextClickLambda(AlphaTextView alphaTextView, ClickAction clickAction) {
        super(1);
        this.textView = alphaTextView;
        this.clickListener = clickAction;
    }

    @Override
    public final Unit invoke(View receiver) {
        // The stored text view, not the received view, is passed on, so the handler always sees
        // the same widget.
        clickListener.onClick(this.textView);
        return Unit.INSTANCE;
    }

    public final AlphaTextView textView;
    public final ClickAction clickListener;
}
