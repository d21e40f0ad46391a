/*
 * Returns the smallest value in a list of argument expressions. Each argument is evaluated by its
 * own ExpressionParser, and its formatted result is parsed into a BigDecimal. The values are
 * compared numerically and the smallest is returned as a RealNumber.
 */
package com.pierfrancescosoffritti.onecalculator.expression;

import com.pierfrancescosoffritti.onecalculator.parser.ExpressionParser;

import it.meltania.R;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class Min extends Function {
    @Override
    public int precedence() {
        return 100;
    }

    @Override
    public Value evaluate(Value nextToLast, Value last, boolean angleInDegrees) throws MathException {
        if (this.arguments == null || this.arguments.isEmpty()) {
            throw new MathException(Integer.valueOf(R.string.MATH_ERROR_argomento_mancante));
        }
        ArrayList<String> args = this.arguments.items;
        ArrayList<BigDecimal> values = new ArrayList<>();
        for (int i = 0; i < args.size(); i++) {
            ExpressionParser ctrl = new ExpressionParser(args.get(i), true);
            // If a result's formatted text is not a plain decimal, as with a complex value, the
            // BigDecimal constructor throws NumberFormatException.
            BigDecimal value = new BigDecimal(ctrl.evaluate().format());
            values.add(value);
        }
        BigDecimal min = values.get(0);
        for (int i = 0; i < values.size(); i++) {
            // Only a strictly smaller value replaces the current minimum, so among numerically
            // equal values the first one is kept.
            if (values.get(i).compareTo(min) == -1) {
                min = values.get(i);
            }
        }
        return new RealNumber(min.toString());
    }

    @Override
    public String toString() {
        return "min";
    }
}
