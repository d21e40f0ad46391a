package com.pierfrancescosoffritti.onecalculator.parser;

import com.pierfrancescosoffritti.onecalculator.expression.Element;

//contenitore dell'elemento di un nodo dell'albero sintattico
public final class TokenHolder
{
    public Element token;

    public TokenHolder(Element token)
    {
        this.token = token;
    }
}
