/*
 * Exception whose message is an Android string resource id written as decimal text.
 */
package com.pierfrancescosoffritti.onecalculator.expression;

import it.meltania.R;

public final class MathException extends Exception {
    public MathException() {
        super(Integer.valueOf(R.string.MATH_ERROR).toString());
    }

    public MathException(Integer str_id) {
        super(str_id.toString());
    }
}
