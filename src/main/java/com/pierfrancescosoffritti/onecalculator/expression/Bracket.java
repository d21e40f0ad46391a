/*
 * Parenthesis token that holds its own text. The Element checks isOpenParenthesis and
 * isCloseParenthesis therefore recognise it by toString. Its precedence 0 is below every operator
 * here, and evaluate returns null because it only groups.
 */
package com.pierfrancescosoffritti.onecalculator.expression;

public final class Bracket extends MathOperator {
    private final String bracket;

    protected Bracket(String bracket) {
        this.bracket = bracket;
    }

    @Override
    public int precedence() {
        return 0;
    }

    @Override
    public Value evaluate(Value left, Value right, boolean deg) {
        return null;
    }

    @Override
    public String toString() {
        return bracket;
    }
}
