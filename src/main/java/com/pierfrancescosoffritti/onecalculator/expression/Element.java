/*
 * Token of an expression. Implementers must answer isOperator and isOperand, and most
 * classification methods default to false. The arithmetic and parenthesis checks instead compare
 * toString() with a fixed symbol, so a class counts as addition only if it prints "+". Several
 * predicates just repeat another one, such as isPlus, isMinus, the two postfix aliases and
 * isReductionOperator. The shared context rounds results to 16 significant digits.
 */
package com.pierfrancescosoffritti.onecalculator.expression;

import java.math.MathContext;
import java.math.RoundingMode;

//elemento di un'espressione: numero, serie, operatore o parentesi
public interface Element
{
	/**
	 * 16 significant digits, rounding half up; for example, 2/3 becomes 0.6666666666666667.
	 */
	MathContext MATH_CONTEXT = new MathContext(16, RoundingMode.HALF_UP);
	/**
	 * The same context object under a second name; the operators use this one.
	 */
	MathContext mathContext = MATH_CONTEXT;

	boolean isOperator();
	boolean isOperand();

	/**
	 * Recognition goes by symbol, so changing an operator's toString changes how it is classified.
	 */
	default boolean isAddition() { return "+".equals(toString()); }
	default boolean isSubtraction() { return "-".equals(toString()); }
	default boolean isMultiplication() { return "*".equals(toString()); }
	default boolean isDivision() { return "/".equals(toString()); }
	default boolean isPlus() { return isAddition(); }
	default boolean isMinus() { return isSubtraction(); }
	default boolean isOpenParenthesis() { return "(".equals(toString()); }
	default boolean isCloseParenthesis() { return ")".equals(toString()); }
	/**
	 * Bracket matches here because it prints its own text.
	 */
	default boolean isParenthesis() { return isOpenParenthesis() || isCloseParenthesis(); }
	default boolean isPostfix() { return false; }
	default boolean isPostfixOperator() { return isPostfix(); }
	default boolean isPostfixFunction() { return isPostfix(); }
	default boolean isFunction() { return false; }
	default boolean isPercentage() { return false; }
	/**
	 * By default only percentages count as reduction operators.
	 */
	default boolean isReductionOperator() { return isPercentage(); }
	default boolean isSeries() { return false; }
	default boolean isSeriesFunction() { return false; }
	/**
	 * Validation hook; the default accepts everything.
	 */
	default void validate() throws MathException { }

	default boolean isPrefix() { return false; }
	default boolean isInfix() { return false; }
	default boolean isCommutative() { return false; }
	default boolean isAssociative() { return false; }
	default boolean isRightAssociative() { return false; }
	default boolean isInverse() { return false; }
	default boolean isNegation() { return false; }
	default boolean isConstant() { return false; }
	default boolean isSymbolic() { return false; }
	default boolean isUnary() { return false; }
	default boolean isBracketed() { return false; }
	default boolean isVariadic() { return false; }
	default boolean isPlaceholder() { return false; }
	default boolean isComplexOnly() { return false; }
	default boolean isTerminal() { return false; }
	default boolean isBinary() { return false; }
	default boolean isTrigonometric() { return false; }
	default boolean isHyperbolic() { return false; }
	default boolean isInverseTrig() { return false; }
	default boolean isLogarithmic() { return false; }
	default boolean isRoot() { return false; }
	default boolean isReciprocal() { return false; }
	default boolean isSingleOperand() { return false; }
	default boolean isCompound() { return false; }
	default boolean isCalculus() { return false; }
	default boolean isSummation() { return false; }
	default boolean isAggregate() { return false; }
	default boolean isMultiArgument() { return false; }
}
