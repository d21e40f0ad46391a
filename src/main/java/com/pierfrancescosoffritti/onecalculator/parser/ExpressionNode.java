/*
 * A binary syntax-tree node that wraps its token in a TokenHolder and links left and right child
 * subtrees.
 */
package com.pierfrancescosoffritti.onecalculator.parser;

import com.pierfrancescosoffritti.onecalculator.expression.Element;

//classe dell'abero sintattico
public final class ExpressionNode
{
    TokenHolder holder;
    ExpressionNode left;
    ExpressionNode right;

    public ExpressionNode(Element token, ExpressionNode left, ExpressionNode right)
    {
        // The node keeps no direct Element field, only this holder.
        this.holder = new TokenHolder(token);
        this.left = left;
        this.right = right;
    }
}
