// Stand-in for the FadingTextView library: while on screen it shows the texts of its app:texts
// attribute one after another, each for the time given to setTimeout, fading in each new one.
package com.tomer.fadingtextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

public class FadingTextView extends TextView {

    private final CharSequence[] texts;
    private long timeoutMillis = 3000;
    private int index;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            setText(texts[index]);
            index = (index + 1) % texts.length;
            // Only the new text fades in here, while the library also fades the old text out
            // first.
            setAlpha(0f);
            animate().alpha(1f).setDuration(timeoutMillis / 2);
            postDelayed(this, timeoutMillis);
        }
    };

    public FadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FadingTextView);
        texts = a.getTextArray(R.styleable.FadingTextView_texts);
        a.recycle();
    }

    public void setTimeout(long timeout, TimeUnit unit) {
        timeoutMillis = unit.toMillis(timeout);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
