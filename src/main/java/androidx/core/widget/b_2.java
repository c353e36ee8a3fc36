package androidx.core.widget;

import androidx.appcompat.widget.h_2;

/**
 * Posted by OtherErrorHandler a while after a failed request: the same task as ApiErrorHandler's h_2.
 */
public final class b_2 extends h_2 {
    public b_2(Object obj, int i) {
        super(obj, i);
    }
}
